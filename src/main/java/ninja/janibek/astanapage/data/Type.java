package ninja.janibek.astanapage.data;

/**
 * Reordering these constants changes their ordinal() values for any code that depends on them.
 */
public enum Type {
    Email,
    Phone,
    Web,
    Address,
    Normal,
    Array,
    Date,
    Main
}
