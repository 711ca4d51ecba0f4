package ac;

/**
 * Told when the picture compressor has written the compressed copy of an image.
 */
public interface ImageResultListener {
    void onCompressResult(String originalPath, String compressPath);
}
