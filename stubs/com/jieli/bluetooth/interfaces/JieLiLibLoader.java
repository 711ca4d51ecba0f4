package com.jieli.bluetooth.interfaces;

/**
 * Stand-in for the Jieli SDK's hook that loads its native libraries.
 */
public interface JieLiLibLoader {
    void loadLibrary(String name);
}
