/*
 * Receives Firebase Cloud Messaging pushes and keeps the device's topic subscriptions in step with
 * the app mode and the signed-in user. Static helpers join and leave topics, and the per-movie
 * helpers also store a preference flag that mirrors each subscription. onMessageReceived hands
 * every message to handleMessage, which copies the data payload into a PushActionHandler.
 * handleMessage then either runs a silent user-sync action or passes the handler to
 * showNotification. showNotification picks a channel from the action, applies the user's
 * per-category toggles and posts a group summary plus the notification itself.
 */
package mx.obbevo.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talleza.utilities.Application;
import com.talleza.utilities.Emails;
import com.talleza.utilities.ExpirablePreferences;
import com.talleza.utilities.Logs;
import com.talleza.utilities.TallezaUtilities;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.Strings;

import java.util.Map;

import de.greenrobot.event.EventBus;

import mx.obbevo.R;
import mx.obbevo.YpApp;
import mx.obbevo.activities.MainActivity;
import mx.obbevo.activities.SeriesMainActivity;
import mx.obbevo.activities.SettingsActivity;

import unnamed.AdFactory;
import unnamed.Database;
import unnamed.Movie;
import unnamed.NotificationChannels;
import unnamed.PushActionHandler;
import unnamed.RefreshUserCallback;
import unnamed.ServerApi;
import unnamed.UserSession;

public class NotificationService extends FirebaseMessagingService {
    /**
     * Log tag shared by every log line in this service.
     */
    public static final String TAG = "FCM";


    /**
     * Subscribing is asynchronous, so this returns before the topic is active and only the
     * completion listener learns the outcome; the inner try keeps a failure while logging the
     * error from escaping the listener.
     */
    public static void subscribeTopic(final String topic) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Logs.verbose(TAG, "subscribed to: '" + topic + "'");
                    } else {
                        try {
                            Logs.error(TAG, "Cant subscribed to: '" + topic + "' " + Logs.exceptionToString(task.getException()));
                            Logs.logException(task.getException());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The returned task is not observed, so the log line is written as soon as the request is
     * issued, whatever its result.
     */
    public static void unsubscribeTopic(final String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        Logs.verbose(TAG, "unsubscribed from: '" + topic + "'");
    }

    /**
     * Joins one plan topic and leaves the other, so once both requests complete the device is on
     * only one of the two.
     */
    public static void subscribeYoupass() {
        NotificationService.subscribeTopic("youpass");
        NotificationService.unsubscribeTopic("free");
        Logs.verbose(TAG, "isYoupass");
    }

    /**
     * Mirror of subscribeYoupass with the two topics swapped.
     */
    public static void subscribeFree() {
        NotificationService.subscribeTopic("free");
        NotificationService.unsubscribeTopic("youpass");
        Logs.verbose(TAG, "isFree");
    }

    /**
     * With ads enabled, the device joins the user_actions sync topic, one topic from each
     * flag-dependent pair, the two "_all" topics and a per-user coins topic; with ads disabled it
     * joins only series and maintenance, plus test for admin emails.
     */
    public static void subscribeDefaultTopics() {
        if (!YpApp.isAdsDisabled()) {
            subscribeTopic("user_actions"); //Internal actions topic for sync user data
            // The subscribed and unsubscribed topics here are always opposite values of the same
            // flag; for example, flag on subscribes "googleplay" and leaves "massive". The two
            // lines after the blank line subscribe only and leave nothing.
            subscribeTopic((YpApp.isFlagOn()) ? "googleplay" : "massive");
            unsubscribeTopic((YpApp.isFlagOn()) ? "massive" : "googleplay");

            subscribeTopic((YpApp.isFlagOn()) ? "noaction_googleplay" : "noaction_aptoide");
            subscribeTopic((YpApp.isFlagOn()) ? "ranking_googleplay" : "ranking_aptoide");
            subscribeTopic("ranking_all");
            subscribeTopic("noaction_all");

            // Topic is "coins_" plus the user id, e.g. "coins_42"; the try keeps a session error
            // from stopping the maintenance step below.
            try {
                if (UserSession.hasUser()) subscribeTopic("coins_" + UserSession.getInstance().userId);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // handleMessage sets "disable_maintenance_mode" when a maintenance push arrives, so a
            // flag-on device stays on the maintenance topic only until it has received one such
            // push and the stored value has not expired.
            if (YpApp.isFlagOn() && !ExpirablePreferences.read("disable_maintenance_mode", false)) {
                subscribeTopic("maintenance");
            } else {
                Logs.debug("maintenance", "already subscribed to maintenance skip");
                unsubscribeTopic("maintenance");
            }
        } else {
            subscribeTopic("series");
            subscribeTopic("maintenance");

            if (Emails.isAdminUser()) {
                subscribeTopic("test");
            }
        }
    }

    /**
     * The preference key equals the topic name, "mlhdr_<movieId>", so the stored flag tracks this
     * movie's HD subscription.
     */
    public static void unsubscribeHdLinks(final String movieId) {
        unsubscribeTopic("mlhdr_" + movieId);
        Preferences.write("mlhdr_" + movieId, false);
        Logs.verbose(TAG, "Unsubscribed to receive HD links in movie " + movieId);
    }

    public static void subscribeHdLinks(final String movieId) {
        subscribeTopic("mlhdr_" + movieId);
        Preferences.write("mlhdr_" + movieId, true);
        Logs.verbose(TAG, "Subscribed to receive HD links in movie " + movieId);
    }

    /**
     * handleMessage treats any push from "/topics/mu_<userId>" as a user action, whatever its
     * action_id.
     */
    public static void subscribeMuUser(String userId) {
        subscribeTopic("mu_" + userId);
        Logs.verbose(TAG, "Subscribed to mu_" + userId);
    }

    @Override
    public void onNewToken(String s) {
        // The new token is only stored under "fcm_token"; nothing in this method sends it
        // anywhere.
        super.onNewToken(s);

        Logs.verbose(TAG, "Refreshed token");
        Preferences.write("fcm_token", s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception from handling is logged and reported here, so a malformed payload does not
        // propagate out of the service.
        try {
            // Handle data payload of FCM messages.
            Logs.verbose(TAG, "From: " + remoteMessage.getFrom() + " To: " + remoteMessage.getTo());
            handleMessage(remoteMessage);
        } catch (Exception e) {
            e.printStackTrace();
            Logs.logException(e);
        }
    }


    public static void subscribeMovie(String movieId) {
        // The topic is "mlrq_<movieId>" while the flag is stored under "nmlrq_<movieId>";
        // handleMessage forces ads to "1" for pushes arriving from these topics.
        subscribeTopic("mlrq_" + movieId);

        Preferences.write("nmlrq_" + movieId, true);
        Logs.verbose(TAG, "Subscribed to movie " + movieId);
    }

    public static void unsubscribeMovie(String movieId) {
        unsubscribeTopic("mlrq_" + movieId);

        Preferences.write("nmlrq_" + movieId, false);
        Logs.verbose(TAG, "Unsubscribed to movie " + movieId);
    }


    private void handleMessage(RemoteMessage remoteMessage) {
        // Drops the message silently when the server API isn't ready; the login check below
        // applies only with ads enabled, so in ads-disabled mode a logged-out user still gets
        // notifications.
        if (!ServerApi.isReady()) {
            return;
        }

        final Map<String, String> data = remoteMessage.getData();

        final UserSession userSession = UserSession.getInstance();

        if ((userSession == null || !userSession.isLogged()) && !YpApp.isAdsDisabled()) {
            Logs.error(TAG, "Not logged");
            return;
        }

        // Database.init failures are ignored and handling continues either way.
        try {
            Database.init();
        } catch (Exception ignored) {

        }


        // Each payload key maps onto one handler field, and a missing key leaves that field null.
        final PushActionHandler pushActionHandler = new PushActionHandler();

        pushActionHandler.title = data.get("title");
        pushActionHandler.subtitle = data.get("subtitle");
        pushActionHandler.action = data.get("action");
        pushActionHandler.actionId = data.get("action_id");
        pushActionHandler.extraData = data.get("extra_data");
        pushActionHandler.icon = data.get("icon");
        pushActionHandler.picture = data.get("picture");
        pushActionHandler.ads = data.get("ads");
        pushActionHandler.group = data.get("group");

        // For topic messages the sender has the form "/topics/<name>", which the equality checks
        // below depend on.
        final String topicFrom = remoteMessage.getFrom();


        Logs.verbose(TAG, "TopicFrom: " + topicFrom);

        // Forces ads to "1" for movie link-request topics, or for new_movies pushes with
        // extra_data "1"; e.g. a push from "/topics/mlrq_123" gets ads "1" whatever its payload
        // said.
        if ((topicFrom != null && topicFrom.contains("mlrq_")) || (pushActionHandler.action.equals("new_movies") && !TextUtils.isEmpty(pushActionHandler.extraData) && pushActionHandler.extraData.equals("1"))) {
            pushActionHandler.ads = "1";
        }


        boolean paintNotification = true;

        // A maintenance push is never displayed; it only sets the expirable flag that makes
        // subscribeDefaultTopics leave the maintenance topic on its next run.
        if (topicFrom != null && topicFrom.contains("maintenance")) {
            Logs.verbose(TAG, "maintenance received");
            ExpirablePreferences.write("disable_maintenance_mode", true);
            paintNotification = false;
        }

        if (!YpApp.isAdsDisabled()) {
            // A user action is either a user_actions broadcast whose action_id equals this user's
            // id, or any push on this user's mu_ topic; for user 42, action_id "42" is handled
            // here while action_id "7" falls through to the notification path.
            boolean isTopicForUserActions = topicFrom != null;
            isTopicForUserActions = isTopicForUserActions && topicFrom.equals("/topics/user_actions") && pushActionHandler.actionId.equals(userSession.userId);

            isTopicForUserActions = isTopicForUserActions || (topicFrom != null && topicFrom.equals("/topics/mu_" + userSession.userId));

            if (isTopicForUserActions) { // User actions
                Logs.verbose(TAG, "Remote action: " + pushActionHandler.action);

                // Each case resets a cached preference and/or triggers a server sync; an
                // unrecognised action does nothing here.
                switch (pushActionHandler.action) {
                    case "user_activity_changed":
                        ExpirablePreferences.write("cake_us_ac", "");
                        break;

                    case "update_favorites":
                        ExpirablePreferences.write("cake_us_fav", "");
                        Movie.syncFavorites();
                        break;

                    case "update_follows":
                        ExpirablePreferences.write("cake_us_fol_se", "");
                        Movie.syncFollows();
                        break;

                    case "get_user_viewed_series":
                        ServerApi.syncViewedSeries();
                        break;

                    case "sync_movies_subscriptions_hd":
                        ServerApi.notifyHdSubscriptions();
                        break;

                    case "sync_movies_subscriptions":
                        ServerApi.notifySubscriptions();
                        break;

                    case "logout":
                        Application.clearApplicationDataAndFinish();
                        break;

                    case "refresh_user":
                        ServerApi.checkSubscription(false, new RefreshUserCallback(this));
                        break;
                }
                // User-action pushes are never shown, whether or not the switch recognised the
                // action.
                paintNotification = false;
            }
        }

        /* Paint notification on new info */
        if (paintNotification) {
            // Display errors are swallowed here, so the message still counts as handled.
            try {
                showNotification(pushActionHandler);
                Logs.verbose(TAG, "Received: " + pushActionHandler.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }





    /**
     * The three trackers differ only in the fixed id sent with the app's language string.
     */
    public static void trackLanguageOne() {
        ServerApi.sendLanguage("9320", Application.getString(R.string.lang));
    }

    public static void trackLanguageTwo() {
        ServerApi.sendLanguage("6399", Application.getString(R.string.lang));
    }

    public static void trackLanguageThree() {
        ServerApi.sendLanguage("9325", Application.getString(R.string.lang));
    }

    private void showNotification(PushActionHandler pushActionHandler) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(TallezaUtilities.context);

        // The cast binds before the division: the millisecond clock is narrowed to int first, then
        // divided by 1000.
        int notificationId = (int) System.currentTimeMillis() / 1000;
        // The general channel is the default for any action not matched below, such as "coins" or
        // "clean_cache".
        String channelId = NotificationChannels.general.getId();

        // For new_movies, ranking and trailer pushes, ads-disabled mode returns here before
        // anything is built or posted.
        if (pushActionHandler.action.equals("new_movies")) {
            channelId = NotificationChannels.newMovies.getId();
            if (YpApp.isAdsDisabled()) return;
        } else if (pushActionHandler.action.equals("ranking")) {
            channelId = NotificationChannels.ranking.getId();
            if (YpApp.isAdsDisabled()) return;
        } else if (pushActionHandler.action.equals("no_action")) {
            channelId = NotificationChannels.noAction.getId();
        } else if (pushActionHandler.action.equals("url")) {
            channelId = NotificationChannels.blogNews.getId();
        } else if (pushActionHandler.action.equals("movie")) {
            if (!TextUtils.isEmpty(pushActionHandler.extraData) && pushActionHandler.extraData.equals("trailer")) {
                channelId = NotificationChannels.movieTrailer.getId();

                if (YpApp.isAdsDisabled()) return;
            } else {
                // Link-request pushes are told apart only by their exact title, trimmed and
                // compared case-insensitively; the same comparisons pick the preference key
                // further down.
                if (pushActionHandler.title.trim().equalsIgnoreCase("Enlaces disponibles")) {
                    channelId = NotificationChannels.linksRequests.getId();
                } else if (pushActionHandler.title.trim().equalsIgnoreCase("Enlaces disponibles en HD")) {
                    channelId = NotificationChannels.linksRequestsHd.getId();
                } else {
                    channelId = YpApp.isAdsDisabled() ? NotificationChannels.series.getId() : NotificationChannels.movie.getId();
                }
            }
        }

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        PendingIntent pendingIntentOpen = null;

        // Every action except no_action opens the main activity, or the series activity with ads
        // disabled, carrying the push fields as extras; no_action gets an empty intent.
        if (!pushActionHandler.action.equals("no_action")) {
            final Intent intentOpen;
            if (YpApp.isAdsDisabled())
                intentOpen = new Intent(this, SeriesMainActivity.class);
            else
                intentOpen = new Intent(this, MainActivity.class);


            intentOpen.putExtra("push_action", pushActionHandler.action);
            intentOpen.putExtra("push_action_id", pushActionHandler.actionId);
            intentOpen.putExtra("push_extra_data", pushActionHandler.extraData);
            intentOpen.putExtra("ads", pushActionHandler.ads);

            // A unique action string makes each intent distinct under filterEquals; with request
            // code 0 and FLAG_UPDATE_CURRENT, otherwise-equal intents would share one
            // PendingIntent and overwrite each other's extras.
            intentOpen.setAction(Long.toString(System.currentTimeMillis()));

            intentOpen.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            pendingIntentOpen = PendingIntent.getActivity(this, 0, intentOpen, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntentOpen = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setLocalOnly(false);
        }

        notificationBuilder.setContentIntent(pendingIntentOpen);


        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_pv_png));

        notificationBuilder.setSmallIcon(R.drawable.ic_stat_pv_png);

        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.primaryColor));

        boolean paintNotification = true;

        // clean_cache wipes data and preferences, then ends the process.
        if (pushActionHandler.action.equals("clean_cache")) {
            Logs.error(TAG, "Disabled 1");
            Application.clearApplicationDataAndPreferences();
            System.exit(0);
            paintNotification = false;
        }

        notificationBuilder.setContentTitle(pushActionHandler.title);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(pushActionHandler.subtitle));
        notificationBuilder.setContentText(pushActionHandler.subtitle);

        // The group key is the package name plus the group field, falling back to the action, e.g.
        // "<package>.new_movies"; its hashCode is also the summary notification id, so each group
        // has a single summary that is replaced rather than stacked.
        final String notificationGroup = Application.getPackageName() + "." + ((Strings.isNull(pushActionHandler.group)) ? pushActionHandler.action : pushActionHandler.group);
        notificationBuilder.setGroup(notificationGroup);
        Logs.verbose(TAG, "notificationGroup: " + notificationGroup);
        Logs.verbose(TAG, "notificationGroup: " + notificationGroup.hashCode());

        // Each category block below reads the user's toggle, which defaults to true; ads-disabled
        // mode forces new-movie, ranking and trailer pushes off.
        if (pushActionHandler.action.equals("url")) {
            paintNotification = Preferences.read("notif_blog_news", true);
            Logs.error(TAG, "Disabled 2");
        }

        if (pushActionHandler.action.equals("new_movies")) {
            Logs.error(TAG, "Disabled 3");
            paintNotification = Preferences.read("notif_new_movies", true);
            if (YpApp.isAdsDisabled()) {
                paintNotification = false;
            }
        }

        if (pushActionHandler.action.equals("ranking")) {
            Logs.error(TAG, "Disabled 4");
            paintNotification = Preferences.read("notif_ranking", true);
            if (YpApp.isAdsDisabled()) {
                paintNotification = false;
            }
        }

        if (pushActionHandler.action.equals("movie")) {
            Logs.error(TAG, "Disabled 5 '" + pushActionHandler.title + "'");
            if (!TextUtils.isEmpty(pushActionHandler.extraData) && pushActionHandler.extraData.equals("trailer")) {
                paintNotification = Preferences.read("notif_movie_trailer", true);
                Logs.error(TAG, "Disabled 6");

                if (YpApp.isAdsDisabled()) {
                    paintNotification = false;
                }
            } else if (pushActionHandler.title.trim().equalsIgnoreCase("Enlaces disponibles")) {
                Logs.error(TAG, "Disabled 7");
                paintNotification = Preferences.read("notif_links_requests", true);
            } else if (pushActionHandler.title.trim().equalsIgnoreCase("Enlaces disponibles en HD")) {
                Logs.error(TAG, "Disabled 8");
                paintNotification = Preferences.read("notif_links_requests_hd", true);
            } else {
                Logs.error(TAG, "Disabled 9");
                paintNotification = Preferences.read("notif_movie", true);
            }
        }

        // The global switch overrides the category toggles above, but the coins block below
        // assigns paintNotification again, and no_action pushes skip this flag at the final check.
        if (Preferences.read("disable_all_notifications", false)) {
            Logs.error(TAG, "Disabled 10");
            Logs.verbose(TAG, "Disable all notifications by setting");
            paintNotification = false;
        }

        // The coin balance updates whether or not the notification is drawn; it is drawn only when
        // extra_data is "1".
        if (pushActionHandler.action.equals("coins")) {
            Logs.error(TAG, "Disabled 11");
            if(YpApp.isAdsDisabled()) return;

            paintNotification = pushActionHandler.extraData.equals("1");

            // On API 21 and above, the coin icon replaces the default small icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setSmallIcon(R.drawable.ic_coins_white_24dp);
            } else {
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_stat_pv_png));
            }

            try {
                // "-0" writes 0 to "mcr"; any other id is parsed as the coin count, e.g. "25"
                // becomes setCoins(25, false, true). A non-numeric id skips both the update and
                // the EventBus post.
                if(pushActionHandler.actionId.equals("-0")) {
                    ExpirablePreferences.write("mcr", 0);
                } else {
                    AdFactory.setCoins(Integer.parseInt(pushActionHandler.actionId), false, true);
                }
                // Posts the string "coins" so EventBus subscribers can refresh the balance.
                EventBus.getDefault().post("coins");
            } catch (NumberFormatException ne) {
                ne.printStackTrace();
            }
        }

        Logs.verbose(TAG, "paintNotification: " + paintNotification);

        // no_action pushes are drawn even when paintNotification is false.
        if (paintNotification || pushActionHandler.action.equals("no_action")) {

            if (TextUtils.isEmpty(pushActionHandler.picture) || pushActionHandler.picture.equals("http://")) {
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(pushActionHandler.subtitle));
            } else {
                Bitmap myBitmap = null;

                try {
                    // submit(300, 300).get() blocks this thread until Glide has decoded the image;
                    // any exception leaves myBitmap null.
                    myBitmap = Glide.with(this).asBitmap().load(pushActionHandler.picture).submit(300, 300).get();
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError oom) {
                    notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(pushActionHandler.subtitle));
                }

                Logs.verbose(TAG, "Picture: " + pushActionHandler.picture + " sin resize");

                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(myBitmap)
                        .setBigContentTitle(pushActionHandler.title)
                        .setSummaryText(pushActionHandler.subtitle)
                );
            }


            if (!pushActionHandler.action.equals("no_action")) {
                // Adds a shortcut to the settings screen, with request code taken from the current
                // millisecond clock so each notification gets its own PendingIntent.
                final Intent intent = new Intent(TallezaUtilities.context, SettingsActivity.class);
                intent.putExtra("jump_to_position", 18);

                final PendingIntent pendingIntent = PendingIntent.getActivity(
                        TallezaUtilities.context,
                        (int) System.currentTimeMillis(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

                notificationBuilder.addAction(R.drawable.update_manager_ic_action_settings, "Gestionar notificaciones", pendingIntent);
            }

            // The handler keeps the id used to post the notification.
            pushActionHandler.notificationId = notificationId;

            // The summary shares the channel and group key, so the system bundles this group's
            // notifications under it.
            NotificationCompat.Builder notificationBuilderSummary = new NotificationCompat.Builder(this, channelId)
                    .setContentTitle(pushActionHandler.title)
                    .setContentText(pushActionHandler.subtitle)
                    .setSmallIcon(R.drawable.ic_stat_pv_png)
                    .setGroupSummary(true)
                    .setGroup(notificationGroup);

            // The summary is posted under the group's hash id, and the notification itself under
            // the time-based id computed at the start.
            notificationManager.notify(notificationGroup.hashCode(), notificationBuilderSummary.build());
            notificationManager.notify(pushActionHandler.notificationId, notificationBuilder.build());

            Logs.verbose(TAG, "Pintamos la push");
        }
    }
    /** Subscribes the topics of this install and of the signed-in user. */
    public static void start() {
        subscribeDefaultTopics();
        // The per-user topic is joined only when UserSession reports a logged-in user.
        if (UserSession.isLoggedIn()) subscribeMuUser(UserSession.getCurrent().userId);
    }

    /** Leaves the topic of an action, e.g. "maintenance" before the app data is wiped. */
    public static void handleAction(String topic) {
        // Only leaves the topic and changes no stored preference flags.
        unsubscribeTopic(topic);
    }

    /** The plan's topic: subscribers get the YouPass pushes, the others the free ones. */
    public static void showNotification(int plan) {
        // Any positive plan selects the paid topic; zero or a negative value selects the free one.
        if (plan > 0) subscribeYoupass();
        else subscribeFree();
    }

    /**
     * Same as subscribeMovie, including the "nmlrq_" preference write.
     */
    public static void subscribeLinkRequest(String movieId) {
        subscribeMovie(movieId);
    }
}
