/*
 * LRU cache that weighs each entry by the bytes of its bitmaps, so maxSize is a byte budget.
 */
package app.cache;

import android.graphics.Bitmap;

public final class BitmapSizer extends androidx.collection.LruCache {
    @Override
    public final int sizeOf(Object key, Object value) {
        Bitmap[] bitmaps = (Bitmap[]) value;
        // The value must be a Bitmap array with two non-null items at the front, and items after
        // the second are not counted.
        return bitmaps[0].getByteCount() + bitmaps[1].getByteCount();
    }

    protected BitmapSizer(int maxSize) {
        super(maxSize);
    }
}
