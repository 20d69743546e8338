/*
 * Shared by the tests to seed index rows directly and to wait for the asynchronous sticker screen.
 */
package drarorel.palmeralabs.com.temaplatestickers;

import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;

/**
 * Test helpers: rows put into the index through DataBaseModel's database, and a bounded wait for
 * the sticker screen's loaders.
 */
public final class Stickers {

    public static void index(String name, String parent, DataBaseModel.TYPE_FILE type) {
        SQLiteDatabase db = DataBaseModel.newInstance(PLApplication.getAppContext()).getWritableDatabase();
        // The URI joins the provider root, the parent and the name with a slash, so "hat.png"
        // under "stickers" gets the root plus "stickers/hat.png".
        db.execSQL("INSERT INTO files (file_name, parent, uri, type) VALUES (?, ?, ?, ?)",
                new Object[]{name, parent, BuildConfig.CONTENT_PROVIDER_URI + parent + "/" + name, type.getValue()});
    }

    /** Idles the main looper until the screen lists its folders, for at most ten seconds. */
    public static void awaitList(ListActivity activity) throws InterruptedException {
        for (int i = 0; i < 1000 && activity.getListAdapter() == null; i++) {
            // Each pass runs whatever has been posted to the main looper and then sleeps 10 ms; if
            // the loop gives up, the method simply returns and the caller's own checks fail.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
