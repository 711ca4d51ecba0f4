/*
 * Holds a single BitmapSizer whose byte budget is worked out from the runtime's heap limit.
 */
package app.cache;

public final class BitmapCache {
    public final BitmapSizer cache;

    public BitmapCache() {
        // A quarter of the heap, capped at 12 MiB.
        long maxInt = Integer.MAX_VALUE;
        long quarterMemory = Runtime.getRuntime().maxMemory() / 4;
        int size = (int) (maxInt > quarterMemory ? quarterMemory : maxInt);
        // With a 256 MiB heap the quarter is 67108864, so the cap gives 12582912. With a 32 MiB
        // heap the budget is 8388608.
        int maxSize = 12582912 <= size ? 12582912 : size;
        this.cache = new BitmapSizer(maxSize);
    }
}
