/*
 * Serves read-only queries over the files table: the URI path picks a row type and a parent
 * folder, and these become the two bound arguments of one fixed selection. The caller's own
 * selection and selection arguments are ignored, and every write method does nothing.
 */
package drarorel.palmeralabs.com.temaplatestickers.ContentProvider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import drarorel.palmeralabs.com.temaplatestickers.Model.DataBaseModel;

import java.util.List;

/**
 * Answers this app's and other sticker apps' loaders from DataBaseModel's files table. A path that
 * ends in "files" gives the file rows and one that ends in "folders" the folder rows, whose parent
 * is the segment before that word. With none, "files" is the main folder's and "folders" those in
 * stickers/.
 */
public class AssetsProvider extends ContentProvider {

    private DataBaseModel dataBaseModel;

    @Override
    public boolean onCreate() {
        dataBaseModel = DataBaseModel.newInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        // A URI with no path, such as the bare authority, gets no cursor.
        if (segments.isEmpty()) return null;
        String last = segments.get(segments.size() - 1);
        DataBaseModel.TYPE_FILE type;
        String parent;
        if (last.equals("files")) {
            type = DataBaseModel.TYPE_FILE.FILE;
            parent = "";
        } else if (last.equals("folders")) {
            type = DataBaseModel.TYPE_FILE.FOLDER;
            parent = "stickers";
        } else {
            // Any other last segment, for example "stickers" on its own, also gets no cursor.
            return null;
        }
        // A parent segment overrides the default: "cats/files" asks for FILE rows whose parent is
        // "cats", and in "a/b/files" only "b" counts.
        if (segments.size() > 1) {
            parent = segments.get(segments.size() - 2);
        }
        // Projection and sort order pass through unchanged, and the caller must close the returned
        // cursor.
        return dataBaseModel.getReadableDatabase().query(DataBaseModel.TABLE_FILES, projection,
                DataBaseModel.COLUMN_TYPE_FILE + " = ? AND " + DataBaseModel.COLUMN_PARENT + " = ?",
                new String[]{type.getValue(), parent}, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    // The app writes nothing through its provider.
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
