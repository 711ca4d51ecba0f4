package com.jieli.filebrowse.interfaces;

import com.jieli.filebrowse.bean.PathData;

/**
 * Stand-in for the Jieli SDK's callback of a file-browse operation.
 */
public interface OperatCallback {
    void onResult(PathData path);
}
