/*
 * Robolectric tests of the splash and main screens. They cover the timed hand-off from splash, the
 * tabs and balance, and rating. They also cover the coin task rows, the invite-code dialog shown
 * on open, and the lucky spin with its prizes, ads and two-hour cooldown. The gift card brand
 * list, the custom toast and the bundled font are tested too. Most tests start from openMain,
 * which dismisses the invite-code dialog. Results are read through stored values, dialog texts,
 * toasts, StartAppAd log lines and the next started activity.
 */
package brivatix.freegift.wingiftcards;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_DailyBonus;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_EpicVideo;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_GreatVideo;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_InviteFriends;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_MainActivity;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_Profile;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_ReferralCode;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_Selection;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_SpleshActivity;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_SuperOffer;
import brivatix.freegift.wingiftcards.Constant_Zone.GiftCard_AppClass;
import brivatix.freegift.wingiftcards.Constant_Zone.GiftCard_Textview;
import garteto.CustomToast;
import garteto.GiftCardConstants;
import garteto.WeightedItem;

public class MainScreenTest extends ScreenTestBase {

    /**
     * Opening the main screen shows the invite-code dialog, as the dialog tests check; pressing
     * skip clears it so the tests can work with the screen underneath.
     */
    private GiftCard_MainActivity openMain() {
        GiftCard_MainActivity main = open(GiftCard_MainActivity.class);
        clickInDialog(R.id.tv_invitecode_skip);
        return main;
    }

    @Test
    public void splashOpensTheMainScreenAfterThreeSecondsWhenOnline() {
        assertTrue(app instanceof GiftCard_AppClass);
        // A splash that is paused, stopped and destroyed before its delay runs out must not start
        // the main screen once three seconds pass.
        Activity left = Robolectric.buildActivity(GiftCard_SpleshActivity.class).setup().pause().stop().destroy().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted(left));

        Activity splash = open(GiftCard_SpleshActivity.class);
        // 2900 ms is just short of the three-second delay, so nothing has started yet; the next
        // 100 ms reaches it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(GiftCard_MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStaysWithTheNoNetworkMessageWhenOffline() {
        goOffline();
        Activity splash = open(GiftCard_SpleshActivity.class);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(nextStarted(splash));
        assertFalse(splash.isFinishing());
        assertEquals("No Internet Connection", toastText());
    }

    @Test
    public void mainScreenShowsTabsBalanceAndMovesThePager() {
        store(GiftCardConstants.appPointKey, "120");
        GiftCard_MainActivity main = openMain();
        // Ads are observed through lines logged under the StartAppAd tag; opening the main screen
        // must log a shown splash ad.
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(log -> log.msg.equals("splash ad shown")));
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tablayout);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        assertEquals("Coin Task", ((TextView) tabs.getTabAt(0).getCustomView()).getText());
        assertEquals("Spin Task", ((TextView) tabs.getTabAt(1).getCustomView()).getText());
        assertEquals("Gift Card", ((TextView) tabs.getTabAt(2).getCustomView()).getText());
        assertEquals("120", text(main, R.id.tv_coin_zone));
        // Only the selected tab's custom view has a background, so selecting tab 2 moves it off
        // tab 0 and leaves tab 1 without one.
        assertNotNull(tabs.getTabAt(0).getCustomView().getBackground());

        tabs.getTabAt(2).select();
        // Idling the main looper lets the pager settle on the page the tab selection requested.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertNotNull(tabs.getTabAt(2).getCustomView().getBackground());
        assertNull(tabs.getTabAt(0).getCustomView().getBackground());
        assertNull(tabs.getTabAt(1).getCustomView().getBackground());
    }

    @Test
    public void rateOpensTheStorePageWhenOnlineAndTheNoInternetDialogWhenOffline() {
        GiftCard_MainActivity main = openMain();
        click(main, R.id.lv_rate);
        Intent store = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=brivatix.freegift.wingiftcards", store.getDataString());

        goOffline();
        click(main, R.id.lv_rate);
        assertNull(nextStarted(main));
        assertTrue(dialog().isShowing());
        // The title matches the text NetworkUtil uses for its no-internet dialog.
        assertEquals("No Internet Connection", shadowOf((android.app.AlertDialog) dialog()).getTitle());
    }

    @Test
    public void coinTaskRowsOpenTheirTasks() {
        GiftCard_MainActivity main = openMain();
        ListView list = (ListView) main.findViewById(R.id.list_quick_offer);
        assertEquals(7, list.getAdapter().getCount());
        View row = list.getAdapter().getView(4, null, list);
        assertEquals("Complete Profile", ((TextView) row.findViewById(R.id.tv_item_title)).getText());
        // Row i opens screens[i], so this array lists the task screens in row order.
        Class<?>[] screens = {GiftCard_DailyBonus.class, GiftCard_SuperOffer.class, GiftCard_GreatVideo.class,
                GiftCard_ReferralCode.class, GiftCard_Profile.class, GiftCard_EpicVideo.class, GiftCard_InviteFriends.class};
        for (int i = 0; i < screens.length; i++) {
            clickRow(list, i);
            assertEquals(screens[i].getName(), nextStarted(main).getComponent().getClassName());
        }

        store(GiftCardConstants.referralCodeTaskValueKey, "1");
        // With referralCodeTaskValueKey stored as 1 the referral row counts as done and only shows
        // a toast.
        clickRow(list, 3);
        assertNull(nextStarted(main));
        assertEquals("Already complete this task", toastText());

        goOffline();
        clickRow(list, 0);
        assertNull(nextStarted(main));
        assertEquals("No Internet Connection", toastText());
    }

    @Test
    public void inviteCodeDialogChecksTheCodeAndRewardsTheRightOneOnce() {
        GiftCard_MainActivity main = open(GiftCard_MainActivity.class);
        EditText code = (EditText) dialog().findViewById(R.id.et_invite_code);
        // An empty field, then a wrong code, each get their own toast, and the same done button is
        // pressed again for the next try.
        clickInDialog(R.id.tv_invitecode_done);
        assertEquals("Enter Invite Code", toastText());
        code.setText("WRONG");
        clickInDialog(R.id.tv_invitecode_done);
        assertEquals("Enter Correct Invite Code", toastText());

        code.setText(app.getString(R.string.invite_code));
        clickInDialog(R.id.tv_invitecode_done);
        clickInDialog(R.id.tv_win_done);
        // The right code pays 300 coins once the win dialog is confirmed, updating both the stored
        // balance and tv_coin_zone.
        assertEquals("300", coins());
        assertEquals("300", text(main, R.id.tv_coin_zone));

        open(GiftCard_MainActivity.class);
        // Opening the main screen again no longer shows the dialog, so the reward cannot be
        // claimed a second time.
        assertFalse(dialog().isShowing());
    }

    @Test
    public void inviteCodeDialogSkipClosesItAndAsksAgainNextTime() {
        open(GiftCard_MainActivity.class);
        clickInDialog(R.id.tv_invitecode_skip);
        assertFalse(dialog().isShowing());
        open(GiftCard_MainActivity.class);
        assertTrue(dialog().isShowing());
        assertNotNull(dialog().findViewById(R.id.et_invite_code));

        ActivityController<GiftCard_MainActivity> rotated = Robolectric.buildActivity(GiftCard_MainActivity.class).setup();
        Dialog before = dialog();
        // After recreate the old dialog is dismissed and a new one is showing, so a configuration
        // change neither loses nor doubles the dialog.
        rotated.recreate();
        assertFalse(before.isShowing());
        assertTrue(dialog().isShowing());
    }

    private static String spin(GiftCard_MainActivity main) {
        click(main, R.id.tv_spin_now);
        // Seven seconds of idling lets the delayed work started by the click finish before the
        // result dialog's text is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(7));
        return dialogText(R.id.tv_spintask_desc);
    }

    /**
     * Counts StartAppAd log lines reading mode followed by " ad shown", so a test can see which
     * kind of ad a step showed.
     */
    private static long adsShown(String mode) {
        return ShadowLog.getLogsForTag("StartAppAd").stream().filter(log -> log.msg.equals(mode + " ad shown")).count();
    }

    @Test
    public void spinPaysAWeightedPrizeAndAlternatesRewardedVideoAndAd() {
        GiftCard_MainActivity main = openMain();
        int total = 0;
        // The first spin's done button must show one REWARDED_VIDEO ad and the second one
        // AUTOMATIC ad, so consecutive spins alternate the ad kind.
        for (String ad : new String[] {"REWARDED_VIDEO", "AUTOMATIC"}) {
            Matcher win = Pattern.compile("You Have Earn \\+ (\\d+) Coins").matcher(spin(main));
            assertTrue(win.matches());
            int prize = Integer.parseInt(win.group(1));
            // Each prize must be one of the point values in WeightedItem's default table.
            assertTrue(WeightedItem.createDefaultTable().stream().anyMatch(item -> item.getPoints() == prize));
            long shown = adsShown(ad);
            clickInDialog(R.id.tv_spintask_done);
            assertEquals(shown + 1, adsShown(ad));
            total += prize;
            // Prizes add up: after each spin the stored and shown balance equal the sum won so
            // far.
            assertEquals("" + total, coins());
            assertEquals("" + total, text(main, R.id.tv_coin_zone));
        }
        // After two spins luckySpinTimeValueKey holds 1, the same value the cooldown test seeds to
        // put the spin on hold.
        assertEquals("1", stored(GiftCardConstants.luckySpinTimeValueKey));
    }

    @Test
    public void spinCooldownShowsTimeLeftForTwoHoursThenSpinsAgain() {
        store(GiftCardConstants.luckySpinTimeValueKey, "1");
        // A spin seeded 30 minutes ago leaves 1 h 30 min of the two-hour wait, shown as hours :
        // minutes : seconds; the 1 : 29 : 59 variant allows a second to pass between storing and
        // reading.
        store(GiftCardConstants.luckySpinKey, minutesAgo(30));
        GiftCard_MainActivity main = openMain();
        click(main, R.id.tv_spin_now);
        assertTrue(dialogText(R.id.tv_spintask_timeleft_desc).matches("Sorry! try to some times\n(1 : 30 : 0|1 : 29 : 59)"));
        clickInDialog(R.id.tv_spintask_timeleft_done);

        // 121 minutes is past the two-hour wait, so the spin runs and luckySpinTimeValueKey is
        // reset to an empty string.
        store(GiftCardConstants.luckySpinKey, minutesAgo(121));
        assertTrue(spin(main).startsWith("You Have Earn"));
        assertEquals("", stored(GiftCardConstants.luckySpinTimeValueKey));
    }

    @Test
    public void giftCardPageOpensTheSelectionOfTheTappedBrand() {
        GiftCard_MainActivity main = openMain();
        ((TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        shadowOf(getMainLooper()).idle();
        ListView list = (ListView) main.findViewById(R.id.list_gift_card);
        // The gift card page lists nine brands; tapping row 3 stores 3 as selectedBrand, the index
        // GiftCard_SelectionAdapter uses for its icon.
        assertEquals(9, list.getAdapter().getCount());
        clickRow(list, 3);
        assertEquals(3, GiftCardConstants.selectedBrand);
        assertEquals(GiftCard_Selection.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void customToastHasTheSuccessAndErrorLooks() {
        assertLook(CustomToast.makeCustomToast(app, "Saved", Toast.LENGTH_SHORT, CustomToast.TYPE_SUCCESS, true),
                "Saved", 0xFF2E7D32, Color.WHITE);
        assertLook(CustomToast.makeCustomToast(app, "Wrong", Toast.LENGTH_SHORT, CustomToast.TYPE_ERROR, true),
                "Wrong", 0xFFC62828, 0xFFFFEB3B);
    }

    private static void assertLook(Toast toast, String text, int background, int icon) {
        View view = toast.getView();
        assertEquals(text, ((TextView) view.findViewById(R.id.toast_text)).getText());
        // Each toast type is checked by the colour of the toast_type background and by one pixel
        // sampled from the icon bitmap, so a type mix-up shows as a colour mismatch.
        assertEquals(background, ((GradientDrawable) view.findViewById(R.id.toast_type).getBackground()).getColor().getDefaultColor());
        BitmapDrawable iconDrawable = (BitmapDrawable) ((ImageView) view.findViewById(R.id.toast_icon)).getDrawable();
        assertEquals(icon, iconDrawable.getBitmap().getPixel(16, 16));
    }

    @Test
    public void textsAndCodeFieldsUseTheBundledFont() {
        // fontOf reads the family name Robolectric recorded when the typeface was created, here
        // the bundled GOTHICB_1.TTF font for both a GiftCard_Textview and the invite-code field.
        assertEquals("GOTHICB_1.TTF", fontOf(new GiftCard_Textview(app).getTypeface()));
        open(GiftCard_MainActivity.class);
        assertEquals("GOTHICB_1.TTF", fontOf(((EditText) dialog().findViewById(R.id.et_invite_code)).getTypeface()));
    }

    private static String fontOf(Typeface typeface) {
        return ((ShadowLegacyTypeface) Shadow.extract(typeface)).getFontDescription().getFamilyName();
    }
}
