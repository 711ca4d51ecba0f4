/*
 * Runs the fetch and save in doInBackground on a worker thread, then hands the result to the
 * callback in onPostExecute on the main thread. How the save is done depends on the API level, and
 * any exception along the way ends as a null result.
 */
package app.task;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.core.ResultCallback;

/**
 * Saves the picture at a web address to the phone's gallery (Pictures), off the main thread: it is
 * fetched through Glide's cache, then written as a new gallery item. The callback gets the saved
 * item's Uri as text, or null when the picture could not be fetched or written.
 */
public final class SaveImageTask extends AsyncTask<Void, Void, String> {
    private final Context context;
    private final String url;
    private final ResultCallback callback;

    public SaveImageTask(Context context, String url, ResultCallback callback) {
        // Keeping the application context means a running task does not hold on to a screen.
        this.context = context.getApplicationContext();
        this.url = url;
        this.callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // get() blocks this worker thread until Glide has the file, and a failed load throws
            // to the outer catch.
            File source = Glide.with(context).asFile().load(url).submit().get();
            String name = "IMG_" + System.currentTimeMillis() + ".jpg";
            ContentResolver resolver = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            Uri target;
            // From API 29 the item is created first and written through the resolver. Older
            // versions write the file themselves, then register its path.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (target == null) {
                    return null;
                }
                try (InputStream in = new FileInputStream(source); OutputStream out = resolver.openOutputStream(target)) {
                    copy(in, out);
                } catch (Exception e) {
                    // A failed copy removes the half-made gallery item, then rethrows so the
                    // result is null.
                    resolver.delete(target, null, null);
                    throw e;
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The result of mkdirs is ignored; if the folder is still missing,
                // FileOutputStream throws and the result is null.
                dir.mkdirs();
                File file = new File(dir, name);
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
                values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
            return target != null ? target.toString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String saved) {
        if (callback != null) {
            callback.onResult(saved);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        // openOutputStream can return null, and throwing here leads the caller to delete the item.
        if (out == null) {
            throw new java.io.IOException("no output");
        }
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the stream, which stops the loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
