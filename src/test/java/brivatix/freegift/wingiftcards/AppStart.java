/*
 * Robolectric test that follows a cold start. It resolves the launcher intent, builds that
 * activity and advances the main looper three seconds. It then builds whatever activity the splash
 * started and prints its class, tab titles and coin balance. It asserts nothing and fails only if
 * a step throws.
 */
package brivatix.freegift.wingiftcards;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric as a user does: the manifest's launcher activity, its 3 s splash,
 * then the screen it opens, which is printed with its tab titles and coin balance.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("brivatix.freegift.wingiftcards");
        Activity splash = start(launch);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // getNextStartedActivity is null when the splash started nothing in those three seconds,
        // and start then throws a NullPointerException.
        Activity screen = start(shadowOf(splash).getNextStartedActivity());

        System.out.println("Screen: " + screen.getClass().getSimpleName());
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        System.out.println("Coins: " + ((TextView) screen.findViewById(R.id.tv_coin_zone)).getText());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the component named by the intent is not an
        // Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so its views are ready when
        // the instance is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
