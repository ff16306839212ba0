package ninja.janibek.astanapage.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class InstaHandler extends RequestHandler {

    public InstaHandler(JSONObject object) throws JSONException {
        super(object);
    }

    @Override
    public boolean isSuccess() throws JSONException {
        return request.getJSONObject("meta").getInt("code") == 200;
    }

    public String getImageUrl() throws JSONException {
        // Only the standard_resolution URL is returned.
        return getImages().getJSONObject("standard_resolution").getString("url");
    }

    private JSONObject getImages() throws JSONException {
        // The first "data" entry is read only here, so an error response still reaches isSuccess.
        return getData().getJSONObject("images");
    }

    private JSONObject getData() throws JSONException {
        return request.getJSONArray("data").getJSONObject(0);
    }

}
