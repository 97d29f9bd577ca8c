package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talleza.utilities.Application;

import mx.obbevo.R;

/**
 * Connects an account from a sign-in provider's raw profile answer (JSON: id, name, first_name,
 * last_name, link, gender, picture, cover) to the backend's user.
 */
public class SocialTask implements Runnable {
    private final SocialListener listener;
    private final String email, provider, rawResponse;

    public SocialTask(SocialListener listener, String email, String provider, String rawResponse) {
        this.listener = listener;
        this.email = email;
        this.provider = provider;
        this.rawResponse = rawResponse;
    }

    @Override
    public void run() {
        UserSession session = null;
        try {
            JsonObject p = new Gson().fromJson(rawResponse, JsonObject.class);
            session = ServerApi.socialConnect(provider, get(p, "id"), email, get(p, "name"), get(p, "first_name"),
                    get(p, "last_name"), get(p, "link"), get(p, "gender"), get(p, "picture"), get(p, "cover"),
                    Application.getString(R.string.lang));
        } catch (Exception e) {
            e.printStackTrace();
        }
        UserTask.deliver(session, listener);
    }

    private static String get(JsonObject profile, String key) {
        JsonElement value = profile.get(key);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
