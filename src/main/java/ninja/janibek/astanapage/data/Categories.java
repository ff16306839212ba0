/*
 * Registers, once when the class is first initialized, a static map from field keys to Category
 * descriptors, each built from a Param key, a display Type and a string resource id for the
 * field's label format. The static block feeds every descriptor through addItem, which files it
 * under its getKey value, so later code finds a field's presentation by looking up its raw key; a
 * key with no entry gives null from HashMap.get.
 */
package ninja.janibek.astanapage.data;

import java.util.HashMap;
import java.util.Map;

import ninja.janibek.astanapage.R;
import ninja.janibek.astanapage.model.Category;

public class Categories {

    /**
     * Read by key; iterating it follows HashMap order, not the order of the calls below.
     */
    public static Map<String, Category> Items = new HashMap<>();

    static {
        // The block makes 69 addItem calls: 26 Normal, 17 Address, 12 Date, 7 Main, 4 Phone, 2 Web
        // and 1 Email.
        addItem(new Category(Param.BANK_NAME, Type.Main,              R.string.format_bank_name));
        addItem(new Category(Param.AVENUE, Type.Normal,               R.string.format_avenue));
        addItem(new Category(Param.BUILDING, Type.Address,            R.string.format_building));
        addItem(new Category(Param.CATEGORY, Type.Normal,             R.string.format_category));
        addItem(new Category(Param.CITY, Type.Normal,                 R.string.format_city));
        addItem(new Category(Param.ENTRANCE, Type.Normal,             R.string.format_entrance));
        // FAX shares Type.Phone with the phone fields but keeps its own label resource.
        addItem(new Category(Param.FAX, Type.Phone,                   R.string.format_fax));
        // PHONE_NUMBER here and PHONE further down are different raw keys that both use
        // format_phone, so either spelling in a record gets the same label.
        addItem(new Category(Param.PHONE_NUMBER, Type.Phone,          R.string.format_phone));
        addItem(new Category(Param.REQUISITE, Type.Normal,            R.string.format_requisite));
        // SCHEDULE is Date, as are the day and lunch fields SATURDAY, LUNCH, MON_FRI, OTHER_DAYS
        // and SAT_LUNCH further down.
        addItem(new Category(Param.SCHEDULE, Type.Date,               R.string.format_work_hour));
        addItem(new Category(Param.SERVICES, Type.Normal,             R.string.format_service));
        addItem(new Category(Param.STREET, Type.Address,              R.string.format_street));
        addItem(new Category(Param.EXTRA_INFO, Type.Normal,           R.string.format_extra_info));
        // EMAIL is the only Email entry.
        addItem(new Category(Param.EMAIL, Type.Email,                 R.string.format_email));
        addItem(new Category(Param.SITE, Type.Web,                    R.string.format_site));
        // NAME and FULL_NAME both map to format_name, and SITE and WEB both map to format_site.
        addItem(new Category(Param.NAME, Type.Main,                   R.string.format_name));
        addItem(new Category(Param.OPERATION_OFFICE, Type.Normal,     R.string.format_office));
        addItem(new Category(Param.APARTMENT, Type.Address,           R.string.format_apartment));
        addItem(new Category(Param.EXTRA, Type.Normal,                R.string.format_extra));
        addItem(new Category(Param.TYPE, Type.Normal,                 R.string.format_type));
        // MICRO_DISTRICT and MICRO_DISTRICT_NAME both use format_micro_districts.
        addItem(new Category(Param.MICRO_DISTRICT, Type.Address,      R.string.format_micro_districts));
        addItem(new Category(Param.ADDRESS, Type.Address,             R.string.format_address));
        // KIOSK_NAME and ATM are Main, each with its own label resource.
        addItem(new Category(Param.KIOSK_NAME, Type.Main,             R.string.format_kiosk));
        addItem(new Category(Param.ATM, Type.Main,                    R.string.format_atm));
        addItem(new Category(Param.MICRO_DISTRICT_NAME, Type.Address,R.string.format_micro_districts));
        addItem(new Category(Param.PHONE, Type.Phone,                 R.string.format_phone));
        addItem(new Category(Param.FULL_NAME, Type.Main,              R.string.format_name));
        addItem(new Category(Param.TOWNSHIP, Type.Address,            R.string.format_township));
        addItem(new Category(Param.WEB, Type.Web,                     R.string.format_site));
        addItem(new Category(Param.PUPILS, Type.Normal,               R.string.format_pupils));
        addItem(new Category(Param.MANAGER, Type.Normal,              R.string.format_manager));
        // MANAGER and MANAGER_NAME share format_manager, and TOTAL_NUMBER and NUMBER share
        // format_number.
        addItem(new Category(Param.MANAGER_NAME, Type.Normal,         R.string.format_manager));
        addItem(new Category(Param.LANGUAGE, Type.Normal,             R.string.format_language));
        addItem(new Category(Param.TEACHING_STUFF, Type.Normal,       R.string.format_teaching_stuff));
        addItem(new Category(Param.RATING, Type.Normal,               R.string.format_rating));
        addItem(new Category(Param.TOTAL_NUMBER, Type.Normal,         R.string.format_number));
        // Address covers 17 keys, from BUILDING and STREET to HIGHWAY, VILLAGE and
        // REGION_DISTRICT, while AVENUE is Normal.
        addItem(new Category(Param.HIGHWAY, Type.Address,             R.string.format_highway));
        addItem(new Category(Param.PHONE_MANAGER, Type.Phone,         R.string.format_manage_phone));
        // INDEX and POSTAL_CODE share format_index, both as Address.
        addItem(new Category(Param.INDEX, Type.Address,               R.string.format_index));
        addItem(new Category(Param.SATURDAY, Type.Date,               R.string.format_saturday));
        addItem(new Category(Param.LUNCH, Type.Date,                  R.string.format_lunch));
        addItem(new Category(Param.MON_FRI, Type.Date,                R.string.format_mon_fri));
        addItem(new Category(Param.OTHER_DAYS, Type.Date,             R.string.format_other_days));
        addItem(new Category(Param.DISTRICT_POST, Type.Address,       R.string.format_district_post));
        addItem(new Category(Param.POSTAL_CODE, Type.Address,         R.string.format_index));
        addItem(new Category(Param.SAT_LUNCH, Type.Date,              R.string.format_sat_lunch));
        addItem(new Category(Param.VILLAGE, Type.Address,             R.string.format_village));
        addItem(new Category(Param.REGION, Type.Address,              R.string.format_region));
        addItem(new Category(Param.REGION_DISTRICT, Type.Address,     R.string.format_region_district));
        // Main is given to seven keys: BANK_NAME, NAME, KIOSK_NAME, ATM, FULL_NAME, MALL and
        // SCHOOL_NAME.
        addItem(new Category(Param.MALL, Type.Main,                   R.string.format_mall));
        addItem(new Category(Param.REVERSE_ROUTE_TIME, Type.Date,     R.string.format_reverse_route_time));
        addItem(new Category(Param.REVERSE_SAT, Type.Date,            R.string.format_reverse_sat));
        addItem(new Category(Param.INTERVAL, Type.Normal,             R.string.format_interval));
        // The forward and reverse route times, route ends, turnaround time and REVERSE_SAT are
        // Date, while INTERVAL and NUMBER are Normal.
        addItem(new Category(Param.FORWARD_ROUTE_TIME, Type.Date,     R.string.format_forward_route_time));
        addItem(new Category(Param.NUMBER, Type.Normal,               R.string.format_number));
        addItem(new Category(Param.TURNAROUND_TIME, Type.Date,        R.string.format_turnaround_time));
        addItem(new Category(Param.REVERSE_ROUTE_END, Type.Date,      R.string.format_reverse_route_end));
        addItem(new Category(Param.FORWARD_ROUTE_END, Type.Date,      R.string.format_forward_route_end));
        // Despite its schedule-like key, this entry is Normal, not Date.
        addItem(new Category(Param.SCHEDULE_NUMBERS_WORK, Type.Normal,R.string.format_schedule_numbers_works));
        addItem(new Category(Param.LINES_MOBILE, Type.Normal,         R.string.format_lines_mobile));
        addItem(new Category(Param.LINES_FIXED, Type.Normal,          R.string.format_lines_fixed));
        addItem(new Category(Param.STOPPING, Type.Normal,             R.string.format_stopping));
        addItem(new Category(Param.SEATS, Type.Normal,                R.string.format_seats));
        // The transport location fields DISLOCATION, PARKING_BAY and ROUTE_DIRECTION are filed as
        // Address.
        addItem(new Category(Param.DISLOCATION, Type.Address,         R.string.format_dislocation));
        addItem(new Category(Param.TRAFFIC_SIGNS, Type.Normal,        R.string.format_traffic_signs));
        addItem(new Category(Param.PARKING_BAY, Type.Address,         R.string.format_parking_bay));
        addItem(new Category(Param.PAVILION_TYPE, Type.Normal,        R.string.format_pavilion_type));
        addItem(new Category(Param.ROUTE_DIRECTION, Type.Address,     R.string.format_route_direction));
        addItem(new Category(Param.SCHOOL_NAME, Type.Main,            R.string.format_school_name));
    }

    /**
     * Uses put, so if two descriptors share a key, the later call replaces the earlier one without
     * any error.
     */
    private static void addItem(Category item) {
        Items.put(item.getKey(), item);
    }

}
