/*
 * Runs the app's real start sequence in-process and prints the result, asserting nothing.
 */
package drarorel.palmeralabs.com.flavorstickers;

import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;

import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.Stickers;
import drarorel.palmeralabs.com.temaplatestickers.View.StickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as the Android launcher would, under Robolectric: App, then the StickerActivity
 * intent that App started. Prints each folder that the sticker screen lists with its content URI.
 * The README's start command runs it; the plain test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws InterruptedException {
        App app = Robolectric.setupActivity(App.class);
        // The screen is built from the very intent App started rather than a blank one, so it
        // receives whatever App put in that intent.
        StickerActivity screen = Robolectric.buildActivity(StickerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The list arrives only after both loaders have delivered, so the adapter is read only
        // after this wait.
        Stickers.awaitList(screen);

        ListAdapter folders = screen.getListAdapter();
        for (int i = 0; i < folders.getCount(); i++) {
            // One index i reads both lists because the loaders fill folders_list and
            // uri_content_list in step.
            System.out.println("FOLDER " + folders.getItem(i) + " -> " + PLApplication.uri_content_list.get(i));
        }
    }
}
