/*
 * Static guard methods that throw at once when an argument is null, the measurement SDK is
 * inactive, or a session already has a tracker, is finished, or has no ad view.
 */
package garteto;

/**
 * Argument and state checks of the ad session API.
 */
final class AdSessionValidator {

    static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    static void verifyActivated() {
        if (!OmidManager.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
    }

    static void checkTrackerNotRegistered(NativeAdSession session) {
        if (session.getPublisher().getEventsTracker() != null) {
            throw new IllegalStateException("AdEventsTracker already exists for AdSession");
        }
    }

    static void checkSessionActive(NativeAdSession session) {
        if (session.isFinished()) {
            throw new IllegalStateException("AdSession is finished");
        }
    }

    static void checkStartAllowed(NativeAdSession session) {
        // A finished session also fails this check, since NativeAdSession.finish clears the ad
        // view.
        if (!session.hasAdView()) {
            throw new IllegalStateException("AdSession has no ad view registered");
        }
    }
}
