// Stand-in for the Baidu map SDK's CoordType: the coordinate system the SDK is told to use.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL,
    GCJ02
}
