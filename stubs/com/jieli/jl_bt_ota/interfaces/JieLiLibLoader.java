package com.jieli.jl_bt_ota.interfaces;

/**
 * Stand-in for the Jieli OTA SDK's hook that loads its native libraries.
 */
public interface JieLiLibLoader {
    void loadLibrary(String name);
}
