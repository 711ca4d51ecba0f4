package app.callback;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The picture selector's crop step for the avatar: the picked picture is cut to its centre
 * square, at most {@link #MAX_SIZE} pixels a side, and written as JPEG where the selector asks;
 * the selector then gives the cut path ({@code LocalMedia.getCutPath()}). It answers the selector
 * the way a crop screen would, through the fragment's activity result (RESULT_OK with the output
 * Uri, or {@link #RESULT_CROP_ERROR}).
 */
public final class ChooserLauncher implements CropFileEngine {
    /** Longest side of the cut picture, in pixels. */
    public static final int MAX_SIZE = 800;
    /** The selector's result code for a failed crop. */
    public static final int RESULT_CROP_ERROR = 96;

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent data = new Intent();
        int resultCode;
        try {
            cropSquare(fragment.requireContext().getContentResolver(), srcUri, destinationUri);
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri);
            resultCode = Activity.RESULT_OK;
        } catch (IOException | RuntimeException e) {
            data.putExtra("com.yalantis.ucrop.Error", e);
            resultCode = RESULT_CROP_ERROR;
        }
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    private static void cropSquare(ContentResolver resolver, Uri src, Uri dest) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(src)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + src);
        }
        // Decode at the smallest power-of-two reduction that keeps the square at least MAX_SIZE.
        int side = Math.min(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= MAX_SIZE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = resolver.openInputStream(src)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + src);
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        Bitmap scaled = size > MAX_SIZE ? Bitmap.createScaledBitmap(square, MAX_SIZE, MAX_SIZE, true) : square;
        try (OutputStream out = resolver.openOutputStream(dest)) {
            if (out == null || !scaled.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot write " + dest);
            }
        }
    }
}
