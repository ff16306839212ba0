/*
 * Subclasses keep the parsed response in request and decide success in isSuccess, which may throw
 * JSONException while reading it.
 */
package ninja.janibek.astanapage.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one JSON response of a web API; each API says by its own rule whether it succeeded.
 */
public abstract class RequestHandler {

    protected JSONObject request;

    public RequestHandler(JSONObject request) {
        this.request = request;
    }

    public abstract boolean isSuccess() throws JSONException;
}
