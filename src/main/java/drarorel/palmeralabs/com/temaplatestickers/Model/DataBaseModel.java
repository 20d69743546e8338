/*
 * SQLite helper that owns the single "files" table describing sticker folders and files. Creating
 * or upgrading the database always drops and rebuilds that table. If the asset stickers.sql
 * exists, its statements fill the table. Otherwise the bundled assets tree is walked recursively
 * and one row is written per folder and per file, each with a content URI built from
 * BuildConfig.CONTENT_PROVIDER_URI. Callers get instances only through newInstance.
 */
package drarorel.palmeralabs.com.temaplatestickers.Model;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import drarorel.palmeralabs.com.temaplatestickers.BuildConfig;

import java.io.IOException;
import java.io.InputStream;

public class DataBaseModel extends SQLiteOpenHelper {

    public static final String TABLE_FILES = "files";

    public static final String COLUMN_ID_ROW = "_id";
    public static final String COLUMN_NAME_FILE = "file_name";
    public static final String COLUMN_TYPE_FILE = "type";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_PARENT = "parent";

    private static String DATABASE_NAME = "stickers.db";
    /**
     * Asset whose presence decides how onCreate fills the table: SQL script if found, asset-tree
     * scan if not.
     */
    public static String FILE_DB = "stickers.sql";

    private final String DROP_TABLE_FILES = "DROP TABLE IF EXISTS \"files\";";
    private final String CREATE_TABLE_FILES = "CREATE TABLE `files` (" +
            "`_id` INTEGER PRIMARY KEY AUTOINCREMENT," +
            "`file_name` TEXT," +
            "`type` TEXT," +
            "`parent` TEXT," +
            "`uri` TEXT);";

    private Context context;



    private DataBaseModel(Context context) {
        // The version comes from BuildConfig.DATABASE_VERSION, so raising it there triggers
        // onUpgrade and a full rebuild on existing installs.
        super(context, DATABASE_NAME, null, BuildConfig.DATABASE_VERSION);
        this.context = context;
    }

    public static DataBaseModel newInstance(Context context) {
        return new DataBaseModel(context);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Dropping first lets onUpgrade reuse this method without hitting a "table already exists"
        // error.
        db.execSQL(DROP_TABLE_FILES);
        db.execSQL(CREATE_TABLE_FILES);

        String fileDB = loadDataFromAsset(FILE_DB);

        // loadDataFromAsset returns null only on IOException, such as a missing asset, which
        // selects the asset-tree scan.
        if (fileDB == null) {
            readAssets("", "", db);
        } else {
            Log.d("INIT DB", "init");
            readSQLFile(db);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change, e.g. 1 to 2, discards every row and repopulates from the assets.
        if (oldVersion != newVersion) {
            onCreate(db);
        }
    }

    /**
     * path is the asset directory to scan and folder is the name stored for it. For path
     * "stickers/cats", pattern becomes "stickers/cats/", which splits to ["stickers","cats"], so
     * parent is "stickers". At the root, path "" gives parent "". An IOException ends the scan of
     * this directory only.
     */
    private void readAssets(final String path, final String folder, SQLiteDatabase db) {
        Resources res = this.context.getResources();
        String pattern = path;
        try {
            String files[] = res.getAssets().list(path);
            pattern = (path.length() > 0 ? path + "/" : path);
            String patterns[] = pattern.split("/");
            String parent = "";
            if (patterns.length > 1) {
                parent = patterns[patterns.length - 2];
            }
            db.execSQL("INSERT INTO " + TABLE_FILES + "( file_name,parent,uri,type) values(?, ?, ?, ? );",
                    new Object[]{folder, parent, BuildConfig.CONTENT_PROVIDER_URI + pattern, TYPE_FILE.FOLDER.getValue()});
            for (String item : files) {
                String filePath = "";
                if (pattern.length() == 0) {
                    filePath = item;
                } else {
                    filePath = pattern + item;
                }
                String[] response = res.getAssets().list(filePath);
                // An entry whose listing is empty is stored as a file, so an empty asset directory
                // is recorded as a file rather than a folder.
                if (response.length > 0) {
                    readAssets(filePath, item, db);
                } else {
                    db.execSQL("INSERT INTO " + TABLE_FILES + "( file_name,parent,uri,type) values(?, ?, ?, ? );",
                            new Object[]{item, folder, BuildConfig.CONTENT_PROVIDER_URI + pattern + item, TYPE_FILE.FILE.getValue()});
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void readSQLFile(SQLiteDatabase db) {
        String sql = loadDataFromAsset(FILE_DB);
        if (sql == null)
            return;
        // The split happens on every ';', so statements in the script must not contain ';' inside
        // literals. A piece that fails is logged and skipped, and the remaining pieces still run.
        String commands[] = sql.split(";");

        for (String command : commands) {
            Log.d("INIT DB", command);
            try {
                db.execSQL(command);
            } catch (Exception e) {
                Log.d("queryDB", sql + " Exception ->  Type: " + e.toString());
            }
        }
    }

    public String loadDataFromAsset(String strFile) {
        String data = null;
        try {
            InputStream is = context.getAssets().open(strFile);
            // The buffer is sized from available() and filled with one read. The bytes are decoded
            // with the platform default charset.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            data = new String(buffer);
        } catch (IOException ex) {
            return null;
        }
        return data;
    }

    /**
     * Supplies the text stored in the type column: FOLDER maps to "folder" and FILE maps to
     * "file".
     */
    public enum TYPE_FILE {
        FOLDER(0), FILE(1);
        String value = "";
        TYPE_FILE(int value) {
            switch (value) {
                case 0:
                    this.value = "folder";
                    break;
                case 1:
                    this.value = "file";
                    break;
            }
        }
        public String getValue() {
            return value;
        }
    }
}
