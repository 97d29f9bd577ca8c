/*
 * Robolectric tests of the title details screen. Each test starts a local backend through
 * AppLauncher and configures the utilities library and the database. It then builds MovieActivity
 * either straight from an intent carrying movie_id or by tapping the first row of the signed-in
 * home. The screen fills in asynchronously, so every check goes through waitFor, which idles the
 * main looper until a condition holds or twenty seconds pass. The static helpers openFirstTitle,
 * waitFor and find are also imported by the other activity tests. The after step restores ad fill
 * and stops the backend, so a no-fill set by one test does not carry into the next.
 */
package mx.obbevo.activities;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.auth.FirebaseUser;
import com.talleza.utilities.TallezaUtilities;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import mx.obbevo.AppLauncher;
import mx.obbevo.R;
import mx.obbevo.YpApp;
import unnamed.Database;
import xin.adroller.views.AdViewCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The details screen of a title from the backend: its header and its links by quality; a quality
 * opens its links. Its banner, and its related titles with a native ad card.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieActivityTest {
    /**
     * Started fresh before each test and stopped after it; AppLauncher.stop needs this handle to
     * shut the server down.
     */
    private Backend backend;

    @Before
    public void start() throws Exception {
        backend = AppLauncher.startBackend();
        // Set up here directly because the first test builds MovieActivity straight from an
        // intent, without going through the launcher path.
        TallezaUtilities.init(YpApp.buildConfiguration(RuntimeEnvironment.getApplication()));
        Database.getInstance().initialize();
    }

    @After
    public void stop() {
        // Turns off the no-fill switch that the banner test sets, so later tests get ad fill again
        // even if that test failed midway.
        MobileAds.setNoFill(false);
        AppLauncher.stop(backend);
    }

    @Test
    public void showsTheMovieWithItsLinksAndOpensAQuality() throws Exception {
        // Title 101 is the one whose header reads El último tren and whose qualities include HD
        // and SD.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieActivity.class).putExtra("movie_id", "101");
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, intent).setup().get();
        // The title arrives asynchronously, so the test waits for the adapter to be set before
        // touching the list.
        waitFor(() -> activity.adapter != null);
        // Scrolling to position 2 makes the RecyclerView bind the quality rows; rows that are not
        // bound have no views for find to reach.
        activity.list.scrollToPosition(2);
        waitFor(() -> find(activity.list, "HD") != null);

        View root = activity.getWindow().getDecorView();
        assertTrue(AppLauncher.texts(root).contains("El último tren"));
        assertNotNull(find(activity.list, "SD"));

        ((View) find(activity.list, "HD").getParent().getParent()).performClick();
        // The click on the HD label's grandparent, the clickable row, must start the links screen;
        // getNextStartedActivity takes that intent from the shadow.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieLinksActivity.class.getName(), next.getComponent().getClassName());
        // The quality label travels as the title extra, and the movie id is passed through
        // unchanged.
        assertEquals("HD", next.getStringExtra("title"));
        assertEquals("101", next.getStringExtra("movie_id"));

        // The screen's interstitial lets the back press through.
        assertNotNull(activity.hybridInterstitial);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsItsBannerFromTheFirstNetworkOfTheUnitOrTheNextWhenItHasNoFill() throws Exception {
        // Uses the full launcher path with a signed-in user, so the home's first row is the title
        // that openFirstTitle opens.
        Activity home = AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false);
        MovieActivity first = openFirstTitle(home);
        // A banner child appears only once an ad network has answered, so the count is polled.
        waitFor(() -> first.banner.getChildCount() > 0);
        assertTrue(first.banner.isShown());
        assertTrue(first.banner.getChildAt(0) instanceof UnifiedNativeAdView);

        // With no fill, the unit's first network gives nothing, so the second screen's banner must
        // be the next network's banner view.
        MobileAds.setNoFill(true);
        MovieActivity next = openFirstTitle(home);
        waitFor(() -> next.banner.getChildCount() > 0);
        assertTrue(next.banner.getChildAt(0) instanceof com.startapp.sdk.ads.banner.Banner);
    }

    @Test
    public void showsTheRelatedTitlesWithANativeAdCard() throws Exception {
        // Row 3 of the details list holds the related titles and the native ad card.
        MovieActivity activity = openFirstTitle(AppLauncher.start(new FirebaseUser("google.com", "g-ana-7", "ana@example.com", "Ana", null), false));
        activity.list.scrollToPosition(3);
        // findViewHolderForAdapterPosition returns null until the scrolled row is laid out, so it
        // is polled rather than read once.
        waitFor(() -> activity.list.findViewHolderForAdapterPosition(3) != null);
        View row = activity.list.findViewHolderForAdapterPosition(3).itemView;
        // The native ad's title being shown marks the ad as bound into the row.
        waitFor(() -> row.findViewById(R.id.nativeAdTitle).isShown());
        RecyclerView related = row.findViewById(R.id.related);
        assertTrue(related.isShown());
        // The backend data gives title 101 exactly two related titles.
        assertEquals(2, related.getAdapter().getItemCount());
        assertEquals(1, AdViewCard.getContainer(row.findViewById(R.id.adViewCard)).getChildCount());
    }

    /** The details screen of the home's first title (101, with related titles). */
    public static MovieActivity openFirstTitle(Activity home) throws Exception {
        // Tapping row 0 of the home only records the intent on the shadow; Robolectric does not
        // launch it, so the activity is built from that intent by hand.
        AppLauncher.homeList(home.getWindow().getDecorView()).findViewHolderForAdapterPosition(0).itemView.performClick();
        MovieActivity activity = Robolectric.buildActivity(MovieActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> activity.adapter != null);
        return activity;
    }

    /**
     * Polls the condition, idling the main looper between checks so that posted callbacks run, and
     * sleeping 20 ms so that background threads can progress. It gives up after 20000 ms and then
     * asserts the condition once more, so a timeout fails the test instead of returning quietly.
     */
    public static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The text view with the text, under the view. */
    public static TextView find(View view, String text) {
        // Depth-first search in child order that returns the first match; contentEquals compares
        // the characters of the CharSequence, so styled text with the same characters matches too.
        // Returns null when nothing under the view matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
