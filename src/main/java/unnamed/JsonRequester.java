package unnamed;

import com.talleza.utilities.Net;

import org.json.JSONObject;

/**
 * Requests a JSON document on the calling thread and hands it to the callback.
 */
public class JsonRequester {

    public void request(String url, ReportCallback callback) {
        JSONObject json;
        try {
            // This blocks until the body arrives. Any network or parse failure goes to onError and
            // skips onResponse.
            json = new JSONObject(Net.Get(url));
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onResponse(json);
    }
}
