/*
 * Declares an empty public class with no members.
 */
package ninja.janibek.astanapage.adapter;

public class Test {}
