/*
 * Shared constants: Link is BASE plus VERSION, ARG_SEARCH is an argument key, and userId and
 * clientId build the Instagram request in InstaParams.
 */
package ninja.janibek.astanapage.config;

public class Config {
    public static final String BASE = "http://data.gov.kz/";
    private static final String VERSION = "api/v2/";
    public static final String Link = BASE + VERSION;
    public static final String ARG_SEARCH = "search";

    public static final int userId = 317415193;
    public static final String clientId = "client_id=YOUR_CLIENT_ID";
    public static final double lat = 51.1667;
    public static final double lng = 71.4333;
}
