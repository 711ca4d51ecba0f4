// Stand-in for the Baidu map SDK's SDKInitializer: takes the privacy consent, the start-up and the coordinate type.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Map SDK start-up. As with the SDK, initialising before the privacy consent was passed on is
 * refused.
 */
public class SDKInitializer {
    private static boolean privacyAgreed;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void initialize(Context context) {
        if (!privacyAgreed) {
            throw new IllegalStateException("SDKInitializer: setAgreePrivacy(context, true) first");
        }
        initialized = true;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
