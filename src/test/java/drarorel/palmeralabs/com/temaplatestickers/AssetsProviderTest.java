/*
 * Seeds the index with a small folder tree and checks which names each provider path returns,
 * asking through the content resolver as another app would.
 */
package drarorel.palmeralabs.com.temaplatestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssetsProviderTest {

    private static List<String> names(String path) {
        Cursor c = PLApplication.getAppContext().getContentResolver()
                .query(Uri.parse(BuildConfig.CONTENT_PROVIDER_URI + path), null, null, null, null);
        // The provider returns no cursor for a path it does not know, and this helper reports that
        // as null.
        if (c == null) return null;
        List<String> names = new ArrayList<String>();
        while (c.moveToNext()) names.add(c.getString(c.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE)));
        c.close();
        return names;
    }

    @Test
    public void answersFilesAndFoldersByTheirParent() {
        // The tree built here: stickers holds hat.png and the folder cats, and cats holds cat.png.
        Stickers.index("stickers", "", DataBaseModel.TYPE_FILE.FOLDER);
        Stickers.index("hat.png", "stickers", DataBaseModel.TYPE_FILE.FILE);
        Stickers.index("cats", "stickers", DataBaseModel.TYPE_FILE.FOLDER);
        Stickers.index("cat.png", "cats", DataBaseModel.TYPE_FILE.FILE);

        // Plain "files" lists the main folder, parent "", which holds assets such as turkey.png
        // but not hat.png.
        List<String> main = names("files");
        assertTrue(main.contains("turkey.png"));
        assertFalse(main.contains("hat.png"));
        assertEquals(List.of("hat.png"), names("stickers/files"));
        assertEquals(List.of("cats"), names("stickers/folders"));
        // A bare "folders" uses the default parent "stickers", so it returns the same rows as
        // "stickers/folders".
        assertEquals(List.of("cats"), names("folders"));
        assertEquals(List.of("cat.png"), names("cats/files"));
        assertNull(names("stickers"));
    }
}
