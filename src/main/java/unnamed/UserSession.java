package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Strings;

import java.util.ArrayList;
import java.util.Collection;

import mx.obbevo.YpApp;

/**
 * The signed-in account, as the backend answers a login or a social connect; the current one is
 * kept in the preferences.
 */
public class UserSession {
    private static final String CURRENT = "user_session";
    private static final String SAVED_EMAILS = "user_saved_emails";

    /**
     * The defaults hold when the JSON omits a key; an explicit null still overwrites them.
     */
    @SerializedName("id")
    public String userId = "";
    @SerializedName("email")
    public String email = "";
    @SerializedName("username")
    public String username = "";
    /**
     * Any value above 0 counts as a subscription.
     */
    @SerializedName("plan")
    public int plan;
    @SerializedName("photo")
    public String avatarUrl = "";
    @SerializedName("cover_photo")
    public String wallpaperUrl = "";
    @SerializedName("ref_code")
    public String refCode = "";
    /** The backend's reason when it signs no one in (e.g. unknown_account). */
    @SerializedName("error")
    public String error;

    public static UserSession getCurrent() {
        // Parsed anew on each call, so changes to a returned object last only once save() writes
        // them.
        return new Gson().fromJson(Preferences.read(CURRENT, ""), UserSession.class);
    }

    public static UserSession getInstance() {
        return getCurrent();
    }

    public static boolean hasUser() {
        // A saved session need not be signed in; isLoggedIn also checks the id.
        return getCurrent() != null;
    }

    public static boolean isLoggedIn() {
        UserSession session = getCurrent();
        return session != null && session.isLogged();
    }

    /** A signed-in account with a subscription plan. */
    public static boolean isPremium() {
        UserSession session = getCurrent();
        // Requires both a user id and a plan above 0.
        return session != null && session.isLogged() && session.hasSubscription();
    }

    /** No ads in the series app, nor for subscribers. */
    public static boolean isAdFree() {
        return YpApp.isAdsDisabled() || isPremium();
    }

    /** The emails of the accounts signed in on this device. */
    public static Collection<String> getSavedEmails() {
        // Stored as a JSON array, with "[]" as the default when none were saved.
        String[] emails = new Gson().fromJson(Preferences.read(SAVED_EMAILS, "[]"), String[].class);
        ArrayList<String> list = new ArrayList<>();
        for (String email : emails) list.add(email);
        return list;
    }

    /**
     * Brings the user's data from the backend: watched episodes and the movies whose links the
     * user waits for. A failing step marks the data as not synced ("mdcu_spd"), for the next start.
     */
    public static void syncUserData() {
        ExpirablePreferences.write("mdcu_spd", true);
        ServerApi.syncViewedSeries();
        ServerApi.notifyHdSubscriptions();
        ServerApi.notifySubscriptions();
    }

    /**
     * Makes this account the current one.
     */
    public void save() {
        // Replaces any previous current session.
        Preferences.write(CURRENT, new Gson().toJson(this));
        Collection<String> emails = getSavedEmails();
        // Each email is kept once, in the order of its first sign-in.
        if (!emails.contains(email)) emails.add(email);
        Preferences.write(SAVED_EMAILS, new Gson().toJson(emails));
    }

    public boolean isLogged() {
        // The user id alone decides; the email and plan aren't checked.
        return !Strings.isNull(userId);
    }

    public boolean hasSubscription() {
        return plan > 0;
    }

    public String getName() {
        return username;
    }

    public String getEmail() {
        return email;
    }
}
