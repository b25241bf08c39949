/*
 * Binds one events tracker to a native ad session. createFor validates the session and registers
 * the new tracker with the session's publisher. start begins the session when needed and then
 * notifies that it has started.
 */
package garteto;

public final class AdEventsTracker {

    private final NativeAdSession session;

    private AdEventsTracker(NativeAdSession session) {
        this.session = session;
    }

    public static AdEventsTracker createFor(AdSession adSession) {
        final NativeAdSession session = (NativeAdSession) adSession;
        AdSessionValidator.checkNotNull(adSession, "AdSession is null");
        AdSessionValidator.checkTrackerNotRegistered(session);
        AdSessionValidator.checkSessionActive(session);
        final AdEventsTracker adEventsTracker = new AdEventsTracker(session);
        session.getPublisher().setEventsTracker(adEventsTracker);
        return adEventsTracker;
    }

    public void start() {
        AdSessionValidator.checkSessionActive(session);
        AdSessionValidator.checkStartAllowed(session);
        if (!session.isStarted()) {
            // A failure in session.start is dropped here; the isStarted check below decides
            // whether notifyStarted runs.
            try {
                session.start();
            } catch (Exception ignored) {
            }
        }
        if (session.isStarted()) {
            session.notifyStarted();
        }
    }
}
