/*
 * Grants a once-per-day coin reward. A tap on the bonus view, or opening the screen while a claim
 * is recorded, runs checkCooldown. It compares the saved claim timestamp with the clock: after a
 * full day it clears the record and offers the win dialog, otherwise it shows the wait left.
 * Confirming the win dialog records the claim flag and timestamp and adds the reward to the point
 * total in shared preferences, which tv_coin then shows. The reward is drawn once per activity
 * creation, so reopening the screen can change it.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brivatix.freegift.wingiftcards.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import garteto.AdConfig;
import garteto.GiftCardConstants;
import garteto.NetworkUtil;
import garteto.SharedPrefsHelper;

public class GiftCard_DailyBonus extends AppCompatActivity {

    Context context;
    Dialog winDialog, timeLeftDialog;
    TextView winDoneButton, timeLeftDoneButton;
    /**
     * Coins credited by the win dialog; drawn once in onCreate from rewardValues, so it stays
     * fixed for this activity instance.
     */
    int reward;

    @BindView(R.id.tv_daily_bonus)
    TextView tv_daily_bonus;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_back)
    LinearLayout lv_back;

    TextView winDesc, timeLeftDesc;

    /**
     * Scratch state shared by checkCooldown and showTimeLeftDialog; each call overwrites these
     * fields, so they carry no meaning between calls.
     */
    Calendar calendar;
    SimpleDateFormat dateFormat;
    String currentTime;
    String savedTime;

    ArrayList<Integer> rewardValues = new ArrayList<>();
    SimpleDateFormat timeFormat;
    Date savedDate = null;
    Date currentDate = null;
    long diffMillis, seconds, minutes, hours, days;

    Random random; // random number generator

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);    //to Hide Title

        setContentView(R.layout.giftcard_dailybonus);

        ButterKnife.bind(this);
        context = this;
        tv_title.setText("Daily Gift Bonus");

        AdConfig.showAd(context);

        // Seven possible rewards picked by a uniform index, each with a 1 in 7 chance; for example
        // nextInt(7) returning 3 picks 200.
        rewardValues.add(50);
        rewardValues.add(100);
        rewardValues.add(150);
        rewardValues.add(200);
        rewardValues.add(170);
        rewardValues.add(80);
        rewardValues.add(70);

        random = new Random();
        reward = rewardValues.get(random.nextInt(rewardValues.size()));

        // With a claim already recorded, the cooldown check runs on opening, so the user sees the
        // time-left dialog, or a fresh win dialog once a day has passed, without tapping.
        if (SharedPrefsHelper.getString(context, GiftCardConstants.dailyBonusGiftKey, "").equalsIgnoreCase("1"))
            checkCooldown();
    }

    @OnClick({R.id.lv_back, R.id.tv_daily_bonus})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;

            case R.id.tv_daily_bonus:
                if (NetworkUtil.isOnline(context)) {
                    // An empty flag means no claim is recorded (first use or after a reset), so
                    // the reward is offered without reading the saved time.
                    if (SharedPrefsHelper.getString(context, GiftCardConstants.dailyBonusGiftKey, "").equalsIgnoreCase("")) {
                        showWinDialog();
                    } else {
                        checkCooldown();
                    }
                } else {
                    NetworkUtil.showNoInternetMessage(context);
                }
                break;
        }
    }

    /**
     * Precondition: dailyBonusGiftTimeKey holds a timestamp in the same pattern. An empty or
     * malformed value makes parse throw, which is caught and printed, and no dialog appears.
     */
    private void checkCooldown() {
        calendar = Calendar.getInstance();

        // Formatting now to a string and parsing it back truncates it to whole seconds, matching
        // the precision of the saved timestamp.
        dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        currentTime = dateFormat.format(calendar.getTime());
        savedTime = SharedPrefsHelper.getString(context, GiftCardConstants.dailyBonusGiftTimeKey, "");

        timeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        try {
            savedDate = timeFormat.parse(savedTime);
            currentDate = timeFormat.parse(currentTime);

            //milliseconds
            diffMillis = currentDate.getTime() - savedDate.getTime();
            // Splits the elapsed time; for example 30 h 5 m 7 s gives days 1, hours 6, minutes 5,
            // seconds 7.
            seconds = diffMillis / 1000 % 60;
            minutes = diffMillis / (60 * 1000) % 60;
            hours = diffMillis / (60 * 60 * 1000) % 24;
            days = diffMillis / (24 * 60 * 60 * 1000);

            // Both keys are cleared before the dialog opens, so if the user never confirms, the
            // empty flag lets the next tap offer the reward again.
            if (days >= 1) { // reset
                SharedPrefsHelper.saveString(context, GiftCardConstants.dailyBonusGiftKey, "");
                SharedPrefsHelper.saveString(context, GiftCardConstants.dailyBonusGiftTimeKey, "");
                showWinDialog();
            } else { // show time left
                // Passes elapsed time, not remaining time; days is 0 here, so hours is below 24.
                showTimeLeftDialog(hours, minutes, seconds);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns elapsed time into the wait left until 24 hours. Both strings are parsed as times of
     * day by a lenient SimpleDateFormat, so "24:00:00" becomes the next midnight and the
     * difference is 24 h minus the elapsed time. Example: 5 h 3 m 7 s elapsed gives savedTime
     * "5:3:7" and the text 18 : 56 : 53.
     */
    private void showTimeLeftDialog(long hoursPassed, long minutesPassed, long secondsPassed) {
        timeLeftDialog = new Dialog(context);
        timeLeftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);    //to Hide Title

        timeLeftDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timeLeftDialog.setContentView(R.layout.giftcard_dailybonus_timeleft);
        // Not cancelable, so only the done button closes it, and that button also finishes the
        // activity.
        timeLeftDialog.setCancelable(false);

        timeLeftDesc = timeLeftDialog.findViewById(R.id.tv_dailygift_timeleft_desc);

        currentTime = "24:00:00";
        savedTime = hoursPassed + ":" + minutesPassed + ":" + secondsPassed;

        timeFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            savedDate = timeFormat.parse(savedTime);
            currentDate = timeFormat.parse(currentTime);

            //milliseconds
            diffMillis = currentDate.getTime() - savedDate.getTime();
            seconds = diffMillis / 1000 % 60;
            minutes = diffMillis / (60 * 1000) % 60;
            hours = diffMillis / (60 * 60 * 1000) % 24;

            // Values are not zero-padded, e.g. 18 : 5 : 3.
            timeLeftDesc.setText("Try to next daily bonus after\n" + hours + " : " + minutes + " : " + seconds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        timeLeftDoneButton = timeLeftDialog.findViewById(R.id.tv_dailygift_timeleft_done);
        timeLeftDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeLeftDialog.dismiss();
                finish();
            }
        });

        timeLeftDialog.show();
    }

    /**
     * Shows the reward and credits it only when the done button is pressed; setCancelable(false)
     * blocks closing it any other way.
     */
    private void showWinDialog() {
        winDialog = new Dialog(context);
        winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);    //to Hide Title

        winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        winDialog.setContentView(R.layout.giftcard_dailybonus_win);
        winDialog.setCancelable(false);

        winDesc = winDialog.findViewById(R.id.tv_dailygift_win_desc);
        winDesc.setText("You have earn " + reward + " Coins");

        winDoneButton = winDialog.findViewById(R.id.tv_dailygift_win_done);
        winDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                winDialog.dismiss();

                calendar = Calendar.getInstance();
                dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                currentTime = dateFormat.format(calendar.getTime());

                // Flag and timestamp are written together, because checkCooldown reads the
                // timestamp whenever the flag is non-empty.
                SharedPrefsHelper.saveString(context, GiftCardConstants.dailyBonusGiftKey, "1");
                SharedPrefsHelper.saveString(context, GiftCardConstants.dailyBonusGiftTimeKey, currentTime);

                // The total is stored as a decimal string: it is parsed, increased and written
                // back, e.g. "120" plus 150 stores "270". A non-numeric stored value makes
                // parseInt throw.
                int oldPoints = Integer.parseInt(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
                int newPoints = oldPoints + reward;
                SharedPrefsHelper.saveString(context, GiftCardConstants.appPointKey, newPoints + "");

                // Reads the total back from preferences, so tv_coin shows what was actually saved.
                tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
            }
        });
        winDialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the displayed total on every return, since the video screens also write
        // appPointKey.
        tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog that was created so it does not outlive the activity window.
        if (winDialog != null) winDialog.dismiss();
        if (timeLeftDialog != null) timeLeftDialog.dismiss();
    }

}
