/*
 * Checks DiskCache entries written with and without a lifetime, all through the shared
 * DiskCache.get() instance.
 */
package com.talleza.utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = TallezaMultimediaApplication.class)
public class DiskCacheTest {

    @Test
    public void entriesReadBackUntilTheirTimeToLivePasses() throws Exception {
        // The value mixes JSON and a newline so the read-back proves the text survives unchanged;
        // the trailing 1 is a one-second lifetime.
        DiskCache.get().put("splash_model", "{\"a\":1}\nsecond line", 1);
        DiskCache.get().put("dialog", false);

        assertEquals("{\"a\":1}\nsecond line", DiskCache.get().getAsString("splash_model"));
        // 1100 ms passes the one-second lifetime with a margin; afterwards the string reads as
        // null while the entry stored without a lifetime stays.
        Thread.sleep(1100);
        assertNull(DiskCache.get().getAsString("splash_model"));
        assertFalse(DiskCache.get().getAsBoolean("dialog", true));
        // remove returns true for a key that exists, after which the boolean read falls back to
        // the default true.
        assertTrue(DiskCache.get().remove("dialog"));
        assertTrue(DiskCache.get().getAsBoolean("dialog", true));
    }
}
