/*
 * Tests the garteto ad-measurement classes. OmidManager activation must come before AdSession
 * creation, and a session needs a registered view before the AdEventsTracker made for it can
 * start. Each start is counted through log lines under AdSessionPublisher.TAG. OmidManager keeps
 * its SDK in a static field, so a fresh OmidSdk is set by reflection before every test. Null
 * inputs are expected to throw IllegalArgumentException, and calls made in the wrong order or
 * state are expected to throw IllegalStateException.
 */
package garteto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdMeasurementTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** OmidManager keeps one SDK for the whole process: each test starts with an inactive one. */
    @Before
    public void newSdk() throws Exception {
        Field sdk = OmidManager.class.getDeclaredField("omidSdk");
        sdk.setAccessible(true);
        // The field is static, so set takes null in place of an instance.
        sdk.set(null, new OmidSdk());
    }

    private static long sessionStarts() {
        // Each session start writes one line under this tag, so the count of lines is the count of
        // starts.
        return ShadowLog.getLogsForTag(AdSessionPublisher.TAG).size();
    }

    private AdSession activeSession() {
        // Activation has to succeed first, because createSession throws before it (see
        // activationNeedsAPartnerName).
        assertTrue(OmidManager.activate("partner", context));
        return AdSession.createSession(new AdSessionConfiguration(), new AdSessionContext());
    }

    @Test
    public void activatedSessionStartsOnceThroughItsTracker() {
        assertFalse(OmidManager.isActive());
        // A version string is available even before activation.
        assertFalse(OmidManager.getVersion().isEmpty());
        AdSession session = activeSession();
        assertTrue(OmidManager.isActive());
        session.registerView(new View(context));
        AdEventsTracker tracker = AdEventsTracker.createFor(session);
        tracker.start();
        // The repeated start is ignored, which is why the count below is 1 and not 2.
        tracker.start();
        assertTrue(((NativeAdSession) session).isStarted());
        assertEquals(1, sessionStarts());
    }

    @Test
    public void activationNeedsAPartnerName() {
        // An empty partner name is refused and the SDK stays inactive.
        assertFalse(OmidManager.activate("", context));
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> AdSession.createSession(new AdSessionConfiguration(), new AdSessionContext()));
        assertEquals("Method called before OM SDK activation", refused.getMessage());
    }

    @Test
    public void sessionsAndTrackersRefuseWrongUse() {
        AdSession session = activeSession();
        assertEquals("AdSessionConfiguration is null", assertThrows(IllegalArgumentException.class,
                () -> AdSession.createSession(null, new AdSessionContext())).getMessage());
        assertEquals("AdSessionContext is null", assertThrows(IllegalArgumentException.class,
                () -> AdSession.createSession(new AdSessionConfiguration(), null)).getMessage());

        AdEventsTracker tracker = AdEventsTracker.createFor(session);
        // A session takes only one tracker.
        assertThrows(IllegalStateException.class, () -> AdEventsTracker.createFor(session));
        // With no view registered yet, the tracker cannot start.
        assertThrows(IllegalStateException.class, tracker::start);
        View view = new View(context);
        session.registerView(view);
        session.removeView(view);
        // Removing the only registered view puts the session back in the state where start is
        // refused.
        assertThrows(IllegalStateException.class, tracker::start);
        assertEquals(0, sessionStarts());

        session.registerView(view);
        session.finish();
        // A finished session refuses to start even though it has a view.
        assertThrows(IllegalStateException.class, tracker::start);
        AdSession finished = activeSession();
        finished.finish();
        // Trackers cannot be created for a session that is already finished.
        assertThrows(IllegalStateException.class, () -> AdEventsTracker.createFor(finished));
        assertEquals(0, sessionStarts());
    }

    @Test
    public void partnerInfoAndVerificationResourceRefuseNulls() throws Exception {
        assertEquals("Name is null or empty", assertThrows(IllegalArgumentException.class,
                () -> PartnerInfo.create(null, "1.0")).getMessage());
        assertEquals("Version is null or empty", assertThrows(IllegalArgumentException.class,
                () -> PartnerInfo.create("partner", null)).getMessage());
        // The URL constructor only checks syntax and opens no connection.
        URL script = new URL("https://example.com/verify.js");
        assertThrows(IllegalArgumentException.class, () -> VerificationResource.create(null, script, "p"));
        assertThrows(IllegalArgumentException.class, () -> VerificationResource.create("vendor", null, "p"));
        assertThrows(IllegalArgumentException.class, () -> VerificationResource.create("vendor", script, null));
    }
}
