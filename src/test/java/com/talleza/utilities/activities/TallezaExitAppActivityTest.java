/*
 * Verifies that Application.finishApplication starts TallezaExitAppActivity with
 * FLAG_ACTIVITY_CLEAR_TASK, and that the activity is finishing as soon as it is created; together
 * these end the app's task.
 */
package com.talleza.utilities.activities;

import android.app.Activity;
import android.content.Intent;

import com.talleza.utilities.Application;
import com.talleza.utilities.TallezaMultimediaApplication;
import com.talleza.utilities.TallezaUtilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class TallezaExitAppActivityTest {

    @Test
    public void finishingTheApplicationClosesItsTask() {
        Application.finishApplication(TallezaUtilities.context);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TallezaExitAppActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TASK clears the task's existing activities before the exit screen starts; without
        // it the back stack would remain.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Building from the captured intent replays the real launch, and create() alone must
        // already leave the activity finishing.
        Activity exit = Robolectric.buildActivity(TallezaExitAppActivity.class, started).create().get();
        assertTrue(exit.isFinishing());
    }
}
