/*
 * Supplies the picture selector with two engines, each created once as a static field: one loads
 * thumbnails, grid cells and album covers with Glide, and the other compresses picked pictures
 * with Luban and reports each result back under the selector's key.
 */
package image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Image loaders and the compress step of the picture selector.
 */
public final class ImageLoaders {
    /** Loads the selector's pictures with Glide. */
    public static final ImageEngine defaultLoader = new GlideLoader();

    /**
     * Compresses each picked picture with Luban (pictures under 100 KB are kept as they are);
     * the selector then gives the compressed path ({@code LocalMedia.getCompressPath()}), or
     * none when a picture could not be compressed.
     */
    public static final CompressFileEngine compressEngine = new LubanCompressor();

    /**
     * Only the two static engines are used, so the class itself is never instantiated.
     */
    private ImageLoaders() {
    }

    private static final class LubanCompressor implements CompressFileEngine {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            // Results come back per picture through the listener, and onStart needs no action.
            Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String key, File compressFile) {
                    call.onCallback(key, compressFile.getAbsolutePath());
                }

                @Override
                public void onError(String key, Throwable e) {
                    // Passes null rather than skipping the key, so every picture in source gets an
                    // answer, whether it succeeded or failed.
                    call.onCallback(key, null);
                }
            }).launch();
        }
    }

    private static final class GlideLoader implements ImageEngine {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            // override makes Glide decode at the given size instead of the view's size.
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            // Covers are decoded as bitmaps at 180 by 180 pixels and center-cropped, so each one
            // fills a square the same way; grid cells use 200 by 200.
            Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            // Pausing and resuming act on every request Glide holds for that context, not only on
            // this engine's.
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    }
}
