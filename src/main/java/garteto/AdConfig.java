package garteto;

import android.content.Context;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * The ad SDK's application id and the interstitial calls made by the screens.
 */
public class AdConfig {

    /**
     * The application id that the ad SDK is initialised with.
     */
    public static long appId = 201234567L;

    /**
     * Shows an interstitial at once.
     */
    public static void showAd(Context context) {
        new StartAppAd(context).showAd();
    }

    /**
     * Loads an interstitial and shows it when it arrives.
     */
    public static void loadAd(Context context) {
        // Shows the ad as soon as it has loaded. init loads the same way but never shows it.
        load(context, true);
    }

    /**
     * Loads an interstitial for the screen.
     */
    public static void init(Context context) {
        load(context, false);
    }

    private static void load(Context context, final boolean showOnArrival) {
        // The listener captures this instance, so the show call goes to the ad that was loaded.
        final StartAppAd startAppAd = new StartAppAd(context);
        startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                if (showOnArrival) {
                    startAppAd.showAd();
                }
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });
    }
}
