/*
 * Builds the folder list without a LoaderManager by chaining two loaders by hand, each handing off
 * through a listener that is registered before it is forced.
 */
package drarorel.palmeralabs.com.temaplatestickers.View;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadContentStickers;
import drarorel.palmeralabs.com.temaplatestickers.View.Loaders.LoadStickers;

/**
 * The sticker screen. LoadStickers runs first and LoadContentStickers after it has delivered, so
 * that the two append to the shared lists one after the other; then the folder names are listed.
 */
public class StickerActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LoadContentStickers loadContentStickers = new LoadContentStickers(this);
        // The adapter is set whatever the loader delivers, so with no provider answering the
        // screen still gets an empty list.
        loadContentStickers.registerListener(1, (loader, data) -> setListAdapter(
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, PLApplication.folders_list)));
        LoadStickers loadStickers = new LoadStickers(this);
        // The loaders do nothing on start, so they are forced.
        loadStickers.registerListener(0, (loader, data) -> loadContentStickers.forceLoad());
        // Both listeners are registered before this call because a forced load delivers only to a
        // listener already in place.
        loadStickers.forceLoad();
    }
}
