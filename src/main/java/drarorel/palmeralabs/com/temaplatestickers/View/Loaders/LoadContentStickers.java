/*
 * Background loader that scans every installed package for sticker asset providers belonging to
 * other apps. For each provider it finds, it probes fixed content paths. It records a display name
 * and a query URI for each path or folder that has rows. The results go into PLApplication's
 * shared static lists and into a map keyed "folder" and "uri". Entries in the two lists are added
 * in pairs, so the same index in each refers to one source.
 */
package drarorel.palmeralabs.com.temaplatestickers.View.Loaders;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;
import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;
import drarorel.palmeralabs.com.temaplatestickers.PLApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoadContentStickers extends AsyncTaskLoader<HashMap<String, ArrayList<String>>> {

    Context mContext;

    private ArrayList<String> folders_list = new ArrayList<String>();
    private ArrayList<String> uri_content_list = new ArrayList<String>();
    /**
     * The map holds the two lists themselves, so later changes to the lists show through it.
     */
    private HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();

    public LoadContentStickers(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public HashMap<String, ArrayList<String>> loadInBackground() {
        // Once anything has been found, later loads return the cached map without rescanning and
        // without appending to PLApplication again. An empty result causes a fresh scan each time.
        if (folders_list.size() > 0) return map;
        getContentProviders();
        // Appended rather than replaced, so entries from other loaders, such as LoadStickers, stay
        // in the same shared lists.
        PLApplication.folders_list.addAll(folders_list);
        PLApplication.uri_content_list.addAll(uri_content_list);

        map.put("folder", folders_list);
        map.put("uri",uri_content_list);
        return map;
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
    }

    public void getContentProviders() {
        PackageManager packageManager;
        ProviderInfo[] cps;
        try{
            packageManager = PLApplication.getAppContext().
                    getPackageManager();
            // The GET_PROVIDERS flag is what makes pi.providers non-null for packages that declare
            // providers.
            final List<PackageInfo> packageInfoList =
                    packageManager.getInstalledPackages(PackageManager.GET_PROVIDERS);
            for (PackageInfo pi : packageInfoList) {
                cps = pi.providers;
                if (cps != null) {
                    for (ProviderInfo info : cps) {
                        String authority = info.authority;
                        // Skip this app's own provider (authority without the trailing slash)
                        if ((info.authority != null)
                                && (info.authority.contains("palmeralabs.template.com.ContentProvider.AssetsProvider")
                                && (!info.authority.contains(BuildConfig.CONTENT_PROVIDER_URI.substring(10, BuildConfig.CONTENT_PROVIDER_URI.length() - 1))))) {

                            String uri = "content://" + authority + "/" + "files";
                            Cursor c = PLApplication.getAppContext().getContentResolver().query(Uri.parse(uri), null, null, null, null);

                            if (c != null) {
                                // A provider path is listed only if its query returns at least one
                                // row. The package's application label is used as the display
                                // name.
                                if (c.getCount() > 0) {
                                    uri_content_list.add(uri);
                                    folders_list.add(packageManager.getApplicationLabel(pi.applicationInfo).toString());
                                }
                                c.close();
                            }

                            uri = "content://" + authority + "/" + "stickers/files";
                            c = PLApplication.getAppContext().getContentResolver().query(Uri.parse(uri), null, null, null, null);

                            if (c != null) {
                                if (c.getCount() > 0) {
                                    uri_content_list.add(uri);
                                    folders_list.add(packageManager.getApplicationLabel(pi.applicationInfo).toString());
                                }
                                c.close();
                            }

                            uri = "content://" + authority + "/" + "stickers/folders";
                            Cursor cursor = PLApplication.getAppContext().getContentResolver().query(Uri.parse(uri), null, null, null, null);

                            if (cursor != null) {
                                if (cursor.getCount() > 0) {

                                    // Each row's file_name column names a subfolder. Its URI is
                                    // "<authority>/<name>/files", and it is added without checking
                                    // whether that path has rows.
                                    int name_column = cursor.getColumnIndex(DataBaseModel.COLUMN_NAME_FILE);
                                    while (cursor.moveToNext()) {
                                        String _name_folder = cursor.getString(name_column);
                                        uri = "content://" + authority + "/" + _name_folder + "/files";
                                        uri_content_list.add(uri);
                                        folders_list.add(_name_folder);
                                    }
                                }
                                cursor.close();
                            }

                        }
                    }
                }
            }
        }catch (Exception e){
            // Any failure ends the whole scan. Entries collected before it stay in the lists and
            // are still returned.
            System.out.println("EXCEPTIO LEYENDO PAQUETES");
        }catch (Throwable e){
        }finally {
            System.out.println("FINLY LEYENDO PAQUETES");
        }
    }
}
