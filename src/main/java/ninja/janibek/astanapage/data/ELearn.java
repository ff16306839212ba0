/*
 * E-learning constants; START and END equal the numbers in Url's two elearn keys.
 */
package ninja.janibek.astanapage.data;

public class ELearn {

    public static final int MAX = 3;
    public static final int START = 2012;
    public static final int END = 2013;
    public static final int SCHOOLS[] = {2, 3};
}
