/*
 * Stands in for the system media store in tests. add records a picture file, gives it a content
 * Uri whose id is its 1-based place in the list, and registers a stream supplier so a resolver can
 * open it. query walks the same list from the highest id down, so the newest picture comes first,
 * and applies an optional single id, offset and limit. It builds each row from the file's name,
 * folder, length, time and image bounds. Both methods are synchronized on the provider because
 * they share the list, and insert, delete and update change nothing.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.MediaStore;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's media store (the system's MediaStore provider, authority "media") as the host keeps
 * it: a row for each picture in the phone's storage, with the columns apps ask for, newest first,
 * and the pictures' contents.
 */
public class PhoneMedia extends ContentProvider {
    /**
     * A file's index plus one is its id; nothing here removes entries, so ids stay the same from
     * one query to the next.
     */
    private final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Adds a picture file of the phone's storage and returns its Uri. Apps read it as a
     * stream (Robolectric can't hand out file descriptors on this JVM).
     */
    public synchronized Uri add(File file) {
        files.add(file);
        // The id equals the new list size, so the third file added gets id 3.
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
        ShadowContentResolver resolver = Shadows.shadowOf(getContext().getContentResolver());
        // Each read opens the file again; if the file is gone, the supplier gives null instead of
        // throwing.
        resolver.registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        });
        return uri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Selection, selection args and sort order are ignored, and the bundle form treats a null
        // bundle as no paging.
        return query(uri, projection, (Bundle) null, null);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
        Bundle q = queryArgs == null ? Bundle.EMPTY : queryArgs;
        // A page: "LIMIT offset OFFSET" as SQL, or the two numbers apart.
        String[] page = q.getString(ContentResolver.QUERY_ARG_SQL_LIMIT, "").split("\\s*offset\\s*");
        // For an SQL limit "20 offset 40" the split gives "20" and "40", so limit is 20 and offset
        // is 40; without an SQL limit, the separate limit and offset args apply, defaulting to no
        // limit and no offset.
        int limit = page[0].isEmpty() ? q.getInt(ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE) : Integer.parseInt(page[0].trim());
        int offset = page.length > 1 ? Integer.parseInt(page[1].trim()) : q.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
        // A Uri ending in a numeric id selects only that picture; otherwise -1 keeps every
        // picture.
        long only = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") ? ContentUris.parseId(uri) : -1;
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int id = files.size(); id >= 1; id--) {
            // Because the checks short-circuit, only files that exist and match the id use up the
            // offset, so missing files never count toward it.
            if ((only >= 0 && id != only) || !files.get(id - 1).isFile() || offset-- > 0) {
                continue;
            }
            // The limit is checked after the offset, so only rows past the offset count against
            // it.
            if (limit-- <= 0) {
                break;
            }
            File f = files.get(id - 1);
            BitmapFactory.Options size = new BitmapFactory.Options();
            // Reads only the header for width and height, without decoding pixels; a file that
            // fails to open is left out.
            size.inJustDecodeBounds = true;
            try (java.io.InputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, size);
            } catch (IOException e) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = id; break;
                    case MediaStore.MediaColumns.DATA: row[i] = f.getAbsolutePath(); break;
                    // The type comes from the extension alone, so anything not ending in .png is
                    // reported as JPEG.
                    case MediaStore.MediaColumns.MIME_TYPE: row[i] = f.getName().endsWith(".png") ? "image/png" : "image/jpeg"; break;
                    case MediaStore.MediaColumns.WIDTH: row[i] = size.outWidth; break;
                    case MediaStore.MediaColumns.HEIGHT: row[i] = size.outHeight; break;
                    case MediaStore.MediaColumns.SIZE: row[i] = f.length(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = f.getName(); break;
                    case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME: row[i] = f.getParentFile().getName(); break;
                    // Pictures in the same folder share this id because it is the hash of the
                    // parent path.
                    case MediaStore.MediaColumns.BUCKET_ID: row[i] = f.getParent().hashCode(); break;
                    case MediaStore.MediaColumns.DATE_ADDED:
                    // The file's modification time in milliseconds, divided by 1000 to give
                    // seconds.
                    case MediaStore.MediaColumns.DATE_MODIFIED: row[i] = f.lastModified() / 1000; break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE: row[i] = MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                    // A requested column not listed here gets 0 instead of failing the query.
                    default: row[i] = 0; break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // The same type is returned for every Uri, whatever it points to.
        return "image/*";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
