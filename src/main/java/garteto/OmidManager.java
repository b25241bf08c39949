/*
 * Static front over one shared OmidSdk instance. activate hands it the application context rather
 * than the context it was given.
 */
package garteto;

import android.content.Context;

public final class OmidManager {

    private static OmidSdk omidSdk = new OmidSdk();

    public static String getVersion() {
        return omidSdk.getVersion();
    }

    public static boolean activate(String partnerName, Context context) {
        return omidSdk.activate(partnerName, context.getApplicationContext());
    }

    public static boolean isActive() {
        return omidSdk.isActive();
    }

}
