/*
 * Runs the sticker screen against a seeded index and checks the two shared lists it fills, in
 * order and aligned: for this app alone, with a second sticker app installed, and with no provider
 * answering. Every test starts from cleared statics and registers a provider subclass that records
 * each cursor it hands out, so the test can check that the loaders closed them all.
 */
package drarorel.palmeralabs.com.temaplatestickers.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.ContentProvider.AssetsProvider;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.R;
import drarorel.palmeralabs.com.temaplatestickers.Stickers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    /**
     * Authority of the second sticker app's provider, used only in the installed-app test.
     */
    private static final String OTHER = "palmeralabs.template.com.ContentProvider.AssetsProvider.app_other";
    private static final String OWN = BuildConfig.CONTENT_PROVIDER_URI;

    /**
     * Expected folder names and their URIs, added in pairs through expect so that index i of one
     * list matches index i of the other.
     */
    private final List<String> folders = new ArrayList<String>();
    private final List<String> uris = new ArrayList<String>();

    /** The assets provider, keeping each cursor that it answers; or, when absent, answering null. */
    public static class KeepingProvider extends AssetsProvider {
        /**
         * Static so the test can reach it without a handle on the instance that Robolectric
         * creates; it is cleared before each test.
         */
        static final List<Cursor> answered = new ArrayList<Cursor>();
        static boolean absent;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // With absent set, every path gets null, as if no provider answered.
            if (absent) return null;
            Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);
            answered.add(cursor);
            return cursor;
        }
    }

    @Before
    public void indexStickerFolders() {
        // Shared statics are reset first so that nothing from an earlier test leaks into the
        // expected lists.
        KeepingProvider.answered.clear();
        KeepingProvider.absent = false;
        Robolectric.setupContentProvider(KeepingProvider.class, OWN.substring(10, OWN.length() - 1));
        PLApplication.folders_list.clear();
        PLApplication.uri_content_list.clear();
        Stickers.index("hat.png", "stickers", DataBaseModel.TYPE_FILE.FILE);
        Stickers.index("cats", "stickers", DataBaseModel.TYPE_FILE.FOLDER);
        Stickers.index("cat.png", "cats", DataBaseModel.TYPE_FILE.FILE);
        Stickers.index("empty", "stickers", DataBaseModel.TYPE_FILE.FOLDER);
        // Expected for this app: the main folder under the app's name, stickers under
        // gccl_app_name, then cats; empty is left out because it holds no files.
        expect(PLApplication.getStringPL(R.string.app_name), OWN + "files");
        expect(PLApplication.getStringPL(R.string.gccl_app_name), OWN + "stickers/files");
        expect("cats", OWN + "cats/files");
    }

    private void expect(String folder, String uri) {
        folders.add(folder);
        uris.add(uri);
    }

    private void assertListed() throws InterruptedException {
        StickerActivity activity = Robolectric.setupActivity(StickerActivity.class);
        Stickers.awaitList(activity);

        assertEquals(folders, PLApplication.folders_list);
        assertEquals(uris, PLApplication.uri_content_list);
        assertEquals(folders.size(), activity.getListAdapter().getCount());
        assertEquals(folders.get(folders.size() - 1), activity.getListAdapter().getItem(folders.size() - 1));
        // Every cursor the provider handed out must have been closed by the loaders.
        for (Cursor cursor : KeepingProvider.answered) assertTrue(cursor.isClosed());
    }

    @Test
    public void listsThisAppsNonEmptyFolders() throws InterruptedException {
        assertListed();
    }

    @Test
    public void listsOtherStickerAppsFoldersAfterThisAppsOwn() throws InterruptedException {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other_stickers";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.nonLocalizedLabel = "Other Stickers";
        ProviderInfo provider = new ProviderInfo();
        provider.authority = OTHER;
        provider.packageName = other.packageName;
        provider.name = AssetsProvider.class.getName();
        other.providers = new ProviderInfo[]{provider};
        shadowOf(PLApplication.getAppContext().getPackageManager()).installPackage(other);
        // Installing the package makes the app discoverable with its label and provider, and
        // registering the provider makes its authority answer queries.
        Robolectric.setupContentProvider(KeepingProvider.class, OTHER);
        // The other app's provider answers from the same index; its folders are listed unchecked.
        expect("Other Stickers", "content://" + OTHER + "/files");
        // The other app's main folder and its stickers folder both show its label, Other Stickers.
        expect("Other Stickers", "content://" + OTHER + "/stickers/files");
        expect("cats", "content://" + OTHER + "/cats/files");
        expect("empty", "content://" + OTHER + "/empty/files");

        assertListed();
    }

    @Test
    public void listsNothingWhenTheProviderIsAbsent() throws InterruptedException {
        KeepingProvider.absent = true;
        StickerActivity activity = Robolectric.setupActivity(StickerActivity.class);
        Stickers.awaitList(activity);

        // The screen still gets an adapter, so the wait ends, but the adapter holds no folders.
        assertEquals(0, activity.getListAdapter().getCount());
    }
}
