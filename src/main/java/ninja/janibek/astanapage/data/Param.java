/*
 * Holds the raw field keys of dataset records as string constants; Categories builds most of its
 * descriptors from them. Each value is the exact text looked up, so spelling and underscores
 * matter, and the values mix joined and underscored forms, such as phonenumber beside mon_fri.
 */
package ninja.janibek.astanapage.data;

public class Param {

    /**
     * ID has no Categories entry, and neither do FIRST_CATEGORY, SECOND_CATEGORY, POSITION,
     * NO_CATEGORY, HIGHEST_CATEGORY or MANAGER_POSITION, so Categories.Items.get on any of these
     * seven returns null.
     */
    public static final String ID = "id";
    public static final String BANK_NAME = "bankname";
    public static final String AVENUE = "avenue";
    public static final String BUILDING = "building";
    public static final String CATEGORY = "category";
    public static final String CITY = "city";
    public static final String ENTRANCE = "entrance";
    public static final String FAX = "fax";
    /**
     * phonenumber and phone are separate keys, and Categories gives both the same phone label.
     */
    public static final String PHONE_NUMBER = "phonenumber";
    public static final String REQUISITE = "requisite";
    public static final String SCHEDULE = "schedule";
    public static final String SERVICES = "services";
    public static final String STREET = "street";
    public static final String EXTRA_INFO = "extrainfo";
    public static final String EMAIL = "email";
    public static final String SITE = "site";
    /**
     * name and fullname are separate keys sharing the format_name label in Categories.
     */
    public static final String NAME = "name";
    public static final String OPERATION_OFFICE = "operationofficename";
    public static final String APARTMENT = "apartment";
    public static final String EXTRA = "extra";
    public static final String TYPE = "type";
    public static final String FIRST_CATEGORY = "firstcategory";
    public static final String SECOND_CATEGORY = "secondcategory";
    public static final String MANAGER_NAME = "managername";
    public static final String MICRO_DISTRICT = "microdistrict";
    public static final String ADDRESS = "address";
    public static final String KIOSK_NAME = "kioskname";
    public static final String ATM = "atm";
    /**
     * Differs from MICRO_DISTRICT only by the _name suffix, and both are registered.
     */
    public static final String MICRO_DISTRICT_NAME = "microdistrict_name";
    public static final String PHONE = "phone";
    public static final String FULL_NAME = "fullname";
    public static final String TOWNSHIP = "township";
    /**
     * The constant is WEB but its value is website, distinct from the site value of SITE.
     */
    public static final String WEB = "website";
    public static final String POSITION = "geoposition";
    public static final String PUPILS = "pupils";
    public static final String MANAGER = "manager";
    public static final String LANGUAGE = "language";
    public static final String TEACHING_STUFF = "teachingstaff";
    public static final String RATING = "rating";
    public static final String NO_CATEGORY = "nocategory";
    public static final String TOTAL_NUMBER = "totalnumber";
    public static final String HIGHEST_CATEGORY = "highestcategory";
    public static final String HIGHWAY = "highway";
    public static final String MANAGER_POSITION = "managerposition";
    /**
     * The value is managerphone, the reverse word order of the constant name PHONE_MANAGER.
     */
    public static final String PHONE_MANAGER = "managerphone";
    /**
     * index and postalcode are separate keys that Categories labels alike.
     */
    public static final String INDEX = "index";
    public static final String SATURDAY = "saturday";
    public static final String LUNCH = "lunch";
    /**
     * mon_fri, other_days and sat_lunch keep underscores, unlike most keys above.
     */
    public static final String MON_FRI = "mon_fri";
    public static final String OTHER_DAYS = "other_days";
    public static final String DISTRICT_POST = "district_post";
    public static final String POSTAL_CODE = "postalcode";
    public static final String SAT_LUNCH = "sat_lunch";
    public static final String VILLAGE = "village";
    public static final String REGION = "region";
    public static final String REGION_DISTRICT = "region_district";
    public static final String MALL = "mall";
    public static final String REVERSE_ROUTE_TIME = "reverseroutetime";
    /**
     * The value is revs_saturday, which is not formed from the constant name.
     */
    public static final String REVERSE_SAT = "revs_saturday";
    public static final String INTERVAL = "interval";
    public static final String FORWARD_ROUTE_TIME = "forwardroutetime";
    public static final String NUMBER = "number";
    public static final String TURNAROUND_TIME = "turnaround_time";
    /**
     * Both route-end keys append endtime to the direction word, as in reverserouteendtime.
     */
    public static final String REVERSE_ROUTE_END = "reverserouteendtime";
    public static final String FORWARD_ROUTE_END = "forwardrouteendtime";
    /**
     * The longest key here, with underscores between every word.
     */
    public static final String SCHEDULE_NUMBERS_WORK = "schedule_numbers_work_days";
    /**
     * These constants put their words in the opposite order from their values: LINES_MOBILE is
     * mobile_lines and LINES_FIXED is fixed_lines.
     */
    public static final String LINES_MOBILE = "mobile_lines";
    public static final String LINES_FIXED = "fixed_lines";
    public static final String STOPPING = "stopping";
    public static final String SEATS = "seats";
    public static final String DISLOCATION = "dislocation";
    public static final String TRAFFIC_SIGNS = "traffic_signs";
    public static final String PARKING_BAY = "parking_bay";
    public static final String PAVILION_TYPE = "pavilion_type";
    public static final String ROUTE_DIRECTION = "routedirection";
    public static final String SCHOOL_NAME = "school_name";
}
