/*
 * Reads a JSON response held by the superclass: success means the meta code equals the configured
 * success code, and the image URL comes from the standard image of the first data entry.
 */
package ninja.janibek.astanapage.utils;

import ninja.janibek.astanapage.config.InstaParams;

import org.json.JSONException;
import org.json.JSONObject;

public class InstaHandler extends RequestHandler {

    public InstaHandler(JSONObject object) throws JSONException {
        super(object);
    }

    @Override
    public boolean isSuccess() throws JSONException {
        // A missing meta object or code key throws JSONException instead of returning false.
        return request.getJSONObject(InstaParams._META).getInt(InstaParams._CODE)
                == InstaParams.CODE_SUCCESS;
    }

    public String getImageUrl() throws JSONException {
        return getImages().getJSONObject(InstaParams._STANDARD).getString(InstaParams._URL);
    }

    private JSONObject getImages() throws JSONException {
        // The first "data" entry is read only here, so an error response still reaches isSuccess.
        return getData().getJSONObject(InstaParams._IMAGES);
    }

    private JSONObject getData() throws JSONException {
        // Only index 0 is read and later entries are ignored; an empty or absent data array throws
        // JSONException.
        return request.getJSONArray(InstaParams._DATA).getJSONObject(0);
    }

}
