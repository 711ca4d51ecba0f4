package com.jieli.filebrowse;

/**
 * Stand-in for the Jieli SDK's browser of the device's storage: it keeps the path being browsed.
 */
public class FileBrowseManager {
    private String currentPath;

    public String getCurrentPath() {
        return currentPath;
    }

    public static void e(FileBrowseManager manager, String path) {
        manager.currentPath = path;
    }
}
