/*
 * Holds process-wide state: the application context, captured once the app is created, and static
 * fields that other screens fill and read.
 */
package drarorel.palmeralabs.com.temaplatestickers;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * The application class. Its statics are shared by the launcher, the loaders and the sticker
 * screen: folders_list and uri_content_list are aligned by index.
 */
public class PLApplication extends Application {

    public static String in_app_no_ads_sku;
    public static String pk_r_p;

    public static ArrayList<String> folders_list = new ArrayList<String>();
    public static ArrayList<String> uri_content_list = new ArrayList<String>();

    /**
     * Null until onCreate runs, so before then getAppContext returns null and getStringPL throws a
     * NullPointerException.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getAppContext() {
        return context;
    }

    public static String getStringPL(int id) {
        return context.getString(id);
    }

    /**
     * Saves the value by key in the app's default shared preferences.
     */
    public static void save_string(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read that follows already sees the value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
