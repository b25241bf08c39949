// Stand-in for the ad SDK, which is not rebuilt here: no ad is fetched or drawn. A load is answered
// at once (a failure while the SDK has no application id), a shown ad is one log line, and a
// rewarded video counts as watched to the end.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd {

    public enum AdMode {
        AUTOMATIC,
        REWARDED_VIDEO
    }

    static final String TAG = "StartAppAd";

    private AdMode loadedMode = AdMode.AUTOMATIC;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
        Log.i(TAG, "splash ad shown");
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Answers before returning, unlike the real SDK, which fetches the ad over the network first.
     */
    public void loadAd(AdMode adMode, AdEventListener listener) {
        Ad ad = new Ad();
        if (StartAppSDK.appId == null || StartAppSDK.appId.isEmpty()) {
            listener.onFailedToReceiveAd(ad);
            return;
        }
        loadedMode = adMode;
        Log.i(TAG, adMode + " ad loaded");
        listener.onReceiveAd(ad);
    }

    public void showAd() {
        Log.i(TAG, loadedMode + " ad shown");
        if (loadedMode == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
    }
}
