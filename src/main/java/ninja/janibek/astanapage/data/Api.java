/*
 * Builds the searchable dataset list, where each Search entry pairs a display name resolved from a
 * string resource, a dataset key from Url and a category number. The instance owns one list that
 * getApiList clears and refills on every call through addItem, which needs the Context passed to
 * the constructor.
 */
package ninja.janibek.astanapage.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.model.Search;

public class Api {

    /**
     * Read only by addItem; getApiList throws a NullPointerException if the instance was
     * constructed with null, since getString is called on it.
     */
    Context context;
    /**
     * Created once per instance and handed out directly by getApiList rather than copied.
     */
    List<Search> apiList = new ArrayList<>();

    public Api(Context context)
    {
        this.context = context;
    }

    /**
     * Entries land in call order, grouped by category number: education 3, services 4, culture 6,
     * financial HQ 0, operation 1, ATMs 2, transport 7, exterior 8; no entry here uses 5.
     */
    public List<Search> getApiList(){

        // Emptied first, so a second call does not repeat the entries.
        apiList.clear();

        // EDUCATION
        addItem(R.string.EDU_ALMATY, Url.EDU_ALMATY, 3);
        addItem(R.string.EDU_ALMATY_QUALITY, Url.EDU_ALMATY_QUALITY, 3);
        addItem(R.string.EDU_ESIL, Url.EDU_ESIL, 3);
        addItem(R.string.EDU_LIB, Url.EDU_LIB, 3);
        addItem(R.string.EDU_KINDERGART, Url.EDU_KINDERGART, 3);
        addItem(R.string.EDU_KINDERGART_PRIVATE, Url.EDU_KINDERGART_PRIVATE, 3);
        addItem(R.string.EDU_SCHOOL_GOV, Url.EDU_SCHOOL_GOV, 3);
        addItem(R.string.EDU_SCHOOL_PRIBATE, Url.EDU_SCHOOL_PRIBATE, 3);

        // SERVICES
        addItem(R.string.SRV_POLICE, Url.SRV_POLICE, 4);
        addItem(R.string.SRV_HOSPITAL, Url.SRV_HOSPITAL, 4);
        addItem(R.string.SRV_POSTAL, Url.SRV_POSTAL, 4);
        addItem(R.string.SRV_POSTAL_VILLAGE, Url.SRV_POSTAL_VILLAGE, 4);

        // CULTURE
        addItem(R.string.CUL_EXHIBITION, Url.CUL_EXHIBITION, 6);
        addItem(R.string.CUL_CENT, Url.CUL_CENT, 6);
        addItem(R.string.CUL_CINEMA, Url.CUL_CINEMA, 6);
        addItem(R.string.CUL_CONCERTS, Url.CUL_CONCERTS, 6);
        addItem(R.string.CUL_MUSEUMS, Url.CUL_MUSEUMS, 6);
        addItem(R.string.CUL_OBJ, Url.CUL_OBJ, 6);
        addItem(R.string.CUL_THEATERS, Url.CUL_THEATERS, 6);

        // FINANCIAL HQ
        addItem(R.string.HQ_ALYANS, Url.HQ_ALYANS, 0);
        addItem(R.string.HQ_CCREDIT, Url.HQ_CCREDIT, 0);
        addItem(R.string.HQ_VTB, Url.HQ_VTB, 0);
        addItem(R.string.HQ_EURAS, Url.HQ_EURAS, 0);
        addItem(R.string.HQ_ZHSTROY, Url.HQ_ZHSTROY, 0);
        addItem(R.string.HQ_KNOVA, Url.HQ_KNOVA, 0);
        addItem(R.string.HQ_HALYK, Url.HQ_HALYK, 0);
        addItem(R.string.HQ_NURBANK, Url.HQ_NURBANK, 0);
        addItem(R.string.HQ_SBRBANK, Url.HQ_SBRBANK, 0);
        addItem(R.string.HQ_TEMBANK, Url.HQ_TEMBANK, 0);
        addItem(R.string.HQ_HCREDIT, Url.HQ_HCREDIT, 0);
        addItem(R.string.HQ_TSESNA, Url.HQ_TSESNA, 0);

        // FINANCIAL OPERATION
        addItem(R.string.OP_KNOVA, Url.OP_KNOVA, 1);
        // The same bank suffixes recur across the HQ, operation and ATM groups, so one bank can
        // appear under categories 0, 1 and 2 with a different Url key in each.
        addItem(R.string.OP_ALYANS, Url.OP_ALYANS, 1);
        addItem(R.string.OP_CCREDIT, Url.OP_CCREDIT, 1);
        addItem(R.string.OP_VTB, Url.OP_VTB, 1);
        addItem(R.string.OP_EURAS, Url.OP_EURAS, 1);
        addItem(R.string.OP_ZHSTROY, Url.OP_ZHSTROY, 1);
        addItem(R.string.OP_HALYK, Url.OP_HALYK, 1);
        addItem(R.string.OP_NURBANK, Url.OP_NURBANK, 1);
        addItem(R.string.OP_SBRBANK, Url.OP_SBRBANK, 1);
        addItem(R.string.OP_TEMBANK, Url.OP_TEMBANK, 1);
        addItem(R.string.OP_HCREDIT, Url.OP_HCREDIT, 1);
        addItem(R.string.OP_TSESNA, Url.OP_TSESNA, 1);

        // FINANCIAL ATMS
        addItem(R.string.AT_EURAS, Url.AT_EURAS, 2);
        addItem(R.string.AT_ZHSTROY, Url.AT_ZHSTROY, 2);
        addItem(R.string.AT_HALYK, Url.AT_HALYK, 2);
        // Halyk has two ATM entries, both in category 2, each with its own name resource and key.
        addItem(R.string.AT_HALYK_KS, Url.AT_HALYK_KS, 2);
        addItem(R.string.AT_CCREDIT, Url.AT_CCREDIT, 2);
        addItem(R.string.AT_VTB, Url.AT_VTB, 2);
        addItem(R.string.AT_NURBANK, Url.AT_NURBANK, 2);

        // TRANSPORT
        addItem(R.string.TRA_AP1, Url.TRA_AP1, 7);
        addItem(R.string.TRA_AP2, Url.TRA_AP2, 7);
        addItem(R.string.TRA_AP3, Url.TRA_AP3, 7);
        addItem(R.string.TRA_AP4, Url.TRA_AP4, 7);
        addItem(R.string.TRA_AP5, Url.TRA_AP5, 7);
        addItem(R.string.TRA_AP8, Url.TRA_AP8, 7);
        addItem(R.string.TRA_ORG_AD, Url.TRA_ORG_AD, 7);
        addItem(R.string.TRA_TEMIRTURPAR, Url.TRA_TEMIRTURPAR, 7);
        addItem(R.string.TRA_SMABET, Url.TRA_SMABET, 7);
        addItem(R.string.TRA_ZHORGA, Url.TRA_ZHORGA, 7);
        addItem(R.string.TRA_TAXI, Url.TRA_TAXI, 7);
        addItem(R.string.TRA_REPAIR, Url.TRA_REPAIR, 7);
        addItem(R.string.TRA_BUS_STOPS, Url.TRA_BUS_STOPS, 7);

        // EXTERIOR
        addItem(R.string.EXT_TIC_ASTANA, Url.EXT_TIC_ASTANA, 8);

        // Each call yields 64 entries (8 education, 4 services, 7 culture, 12 HQ, 12 operation, 7
        // ATMs, 13 transport, 1 exterior); because the field itself is returned, a list obtained
        // by an earlier call is cleared and refilled as well.
        return apiList;
    }

    // type is the numeric category the entry is grouped under
    private void addItem(int name, String url, int type)
    {
        // Resolves the name through the stored Context on every refill, so no text is cached
        // between calls; an unknown resource id makes getString throw Resources.NotFoundException.
        apiList.add(new Search(context.getString(name), url, type));
    }
}
