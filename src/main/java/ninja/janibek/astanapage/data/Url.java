/*
 * Holds the dataset keys that Api pairs with display names and category numbers, in topic groups
 * that follow the order in which Api adds them. Each value is a bare identifier with no host or
 * path.
 */
package ninja.janibek.astanapage.data;

public class Url {

    // EDUCATION
    public static final String EDU_ALMATY = "s_almaty";
    /**
     * The qual_teach suffixes do not follow declaration order: Almaty is 1, Esil 2 and Saryarka 3.
     */
    public static final String EDU_ALMATY_QUALITY = "qual_teach1";
    public static final String EDU_SARYARKA = "s_saryarka";
    public static final String EDU_SARYARKA_QUALITY = "qual_teach3";
    public static final String EDU_ESIL = "s_esil";
    public static final String EDU_ESIL_QUALITY = "qual_teach2";
    public static final String EDU_LIB = "lib";
    public static final String EDU_KINDERGART = "kindergart";
    public static final String EDU_KINDERGART_PRIVATE = "kind_priv";
    public static final String EDU_SCHOOL_GOV = "sch_gov";
    public static final String EDU_SCHOOL_PRIBATE = "sch_priv";
    /**
     * The numbers in the two elearn keys are the same as ELearn.START and ELearn.END.
     */
    public static final String EDU_ELEARN_2012 = "elearn_2012";
    public static final String EDU_ELEARN_2013 = "elearn_2013";

    // SERVICES
    public static final String SRV_POLICE = "pol_stat";
    public static final String SRV_HOSPITAL = "hospitals";
    /**
     * gops_ast and sops_ast differ only in their first letter; Api labels them SRV_POSTAL and
     * SRV_POSTAL_VILLAGE.
     */
    public static final String SRV_POSTAL = "gops_ast";
    public static final String SRV_POSTAL_VILLAGE = "sops_ast";

    // CULTURE
    public static final String CUL_EXHIBITION = "exhibition";
    public static final String CUL_CENT = "cult_cent";
    public static final String CUL_CINEMA = "cinema";
    public static final String CUL_CONCERTS = "concerts";
    public static final String CUL_MUSEUMS = "museums";
    public static final String CUL_OBJ = "cult_obj";
    public static final String CUL_THEATERS = "theaters";

    // FINANCIAL
    public static final String HQ_ALYANS = "hq_alyans";
    public static final String HQ_CCREDIT = "hq_ccredit";
    public static final String HQ_VTB = "hq_vtb";
    public static final String HQ_EURAS = "hq_euras";
    public static final String HQ_ZHSTROY = "hq_zhstroy";
    public static final String HQ_KNOVA = "hq_knova";
    public static final String HQ_HALYK = "hq_halyk";
    public static final String HQ_NURBANK = "hq_nurbank";
    public static final String HQ_SBRBANK = "hq_sbrbank";
    public static final String HQ_TEMBANK = "hq_tembank";
    public static final String HQ_HCREDIT = "hq_hcredit";
    public static final String HQ_TSESNA = "hq_tsesna";
    public static final String OP_KNOVA = "op_knova";
    public static final String OP_ALYANS = "op_alyans";
    public static final String OP_CCREDIT = "op_ccredit";
    public static final String OP_VTB = "op_vtb";
    public static final String OP_EURAS = "op_euras";
    public static final String OP_ZHSTROY = "op_zhstroy";
    public static final String OP_HALYK = "op_halyk";
    public static final String OP_NURBANK = "op_nurbank";
    public static final String OP_SBRBANK = "op_sbrbank";
    public static final String OP_TEMBANK = "op_tembank";
    public static final String OP_HCREDIT = "op_hcredit";
    public static final String OP_TSESNA = "op_tsesna";
    public static final String AT_EURAS = "at_euras";
    public static final String AT_ZHSTROY = "at_zhstroy";
    public static final String AT_HALYK = "at_halyk";
    /**
     * Begins with ks_ rather than at_, yet Api still files it with the ATMs under category 2.
     */
    public static final String AT_HALYK_KS = "ks_halyk";
    public static final String AT_CCREDIT = "at_ccredit";
    public static final String AT_VTB = "at_vtb";
    public static final String AT_NURBANK = "at_nurbank";

    // TRANSPORT
    public static final String TRA_AP1 = "trn_ap1";
    public static final String TRA_AP2 = "trn_ap2";
    public static final String TRA_AP3 = "trn_ap3";
    public static final String TRA_AP4 = "trn_ap4";
    public static final String TRA_AP5 = "trn_ap5";
    public static final String TRA_AP8 = "trn_ap8";
    public static final String TRA_ORG_AD = "trn_org_ad";
    /**
     * From here on the values drop the trn_ prefix, though Api keeps them in category 7.
     */
    public static final String TRA_TEMIRTURPAR = "temirtulpar";
    public static final String TRA_SMABET = "sambet";
    public static final String TRA_ZHORGA = "zhorga";
    public static final String TRA_TAXI = "park_taxi";
    public static final String TRA_REPAIR = "repairs";
    public static final String TRA_BUS_STOPS = "bus_stops";

    // EXTERIOR
    public static final String EXT_TIC_ASTANA = "tic_astana";
}
