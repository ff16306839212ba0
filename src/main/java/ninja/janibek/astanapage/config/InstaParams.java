/*
 * Holds the Instagram recent-media request, built from Config's user id and client id, plus the
 * success code and the field names used to read its reply.
 */
package ninja.janibek.astanapage.config;

public class InstaParams {

  public static final int CODE_SUCCESS = 200;

  /**
   * count=1 limits the reply to one item, and the client id parameter comes last after the
   * trailing ampersand.
   */
  public static final String GET_BACKGROUND =
      "https://api.instagram.com/v1/users/" + Config.userId + "/media/recent/?count=1&"
          + Config.clientId;

  public static final String _CODE = "code";
  public static final String _DATA = "data";
  public static final String _META = "meta";
  public static final String _IMAGES = "images";
  public static final String _STANDARD = "standard_resolution";
  public static final String _URL = "url";
  public static final String _WIDTH = "width";
  public static final String _HEIGHT = "height";
  public static final String _NAME = "full_name";
  public static final String _USER = "user";

}
