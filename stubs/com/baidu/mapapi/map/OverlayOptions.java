// Stand-in for the Baidu map SDK's OverlayOptions: what is to be put on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
