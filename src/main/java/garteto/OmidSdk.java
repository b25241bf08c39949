package garteto;

import android.content.Context;

/**
 * The ad measurement SDK's version and activation state.
 */
final class OmidSdk {

    private static final String VERSION = "1.0.0";

    private boolean active;

    String getVersion() {
        return VERSION;
    }

    /**
     * Activates the SDK for a partner; a null or empty partner name leaves it as it was.
     */
    boolean activate(String partnerName, Context context) {
        // Once active, it stays active. A later call with a null or empty name still returns true.
        if (partnerName != null && !partnerName.isEmpty()) {
            active = true;
        }
        return active;
    }

    boolean isActive() {
        return active;
    }
}
