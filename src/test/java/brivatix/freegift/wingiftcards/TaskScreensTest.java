/*
 * Drives each task screen through Robolectric and checks what a user sees and what gets stored:
 * the coin balance under appPointKey, cooldown markers and start times, the referral marker and
 * the profile fields. Most rewards are checked twice, in the stored balance and in the tv_coin
 * text on screen. Cooldown tests seed a past start time with minutesAgo before opening a screen
 * and accept two countdown strings, because a second may pass between writing and reading. Ad
 * activity is seen only through log lines under the "StartAppAd" tag. The last test removes the
 * network and checks that no task pays or stores anything.
 */
package brivatix.freegift.wingiftcards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_DailyBonus;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_EpicVideo;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_GreatVideo;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_InviteFriends;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_Profile;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_ReferralCode;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_SuperOffer;
import garteto.GiftCardConstants;
import garteto.ProgressDialogHelper;

public class TaskScreensTest extends ScreenTestBase {

    private static boolean adLogged(String message) {
        // Needs an exact match of the whole message; log lines pile up during a test until
        // ShadowLog.clear() empties them.
        return ShadowLog.getLogsForTag("StartAppAd").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void dailyBonusPaysTheShownAmountAndStartsADayLongCooldown() {
        Activity screen = open(GiftCard_DailyBonus.class);
        assertEquals("Daily Gift Bonus", text(screen, R.id.tv_title));
        click(screen, R.id.tv_daily_bonus);
        // The amount is read out of the dialog text rather than fixed in the test, and group(1) is
        // then compared with both the stored and the shown balance.
        Matcher win = Pattern.compile("You have earn (\\d+) Coins").matcher(dialogText(R.id.tv_dailygift_win_desc));
        assertTrue(win.matches());
        clickInDialog(R.id.tv_dailygift_win_done);
        // The balance starts at the default "0", so after one win it equals the amount in the
        // dialog.
        assertEquals(win.group(1), coins());
        assertEquals(win.group(1), text(screen, R.id.tv_coin));
        // "1" under dailyBonusGiftKey marks the bonus as taken.
        assertEquals("1", stored(GiftCardConstants.dailyBonusGiftKey));

        // A second click straight away falls inside the day-long cooldown.
        click(screen, R.id.tv_daily_bonus);
        assertTrue(dialogText(R.id.tv_dailygift_timeleft_desc).startsWith("Try to next daily bonus after\n"));
    }

    @Test
    public void dailyBonusCooldownShowsTimeLeftWithinADayAndANewBonusAfterIt() {
        store(GiftCardConstants.dailyBonusGiftKey, "1");
        // Five hours ago leaves 24 − 5 = 19 hours, shown as "19 : 0 : 0", or as "18 : 59 : 59" if
        // a second has passed.
        store(GiftCardConstants.dailyBonusGiftTimeKey, minutesAgo(5 * 60));
        Activity screen = open(GiftCard_DailyBonus.class);
        // Here the time-left dialog is already up when the screen opens, without any click.
        assertTrue(dialogText(R.id.tv_dailygift_timeleft_desc).matches("Try to next daily bonus after\n(19 : 0 : 0|18 : 59 : 59)"));
        clickInDialog(R.id.tv_dailygift_timeleft_done);
        // Closing the time-left dialog closes the whole screen.
        assertTrue(screen.isFinishing());

        // Exactly 24 hours ago counts as expired: the screen offers a new bonus as it opens and
        // clears the marker back to "".
        store(GiftCardConstants.dailyBonusGiftTimeKey, minutesAgo(24 * 60));
        open(GiftCard_DailyBonus.class);
        assertTrue(dialogText(R.id.tv_dailygift_win_desc).startsWith("You have earn "));
        assertEquals("", stored(GiftCardConstants.dailyBonusGiftKey));
    }

    @Test
    public void superOfferShowsTitleBalanceAndItsAdAndGoesBack() {
        store(GiftCardConstants.appPointKey, "75");
        Activity screen = open(GiftCard_SuperOffer.class);
        assertEquals("Super Offer", text(screen, R.id.tv_title));
        assertEquals("75", text(screen, R.id.tv_coin));
        // A load logged in AUTOMATIC mode shows the screen's ad request succeeded.
        assertTrue(adLogged("AUTOMATIC ad loaded"));
        click(screen, R.id.lv_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void greatVideoPaysFiftyCoinsAfterTheRewardedVideoThenShowsAnAd() {
        Activity screen = open(GiftCard_GreatVideo.class);
        click(screen, R.id.tv_great_video);
        // The rewarded video is reported as watched to the end, which leads on to the done dialog.
        assertTrue(adLogged("REWARDED_VIDEO ad shown"));
        // Emptying the log means the next check can only match an ad shown after the done click.
        ShadowLog.clear();
        clickInDialog(R.id.tv_greatvideo_done);
        // 50 on top of the empty starting balance.
        assertEquals("50", coins());
        assertEquals("50", text(screen, R.id.tv_coin));
        assertTrue(adLogged("AUTOMATIC ad shown"));

        ProgressDialogHelper.show(screen);
        Dialog first = dialog();
        ProgressDialogHelper.show(screen);
        ProgressDialogHelper.dismiss();
        assertFalse(first.isShowing());
        // Two shows and a single dismiss must leave neither progress dialog showing.
        assertFalse(dialog().isShowing());

        ActivityController<GiftCard_GreatVideo> rotated = Robolectric.buildActivity(GiftCard_GreatVideo.class).setup();
        click(rotated.get(), R.id.tv_great_video);
        Dialog win = dialog();
        rotated.destroy();
        // A win dialog still open when its activity is destroyed must be closed along with it.
        assertFalse(win.isShowing());
    }

    @Test
    public void epicVideoPaysOneHundredFiftyCoinsAndStartsAnHourLongCooldown() {
        Activity screen = open(GiftCard_EpicVideo.class);
        click(screen, R.id.tv_epicvideo);
        clickInDialog(R.id.tv_epicvideo_win_done);
        // 150 on top of the empty starting balance.
        assertEquals("150", coins());
        assertEquals("150", text(screen, R.id.tv_coin));
        // An immediate second click falls inside the hour-long cooldown.
        click(screen, R.id.tv_epicvideo);
        assertTrue(dialogText(R.id.tv_epicvideo_timeleft_desc).startsWith("Try to watch next video after\n"));
    }

    @Test
    public void epicVideoCooldownShowsTimeLeftWithinAnHourAndAVideoAfterIt() {
        store(GiftCardConstants.watchVideoTimeValueKey, "1");
        // "1" marks a watched video, and a start 45 minutes ago leaves 60 − 45 = 15 minutes.
        store(GiftCardConstants.watchVideoTimeKey, minutesAgo(45));
        Activity screen = open(GiftCard_EpicVideo.class);
        click(screen, R.id.tv_epicvideo);
        // Unlike the daily bonus, this countdown only appears after a click.
        assertTrue(dialogText(R.id.tv_epicvideo_timeleft_desc).matches("Try to watch next video after\n(0 : 15 : 0|0 : 14 : 59)"));
        clickInDialog(R.id.tv_epicvideo_timeleft_done);
        assertTrue(screen.isFinishing());

        // Sixty minutes ago is past the cooldown; nothing was paid earlier in this test, so one
        // win reads as 150.
        store(GiftCardConstants.watchVideoTimeKey, minutesAgo(60));
        screen = open(GiftCard_EpicVideo.class);
        click(screen, R.id.tv_epicvideo);
        clickInDialog(R.id.tv_epicvideo_win_done);
        assertEquals("150", coins());
    }

    @Test
    public void referralCodeChecksTheCodeAndPaysThreeHundredForTheRightOne() {
        Activity screen = open(GiftCard_ReferralCode.class);
        EditText code = (EditText) screen.findViewById(R.id.et_referral_code);
        // An empty field and a wrong code each get their own toast and store nothing.
        click(screen, R.id.tv_redeem_now);
        assertEquals("Enter Invite Code", toastText());
        code.setText("WRONG");
        click(screen, R.id.tv_redeem_now);
        assertEquals("Enter Correct Invite Code", toastText());
        assertEquals("", stored(GiftCardConstants.referralCodeTaskValueKey));

        // The correct code wrapped in spaces is still accepted, so the entry is trimmed before it
        // is compared.
        code.setText(" " + app.getString(R.string.referral_code) + " ");
        click(screen, R.id.tv_redeem_now);
        // The marker is stored as soon as the code is redeemed, while the 300 coins follow the
        // done click.
        assertEquals("1", stored(GiftCardConstants.referralCodeTaskValueKey));
        clickInDialog(R.id.tv_referral_done);
        assertEquals("300", coins());
        assertTrue(screen.isFinishing());
    }

    /**
     * Sets all five fields on every call, so each case starts from exactly the values passed in,
     * whatever an earlier case typed.
     */
    private static void save(Activity screen, String first, String last, String email, String mobile, String country) {
        ((EditText) screen.findViewById(R.id.et_profile_firstname)).setText(first);
        ((EditText) screen.findViewById(R.id.et_profile_lastname)).setText(last);
        ((EditText) screen.findViewById(R.id.et_profile_emailaddress)).setText(email);
        ((EditText) screen.findViewById(R.id.et_profile_mobilenumber)).setText(mobile);
        ((EditText) screen.findViewById(R.id.et_profile_country)).setText(country);
        click(screen, R.id.tv_profile_save);
    }

    @Test
    public void profileSavesAllFieldsAndRewardsTheFirstSave() {
        Activity screen = open(GiftCard_Profile.class);
        // The first visit opens an info dialog that has to be closed before saving.
        clickInDialog(R.id.tv_profile_info_done);
        save(screen, "Ann", "Lee", "ann@example.com", "5550100", "Norway");
        assertEquals("Profile Save Successfully", toastText());
        clickInDialog(R.id.tv_profile_done);
        assertEquals("50", coins());
        assertEquals("50", text(screen, R.id.tv_coin));

        screen = open(GiftCard_Profile.class);
        // The latest dialog is still the one closed above, so a reopened, already saved profile
        // opens no new dialog.
        assertFalse(dialog().isShowing());
        assertEquals("Ann", text(screen, R.id.et_profile_firstname));
        assertEquals("Lee", text(screen, R.id.et_profile_lastname));
        assertEquals("ann@example.com", text(screen, R.id.et_profile_emailaddress));
        assertEquals("5550100", text(screen, R.id.et_profile_mobilenumber));
        assertEquals("Norway", text(screen, R.id.et_profile_country));
        // Only the country changes; it is stored, but no dialog appears and no second reward is
        // paid.
        save(screen, "Ann", "Lee", "ann@example.com", "5550100", "Sweden");
        assertEquals("Sweden", stored(GiftCardConstants.countryKey));
        assertFalse(dialog().isShowing());
        assertEquals("50", coins());
    }

    @Test
    public void profileChecksItsFieldsInOrder() {
        Activity screen = open(GiftCard_Profile.class);
        // Each row holds first name, last name, email, mobile, country and the expected toast.
        // Every field before the failing one is valid, so the toast shows which check runs first.
        // The blank " " first name fails like an empty one, and the malformed "ann@" is rejected
        // before the empty mobile number is looked at.
        String[][] cases = {
                {" ", "Lee", "ann@example.com", "1", "NO", "Enter First Name"},
                {"Ann", "", "ann@example.com", "1", "NO", "Enter Last Name"},
                {"Ann", "Lee", "", "1", "NO", "Enter Email Address"},
                {"Ann", "Lee", "ann@", "", "", "Enter Valid Email Address"},
                {"Ann", "Lee", "ann@example.com", "", "", "Enter Mobile Number"},
                {"Ann", "Lee", "ann@example.com", "1", "", "Enter Country Name"},
        };
        for (String[] fields : cases) {
            save(screen, fields[0], fields[1], fields[2], fields[3], fields[4]);
            assertEquals(fields[5], toastText());
        }
        // None of the rejected saves stores the first name.
        assertEquals("", stored(GiftCardConstants.firstNameKey));
    }

    @Test
    public void inviteFriendsSharesTheInviteCodeAndGoesBack() {
        store(GiftCardConstants.appPointKey, "20");
        Activity screen = open(GiftCard_InviteFriends.class);
        assertEquals("Invite Friends", text(screen, R.id.tv_title));
        assertEquals("20", text(screen, R.id.tv_coin));
        click(screen, R.id.tv_invite_friends_zone);
        // The share goes out as a chooser that wraps an ACTION_SEND intent carrying the invite
        // code in its text.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getString(R.string.invite_code)));
        click(screen, R.id.lv_back);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineTasksShowTheNoInternetMessageAndPayNothing() {
        // The lost network holds for every screen opened later in this test.
        goOffline();
        Activity screen = open(GiftCard_DailyBonus.class);
        click(screen, R.id.tv_daily_bonus);
        assertEquals("No Internet Connection", toastText());
        screen = open(GiftCard_GreatVideo.class);
        click(screen, R.id.tv_great_video);
        assertEquals("No Internet Connection", toastText());
        screen = open(GiftCard_InviteFriends.class);
        click(screen, R.id.tv_invite_friends_zone);
        // Offline, invite starts no share chooser.
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen = open(GiftCard_ReferralCode.class);
        ((EditText) screen.findViewById(R.id.et_referral_code)).setText(app.getString(R.string.referral_code));
        click(screen, R.id.tv_redeem_now);
        assertEquals("", stored(GiftCardConstants.referralCodeTaskValueKey));
        // The right code entered offline stores no marker and leaves a dialog showing instead.
        assertTrue(dialog().isShowing());

        screen = open(GiftCard_Profile.class);
        clickInDialog(R.id.tv_profile_info_done);
        save(screen, "Ann", "Lee", "ann@example.com", "5550100", "Norway");
        assertEquals("", stored(GiftCardConstants.firstNameKey));
        // An offline profile save stores nothing, and the balance stays at its default "0".
        assertEquals("0", coins());
    }
}
