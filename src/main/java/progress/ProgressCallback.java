package progress;

import java.io.File;

/**
 * Follows a firmware upgrade: its start, its progress in percent, and the downloaded firmware
 * file once it is saved.
 */
public interface ProgressCallback {

    void onStart();

    void onProgress(int percent);

    void showUpgrade(File file);

    /** The download or upgrade failed with this code. */
    void onFail(int code);
}
