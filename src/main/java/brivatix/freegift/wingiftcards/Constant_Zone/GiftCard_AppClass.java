/*
 * Initialises the StartApp ad SDK once, as the application process starts, passing the app id from
 * AdConfig as a string.
 */
package brivatix.freegift.wingiftcards.Constant_Zone;

import android.app.Application;

import com.startapp.android.publish.adsCommon.StartAppSDK;

import garteto.AdConfig;

public class GiftCard_AppClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        StartAppSDK.init(this, "" + AdConfig.appId, true);
    }
}
