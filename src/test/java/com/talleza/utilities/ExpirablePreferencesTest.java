/*
 * Tests ExpirablePreferences: a value written with a lifetime in seconds reads back until it
 * lapses and then yields the caller's default, while a write without a lifetime persists.
 */
package com.talleza.utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class ExpirablePreferencesTest {

    @Test
    public void aValueWithATimeToLiveReadsAsTheDefaultOnceItHasPassed() throws Exception {
        ExpirablePreferences.write("can_check", false, 1);
        ExpirablePreferences.write("mcr", 5);

        assertFalse(ExpirablePreferences.read("can_check", true));
        // Sleeping 1100 ms passes the one-second lifetime, so read returns the supplied default
        // true instead of the stored false.
        Thread.sleep(1100);
        assertTrue(ExpirablePreferences.read("can_check", true));
        // The value written without a lifetime still reads back after the sleep.
        assertEquals(5, ExpirablePreferences.read("mcr", 0));
    }

    @Test
    public void aWriteWithoutTimeToLiveKeepsTheValue() throws Exception {
        ExpirablePreferences.write("can_check", false, 1);
        // Rewriting the same key without a lifetime must drop the earlier expiry, so the value is
        // still false after the sleep.
        ExpirablePreferences.write("can_check", false);
        Thread.sleep(1100);

        assertFalse(ExpirablePreferences.read("can_check", true));
    }
}
