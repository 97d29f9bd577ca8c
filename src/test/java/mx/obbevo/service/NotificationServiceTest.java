/*
 * Runs the app's push handling under Robolectric against a local HTTP backend. Each test sends a
 * data push through FirebaseMessaging and then inspects the shadow NotificationManager. Setup
 * order matters: the backend is started and its URL written to preferences before the utilities
 * are initialised, and the splash fetch and sign-in run before NotificationService.start. A topic
 * push must post a notification carrying the push's title and subtitle. A user-action push must
 * refresh follows from the backend without posting anything.
 */
package mx.obbevo.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.talleza.utilities.Preferences;
import com.talleza.utilities.TallezaUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.CatalogueHandler;
import mx.obbevo.YpApp;
import unnamed.ApiUrls;
import unnamed.Movie;
import unnamed.ServerApi;
import unnamed.ServerApiTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes as Firebase Messaging delivers them to the app's messaging service.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {
    private Backend backend;
    /**
     * One handler serves both /api/ and /live/, so data a test seeds here is what the app fetches
     * from either path.
     */
    private CatalogueHandler catalogue;
    private Context app;

    @Before
    public void startBackend() throws Exception {
        catalogue = new CatalogueHandler();
        backend = Backend.start().handle("/api/", catalogue).handle("/live/", catalogue);
        // The setting holds the backend URL plus a trailing "/", so paths the app appends resolve
        // under it.
        Preferences.write(ApiUrls.BASE_URL_SETTING, backend.url() + "/");
        app = RuntimeEnvironment.getApplication();
        TallezaUtilities.init(YpApp.buildConfiguration(app));
        // Store is cleared before the splash fetch and sign-in, so no state from an earlier test
        // carries over.
        ServerApiTest.clearStore();
        ServerApi.fetchSplash();
        ServerApiTest.signIn("g-ana-7");
        NotificationService.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Builds a data map with a fixed title and subtitle plus the given action and action_id, and
     * returns FirebaseMessaging's result, which every test asserts is true.
     */
    private boolean send(String from, String action, String actionId) throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("title", "Lo más visto");
        data.put("subtitle", "Las películas de la semana");
        data.put("action", action);
        data.put("action_id", actionId);
        return FirebaseMessaging.getInstance().send(app, from, data);
    }

    @Test
    public void topicPushIsShownAsNotification() throws Exception {
        assertTrue(send("/topics/ranking_all", "ranking", ""));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean shown = false;
        // shown turns true if any notification has both the title and the text; the |= keeps it
        // true once a match is found.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            shown |= "Lo más visto".equals(notification.extras.getString(Notification.EXTRA_TITLE))
                    && "Las películas de la semana".equals(notification.extras.getString(Notification.EXTRA_TEXT));
        }
        assertTrue(shown);
    }

    @Test
    public void userActionSyncsFollowsSilently() throws Exception {
        // Seeds follows list "7" with movie "103" on the backend; the same "7" is passed as the
        // push's action_id below.
        catalogue.list("7", "follows").add("103");

        assertTrue(send("/topics/user_actions", "update_follows", "7"));

        assertTrue(Movie.isFollowed("103"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Zero notifications shows the action push was handled without anything being posted.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
