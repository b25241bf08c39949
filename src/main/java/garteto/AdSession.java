package garteto;

import android.view.View;

/**
 * Base for ad sessions; createSession always returns a NativeAdSession.
 */
public abstract class AdSession {
    /**
     * Spawn a new AdSession.
     *
     * @param configuration the session configuration.
     * @param adSessionContext the session context.
     * @return a new AdSession instance.
     */
    public static AdSession createSession(AdSessionConfiguration configuration, AdSessionContext adSessionContext) {
        // The SDK must be activated before any session is created.
        AdSessionValidator.verifyActivated();
        AdSessionValidator.checkNotNull(configuration, "AdSessionConfiguration is null");
        AdSessionValidator.checkNotNull(adSessionContext, "AdSessionContext is null");
        return new NativeAdSession(configuration, adSessionContext);
    }

    /** Starts session.
     */
    public abstract void start();
    /**
     * Register ad view with the session.
     */
    public abstract void registerView(View view);

    /**
     * Finish the ad session.
     */
    public abstract void finish();
    /**
     * Detaches a view from the session.
     */
    public abstract void removeView(View view);
}
