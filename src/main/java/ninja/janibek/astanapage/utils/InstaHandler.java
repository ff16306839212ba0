package ninja.janibek.astanapage.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class InstaHandler extends RequestHandler {

    JSONObject data;

    public InstaHandler(JSONObject object) throws JSONException {
        super(object);
        // Reads the first "data" entry at construction, so an empty or missing array throws here,
        // before isSuccess can be checked.
        data = getData();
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
        return data.getJSONObject("images");
    }

    private JSONObject getData() throws JSONException {
        return request.getJSONArray("data").getJSONObject(0);
    }

}
