package com.jieli.bluetooth.tool;

import com.jieli.filebrowse.bean.PathData;
import com.jieli.filebrowse.interfaces.OperatCallback;

/**
 * Stand-in for the Jieli SDK's file-browse step that takes the bytes read for a path.
 */
public final class FileBrowseOperatorImpl$1 {
    public static void handlePathData(FileBrowseOperatorImpl$1 operator, PathData path, byte[] data, OperatCallback callback) {
        path.data = data;
        if (callback != null) {
            callback.onResult(path);
        }
    }
}
