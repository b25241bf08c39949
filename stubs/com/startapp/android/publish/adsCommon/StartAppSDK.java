// Stand-in for the ad SDK, which is not rebuilt here: it only remembers the application id it was
// initialised with, so that StartAppAd can serve ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    static String appId;

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
