/*
 * Background loader that builds the sticker list for this app's own content provider. It probes
 * the main "files" path, then "stickers/files", then each folder listed under "folders". Each
 * source is kept only if its query returns rows. Display names and URIs are added in matching
 * pairs to local lists. The lists are published to PLApplication's shared static lists and
 * returned in a map keyed "folder" and "uri".
 */
package drarorel.palmeralabs.com.temaplatestickers.View.Loaders;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;
import drarorel.palmeralabs.com.temaplatestickers.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LoadStickers extends AsyncTaskLoader<HashMap<String, ArrayList<String>>> {

    Context mContext;

    private ArrayList<String> folders_list = new ArrayList<String>();
    private ArrayList<String> uri_content_list = new ArrayList<String>();
    private HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();

    public LoadStickers(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public HashMap<String, ArrayList<String>> loadInBackground() {
        // The cache guard only works after a non-empty result. An empty scan is repeated, and its
        // results are appended again on every later load.
        if (folders_list.size() > 0) return map;
        load_folders();
        PLApplication.folders_list.addAll(folders_list);
        PLApplication.uri_content_list.addAll(uri_content_list);

        map.put("folder", folders_list);
        map.put("uri", uri_content_list);
        return map;
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
    }

    public void load_folders() {

        String uri = null;
        System.out.println("BuildConfig.CONTENT_PROVIDER_URI________________________---" + BuildConfig.CONTENT_PROVIDER_URI);
        /*APP MAIN FOLDER*/
        uri = BuildConfig.CONTENT_PROVIDER_URI + "files";
        Cursor c = PLApplication.getAppContext().getContentResolver().query(Uri.parse(uri), null, null, null, null);
        // The main folder is labelled with the app_name string resource.
        if (c != null && c.getCount() > 0) {
            folders_list.add(PLApplication.getStringPL(R.string.app_name));
            uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI + "files");
        }
        if (c != null) c.close();

        uri = BuildConfig.CONTENT_PROVIDER_URI + "stickers/files";
        c = PLApplication.getAppContext().getContentResolver().query(Uri.parse(uri), null, null, null, null);
        if (c != null) {
            if (c.getCount() > 0) {
                // The stickers path gets the gccl_app_name label instead, so two sources can show
                // under different names.
                folders_list.add(PLApplication.getStringPL(R.string.gccl_app_name));
                uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI + "stickers/files");
            }
            c.close();
        }

        // Unlike LoadContentStickers, this reads "folders" at the provider root, not
        // "stickers/folders".
        uri = BuildConfig.CONTENT_PROVIDER_URI + "folders";

        Cursor cursor = PLApplication.getAppContext().getContentResolver().query(Uri.parse(uri), null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {

                int name_column = cursor.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE);
                // The do-while is valid because getCount() > 0 guarantees a first row. Each row
                // must have a file_name column.
                cursor.moveToFirst();
                do {
                    String _name_folder = cursor.getString(name_column);
                    uri = BuildConfig.CONTENT_PROVIDER_URI + _name_folder + "/files";
                    // Each folder is probed separately, and only those whose files query returns
                    // rows are listed.
                    Cursor c_d = PLApplication.getAppContext().getContentResolver().query(Uri.parse(uri), null, null, null, null);

                    if (c_d != null) {
                        if (c_d.getCount() > 0) {
                            folders_list.add(_name_folder);
                            uri_content_list.add(BuildConfig.CONTENT_PROVIDER_URI + _name_folder + "/files");
                        }
                        c_d.close();
                    }
                }while (cursor.moveToNext());

            }
            cursor.close();
        }
    }
}
