package ninja.janibek.astanapage.utils;

/**
 * String helpers that accept null.
 */
public class StringUtils {

    /**
     * Upper-cases the first letter only: "geoposition" gives "Geoposition".
     */
    public static String capitalize(String text) {
        // Null and empty strings come back unchanged, so substring is never called on an empty
        // text.
        if (!isNotEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static boolean isNotEmpty(String text) {
        // Both null and "" count as empty.
        return text != null && !text.isEmpty();
    }
}
