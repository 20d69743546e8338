/*
 * Checks the files index that DataBaseModel builds from the app's assets, and when onUpgrade
 * rebuilds it, reading rows with raw SQL by type and parent.
 */
package drarorel.palmeralabs.com.temaplatestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseModelTest {

    private static List<String> uris(SQLiteDatabase db, String type, String parent) {
        List<String> uris = new ArrayList<String>();
        Cursor c = db.rawQuery("SELECT uri FROM files WHERE type = ? AND parent = ?", new String[]{type, parent});
        while (c.moveToNext()) uris.add(c.getString(0));
        c.close();
        return uris;
    }

    @Test
    public void theIndexIsBuiltByWalkingTheAssets() {
        SQLiteDatabase db = DataBaseModel.newInstance(PLApplication.getAppContext()).getReadableDatabase();

        // Top-level assets are indexed as files with parent "", and each URI is the provider root
        // plus the asset name.
        List<String> files = uris(db, "file", "");
        assertTrue(files.contains(BuildConfig.CONTENT_PROVIDER_URI + "turkey.png"));
        assertTrue(files.contains(BuildConfig.CONTENT_PROVIDER_URI + "pie.png"));
        assertTrue(files.contains(BuildConfig.CONTENT_PROVIDER_URI + "leaf.png"));
        // The main folder's own row has parent "" and the bare provider root as its URI.
        assertTrue(uris(db, "folder", "").contains(BuildConfig.CONTENT_PROVIDER_URI));
    }

    @Test
    public void theIndexIsRebuiltOnlyWhenTheVersionChanges() {
        DataBaseModel model = DataBaseModel.newInstance(PLApplication.getAppContext());
        SQLiteDatabase db = model.getWritableDatabase();
        long built = DatabaseUtils.queryNumEntries(db, DataBaseModel.TABLE_FILES);
        // Adds one row that the asset walk would not make, so a rebuild shows up as the count
        // dropping back.
        Stickers.index("stale.png", "", DataBaseModel.TYPE_FILE.FILE);

        // Equal old and new versions leave the table alone: with N rows built, the count stays at
        // N + 1.
        model.onUpgrade(db, BuildConfig.DATABASE_VERSION, BuildConfig.DATABASE_VERSION);
        assertEquals(built + 1, DatabaseUtils.queryNumEntries(db, DataBaseModel.TABLE_FILES));

        // A lower old version rebuilds from the assets, which drops the stale row and brings the
        // count back to N.
        model.onUpgrade(db, BuildConfig.DATABASE_VERSION - 1, BuildConfig.DATABASE_VERSION);
        assertEquals(built, DatabaseUtils.queryNumEntries(db, DataBaseModel.TABLE_FILES));
    }
}
