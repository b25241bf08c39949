package garteto;

import android.util.Log;

/**
 * Holds the events tracker of one ad session and announces the session's start once.
 */
final class AdSessionPublisher {

    static final String TAG = "AdSessionPublisher";

    /**
     * Null until a tracker is set. AdSessionValidator treats non-null as already registered.
     */
    private AdEventsTracker eventsTracker;
    private boolean startPublished;

    AdEventsTracker getEventsTracker() {
        return eventsTracker;
    }

    void setEventsTracker(AdEventsTracker eventsTracker) {
        this.eventsTracker = eventsTracker;
    }

    /**
     * Only the first call logs. Later calls do nothing.
     */
    void publishSessionStart() {
        if (!startPublished) {
            startPublished = true;
            Log.i(TAG, "sessionStart");
        }
    }
}
