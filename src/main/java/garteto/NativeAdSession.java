/*
 * Session object whose state is three flags and one view. registerView sets the view, while
 * removeView and finish clear it. hasAdView, isStarted and isFinished report this state for the
 * validator's checks.
 */
package garteto;

import android.view.View;

/**
 * The ad session that AdSession.createSession returns: it keeps the registered ad view and its
 * started and finished state.
 */
final class NativeAdSession extends AdSession {

    private final AdSessionConfiguration configuration;
    private final AdSessionContext adSessionContext;
    private final AdSessionPublisher publisher = new AdSessionPublisher();
    private View adView;
    private boolean started;
    private boolean finished;

    NativeAdSession(AdSessionConfiguration configuration, AdSessionContext adSessionContext) {
        this.configuration = configuration;
        this.adSessionContext = adSessionContext;
    }

    @Override
    public void start() {
        // Only the flag is set here; the start event is published separately by notifyStarted, and
        // the publisher sends it at most once.
        started = true;
    }

    @Override
    public void registerView(View view) {
        adView = view;
    }

    @Override
    public void finish() {
        finished = true;
        adView = null;
    }

    @Override
    public void removeView(View view) {
        // The comparison is by identity, so removing a different view leaves the registered one in
        // place.
        if (adView == view) {
            adView = null;
        }
    }

    boolean isStarted() {
        return started;
    }

    boolean isFinished() {
        return finished;
    }

    boolean hasAdView() {
        return adView != null;
    }

    AdSessionPublisher getPublisher() {
        return publisher;
    }

    void notifyStarted() {
        publisher.publishSessionStart();
    }
}
