/*
 * Robolectric tests for WallpaperDatabase on the test application. They cover what updateLiked
 * returns and leaves behind for each kind of row, insert on a duplicate id, the downloaded list
 * filtering rows by file on disk, and lookups of a missing id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrovik.neymarwallpaperhd.base.model.WallpaperModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDatabaseTest {
    /**
     * Each test instance gets a new database object built on the Robolectric application context.
     */
    private final WallpaperDatabase database = new WallpaperDatabase(RuntimeEnvironment.getApplication());

    /** A wallpaper as the detail screen hands it over: its favourite flag already set. */
    private static WallpaperModel model(long id, String name, boolean downloaded, boolean favourite) {
        WallpaperModel model = new WallpaperModel();
        model.setFavourite(favourite);
        model.setWallpaperId(id);
        model.setName(name);
        // The URL is built from the id; for example, id 4 gives a URL ending in w4.jpg.
        model.setImageUrl("http://127.0.0.1/images/w" + id + ".jpg");
        model.setDownloaded(downloaded);
        return model;
    }

    @Test
    public void updateLikedInsertsKeepsDownloadedRowsAndDeletesTheRest() {
        // Unliking an id that has no row returns 0 and writes nothing.
        assertEquals(0, database.updateLiked(model(1, "a", false, false), false));
        assertFalse(database.exists("1"));

        // Liking a new id returns 1 and inserts a liked row; liking it again also returns 1.
        assertEquals(1, database.updateLiked(model(1, "a", false, true), true));
        assertTrue(database.isLiked("1"));
        // liking an existing row updates it in place
        assertEquals(1, database.updateLiked(model(1, "renamed", false, true), true));
        assertEquals("renamed", database.findById("1").getName());
        // Unliking a liked row that is not downloaded returns 3 and deletes the row.
        assertEquals(3, database.updateLiked(model(1, "a", false, false), false));
        assertFalse(database.exists("1"));

        database.insert(model(2, "b", true, false));
        // For a downloaded row, liking and unliking both return 2 and keep the row, changing only
        // its liked flag.
        assertEquals(2, database.updateLiked(model(2, "b", true, true), true));
        assertTrue(database.isLiked("2"));
        assertEquals(2, database.updateLiked(model(2, "b", true, false), false));
        assertTrue(database.exists("2"));
        assertFalse(database.isLiked("2"));

        // a row neither liked nor downloaded becomes liked
        database.insert(model(6, "c", false, false));
        assertEquals(1, database.updateLiked(model(6, "c", false, true), true));
        assertTrue(database.isLiked("6"));
    }

    @Test
    public void insertOfAnExistingIdLeavesTheRow() {
        database.insert(model(3, "first", true, false));
        // The second insert with id 3 changes neither the name nor the downloaded flag.
        database.insert(model(3, "second", false, false));
        assertEquals("first", database.findById("3").getName());
        assertTrue(database.isDownloaded("3"));
    }

    @Test
    public void downloadedListDropsRowsWhoseFileIsGone() throws Exception {
        database.insert(model(4, "kept", true, false));
        database.insert(model(5, "gone", true, false));
        // Only wall_4.jpg is created, so of the two downloaded rows only id 4 is listed.
        assertTrue(new File(WallpaperDownloader.getDownloadFolder(), "wall_4.jpg").createNewFile());
        assertEquals(1, database.getDownloadedWallpapers().size());
        assertEquals(4, database.getDownloadedWallpapers().get(0).getWallpaperId());
        // the stored flag alone still says downloaded
        assertTrue(database.isDownloaded("5"));
    }

    @Test
    public void missingIdIsNotLikedAndNotFound() {
        // An id with no row reports not liked, and findById gives null for it.
        assertFalse(database.isLiked("99"));
        assertNull(database.findById("99"));
    }
}
