/*
 * Checks two Bolts continuations under Robolectric. ObjectListMapper turns a finished whenAll into
 * the list of its tasks' results, in the order given. ContextFactory navigates an AppLink from an
 * Activity. The second test builds a link with an empty target list, so navigation must fall back
 * to the web URL, and then reads the started intent from the activity's shadow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import bolts.AppLink;
import bolts.AppLinkNavigation;
import bolts.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** The Bolts copies: the continuations map a task's result as Bolts' own do. */
@RunWith(RobolectricTestRunner.class)
public class ObjectListMapperTest {

    @Test
    public void theResultsOfAllTasksAreListedInOrder() throws Exception {
        Collection<Task<?>> tasks = Arrays.<Task<?>>asList(Task.forResult("a"), Task.forResult(2));
        // The mapper gets the same collection as whenAll so it can read each task's result in that
        // order; a String and an Integer show that the list holds mixed types.
        Task<List<?>> all = Task.whenAll(tasks).onSuccess(new ObjectListMapper(tasks));
        all.waitForCompletion();
        assertEquals(Arrays.asList("a", 2), all.getResult());

        Collection<Task<?>> none = Collections.emptyList();
        // An empty collection completes at once and maps to an empty list, not to null.
        assertTrue(Task.whenAll(none).onSuccess(new ObjectListMapper(none)).getResult().isEmpty());
    }

    @Test
    public void anAppLinkWithNoAppTargetOpensItsWebUrl() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppLink link = new AppLink(Uri.parse("http://127.0.0.1/title/7"), Collections.<AppLink.Target>emptyList(),
                Uri.parse("http://127.0.0.1/web/7"));

        Task<AppLinkNavigation.NavigationResult> navigation = Task.forResult(link).onSuccess(new ContextFactory(activity));
        navigation.waitForCompletion();

        assertEquals(AppLinkNavigation.NavigationResult.WEB, navigation.getResult());
        // getNextStartedActivity pops the intent fired by the WEB fallback; its path must be the
        // web URL's path, not the link's own path.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("/web/7", started.getData().getPath());
    }
}
