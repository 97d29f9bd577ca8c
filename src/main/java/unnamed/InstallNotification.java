/*
 * Publishes the state of an app install, identified by asin and package name, under a session
 * Description. sendProperties runs RegisterTask in the background: the first time it registers an
 * INSTALL WPActivity together with its properties, and on every call it broadcasts all properties.
 * deregisterAsync runs DeregisterTask, which unregisters the activity and removes the session from
 * PropertyPublisher. wpActivity is the shared state, guarded by the two synchronized methods;
 * after deregistration it is null again, so the next sendProperties registers anew.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InstallNotification {
    public static final String HIDE_NOW_PLAYING_KEY = "wp_av_hide_now_playing";
    public static final String IMAGE_URI_KEY = "image_uri";
    public static final String LOG_TAG = "InstallNotification";
    public static final String SUBTITLE_KEY = "wp_av_subtitle";
    public static final String TITLE_KEY = "title";
    public final String asin;
    public final String packageName;
    public final Description session;
    /**
     * Non-null only while an activity is registered; read and written only inside the synchronized
     * methods.
     */
    public ActivityKey wpActivity;

    public InstallNotification(String asin, String packageName) {
        this(asin, packageName, null);
    }

    private class RegisterTask extends AsyncTask<Map<String, String>, Void, Void> {
        public RegisterTask() {
        }

        @Override // android.os.AsyncTask
        public Void doInBackground(Map<String, String>... mapArr) {
            // Only the first map is used; registration runs before the broadcast, so properties
            // are set before they are sent out.
            InstallNotification.invokeRegisterWpActivity(InstallNotification.this, mapArr[0]);
            InstallNotification.invokeBroadcastProperties(InstallNotification.this, mapArr[0]);
            return null;
        }
    }

    private class DeregisterTask extends AsyncTask<Void, Void, Void> {
        public DeregisterTask() {
        }

        @Override // android.os.AsyncTask
        public Void doInBackground(Void... voidArr) {
            InstallNotification.invokeDeregister(InstallNotification.this);
            // The session is removed even when no activity was registered.
            PropertyPublisher.removeSession(InstallNotification.getSession(InstallNotification.this));
            return null;
        }
    }

    public InstallNotification(String asin, String packageName, Description session) {
        // An empty asin or packageName is rejected with IllegalArgumentException before any field
        // is set.
        if (StringUtils.isEmpty(asin)) {
            throw new IllegalArgumentException("asin cannot be empty.");
        }
        if (StringUtils.isEmpty(packageName)) {
            throw new IllegalArgumentException("packageName cannot be empty.");
        }
        this.asin = asin;
        this.packageName = packageName;
        // Without a given session, one is built from the package name.
        if (session == null) {
            this.session = createSession(this.packageName);
        } else {
            this.session = session;
        }
    }

    public void sendProperties(Map<String, String> properties) {
        // Null or empty input fails here on the caller's thread, before any background work
        // starts.
        if (properties == null || properties.isEmpty()) {
            throw new IllegalArgumentException("properties cannot be empty.");
        }
        new RegisterTask().execute(properties);
    }

    public void deregisterAsync() {
        new DeregisterTask().execute(new Void[0]);
    }

    private Description createSession(String packageName) {
        Description description = new Description();
        // The package name becomes the session id, and later the activity key.
        description.sid = packageName;
        Log2.debug(LOG_TAG, "Generated sid:" + description.sid);
        // The access level combines the LOCAL and ACCOUNT bits with a bitwise OR.
        description.accessLevel = Rule.LOCAL.getValue() | Rule.ACCOUNT.getValue();
        Log2.debug(LOG_TAG, "accessLevel:" + description.accessLevel);
        return description;
    }

    private void registerProperties(Map<String, String> properties) {
        Log2.debug(LOG_TAG, "registerProperties");
        List<DeviceProperty> deviceProperties = new ArrayList();
        List<DeviceProperty> imageUriProperty = new ArrayList();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            // image_uri goes through setImageProperties and every other key through setProperties;
            // e.g. {title, image_uri} yields two one-entry lists, and an empty list skips its
            // call.
            if (IMAGE_URI_KEY.equals(entry.getKey())) {
                imageUriProperty.add(new DeviceProperty(IMAGE_URI_KEY, entry.getValue()));
            } else {
                deviceProperties.add(new DeviceProperty(entry.getKey(), entry.getValue()));
            }
        }
        if (!deviceProperties.isEmpty()) {
            PropertyPublisher.setProperties(this.session, deviceProperties);
        }
        if (!imageUriProperty.isEmpty()) {
            PropertyPublisher.setImageProperties(this.session, imageUriProperty);
        }
    }

    private void broadcastProperties(Map<String, String> properties) {
        Log2.debug(LOG_TAG, "broadcastProperties");
        List<DeviceProperty> deviceProperties = new ArrayList<>();
        // Unlike registerProperties, image_uri is broadcast together with the other keys.
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            deviceProperties.add(new DeviceProperty(entry.getKey(), entry.getValue()));
        }
        if (!deviceProperties.isEmpty()) {
            PropertyPublisher.broadcastProperties(this.session, deviceProperties);
        }
    }

    private synchronized void registerWpActivity(Map<String, String> properties) {
        Log2.debug(LOG_TAG, "registerWPActivity");
        // When an activity is already registered this returns at once, so later calls neither
        // register again nor set properties.
        if (this.wpActivity != null) {
            return;
        }
        registerProperties(properties);
        this.wpActivity = new ActivityKey(this.session.sid);
        WPActivity activity = new WPActivity(this.wpActivity, ActivityType.INSTALL);
        activity.accessLevel = AccessLevel.RESTRICTED;
        activity.storeId = this.asin;
        activity.applicationId = this.packageName;
        ActivityRegistry.getInstance().register(activity);
    }

    private synchronized void deregisterActivity() {
        Log2.debug(LOG_TAG, "Deregistering activity");
        if (this.wpActivity != null) {
            ActivityRegistry.getInstance().unregister(this.wpActivity);
            this.wpActivity = null;
        }
    }

    /**
     * Static entry points the background tasks use to reach the private methods.
     */
    public static void invokeBroadcastProperties(InstallNotification notification, Map map) {
        notification.broadcastProperties(map);
    }

    public static void invokeDeregister(InstallNotification notification) {
        notification.deregisterActivity();
    }

    public static void invokeRegisterWpActivity(InstallNotification notification, Map map) {
        notification.registerWpActivity(map);
    }

    public static Description getSession(InstallNotification notification) {
        return notification.session;
    }
}
