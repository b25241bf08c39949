/*
 * Gives the screen tests a shared toolkit on Robolectric. Screens are built through their whole
 * start-up lifecycle. Clicks and row taps are followed by draining the main looper. Text is read
 * back from an activity, the latest dialog or the latest toast. Stored values go through
 * SharedPrefsHelper on the one application context, so a later screen in the same test reads what
 * an earlier one saved. Further helpers write cooldown timestamps in the past and take the network
 * away.
 */
package brivatix.freegift.wingiftcards;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import garteto.GiftCardConstants;
import garteto.SharedPrefsHelper;

/**
 * What the screen tests share: screens opened from the manifest, clicks that let the main looper
 * run (ButterKnife ignores a second click until it has), and what a user sees.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    /**
     * The application every screen in a test shares, so values stored here are the ones the
     * screens read.
     */
    protected final Context app = RuntimeEnvironment.getApplication();

    @After
    public void idleMainLooper() {
        // Runs whatever the last click or lifecycle step posted before the test is torn down.
        shadowOf(getMainLooper()).idle();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and any dialog opened during start-up is already showing.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static void click(View view) {
        // performClick returns false when no click listener is attached, so a view the screen
        // never bound fails here instead of doing nothing silently.
        assertTrue(view.performClick());
        shadowOf(getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void clickRow(ListView list, int position) {
        // Builds a fresh row view from the adapter and passes the position as both the position
        // and the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(getMainLooper()).idle();
    }

    protected static Dialog dialog() {
        // This is the dialog shown last anywhere in the test, whichever activity opened it, so
        // after a new screen opens it may still be an earlier screen's dialog.
        return ShadowDialog.getLatestDialog();
    }

    protected static void clickInDialog(int id) {
        click(dialog().findViewById(id));
    }

    protected static String dialogText(int id) {
        return ((TextView) dialog().findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String toastText() {
        // Looks up R.id.toast_text inside the toast's own view, so it only reads toasts built with
        // a layout that holds that id.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected String stored(String key) {
        // A key that was never written reads as "", which lets tests assert that nothing was
        // stored.
        return SharedPrefsHelper.getString(app, key, "");
    }

    protected void store(String key, String value) {
        SharedPrefsHelper.saveString(app, key, value);
    }

    protected String coins() {
        // With no stored balance the coins read as "0", so a first reward in a test equals the
        // whole balance.
        return SharedPrefsHelper.getString(app, GiftCardConstants.appPointKey, "0");
    }

    /** A stored time, in the format the cooldowns use, the given minutes before now (to the second, so a second may tick before the app reads it). */
    protected static String minutesAgo(int minutes) {
        // For 300 minutes this subtracts 300 × 60000 = 18,000,000 ms, and the L suffix keeps that
        // product a long; the date is formatted in the default time zone.
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60000L));
    }

    protected void goOffline() {
        // Clears the active network info, so any connectivity check based on it finds no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
