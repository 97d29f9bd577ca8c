package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The stored links that the see-later list and the downloads read back by id.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieLinkTest {

    @Test
    public void fromIdReadsTheStoredLinkOrNothing() {
        Database.init();
        // The database outlives a test's application, like a process outlives its screens.
        Database.getInstance().execute("DELETE FROM movies_links");
        // The values bind in column order, and downloadable is stored as 1 so that it reads back
        // as true.
        Database.getInstance().execute("INSERT INTO movies_links (id, movie_id, number, title, quality, downloadable, server_id)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[]{1011, "101", 1, "1 - Latino", "HD", 1, 2});

        MovieLink link = MovieLink.fromId(1011);

        assertEquals("101", link.movieId);
        assertEquals("1 - Latino", link.title);
        assertEquals(1, link.number);
        assertEquals(2, link.serverId);
        assertTrue(link.downloadable);
        // An id with no row gives null, not an empty link.
        assertNull(MovieLink.fromId(1012));
    }
}
