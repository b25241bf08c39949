/*
 * Offers an hourly rewarded video worth epicVideoPoints. A tap plays the video at once when no
 * watch is recorded. Otherwise checkCooldown measures the time since the saved watch timestamp:
 * after an hour it clears the record and plays another video, before that it shows the wait left.
 * Only a completed video opens the win dialog, and only its done button records the watch flag and
 * time and adds the points to the total in shared preferences. The video is loaded and then shown
 * through StartApp, with a progress dialog covering the load.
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

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import garteto.AdConfig;
import garteto.GiftCardConstants;
import garteto.NetworkUtil;
import garteto.ProgressDialogHelper;
import garteto.SharedPrefsHelper;

public class GiftCard_EpicVideo extends AppCompatActivity {

    Context context;
    Dialog winDialog, timeLeftDialog;
    TextView winDoneButton, timeLeftDoneButton, timeLeftDesc;

    @BindView(R.id.tv_epicvideo)
    TextView tv_epicvideo;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_back)
    LinearLayout lv_back;

    /**
     * Scratch fields shared by checkCooldown and showTimeLeftDialog; each call overwrites them.
     */
    Calendar calendar;
    SimpleDateFormat dateFormat;
    String currentTime;
    String savedTime;

    SimpleDateFormat timeFormat;
    Date savedDate = null;
    Date currentDate = null;
    long diffMillis,seconds, minutes, hours, days;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);    //to Hide Title

        setContentView(R.layout.giftcard_epicvideo);

        ButterKnife.bind(this);
        context = this;
        tv_title.setText("Epic Video");

        AdConfig.showAd(context);
    }

    @OnClick({R.id.lv_back, R.id.tv_epicvideo})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;

            case R.id.tv_epicvideo:
                if (NetworkUtil.isOnline(context)) {
                    // An empty value under watchVideoTimeValueKey means no watch is recorded, so
                    // the video plays without a cooldown check.
                    if (SharedPrefsHelper.getString(context, GiftCardConstants.watchVideoTimeValueKey, "").equalsIgnoreCase("")) {
                        showRewardedVideo();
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
     * The progress dialog covers the load and is dismissed on success or failure. A failed load
     * does nothing else, so the user can simply tap again.
     */
    private void showRewardedVideo() {
        ProgressDialogHelper.show(context);
        final StartAppAd startAppAd = new StartAppAd(context);
        // The reward depends on completion, not on the ad being shown, so leaving the video early
        // grants nothing.
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                showWinDialog();
            }
        });

        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // Shows the video as soon as it has loaded, then removes the progress dialog.
                startAppAd.showAd();
                ProgressDialogHelper.dismiss();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                ProgressDialogHelper.dismiss();
            }
        });
    }

    /**
     * Credits epicVideoPoints only when the done button is pressed; setCancelable(false) blocks
     * any other way of closing the dialog.
     */
    private void showWinDialog() {
        winDialog = new Dialog(context);
        winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);    //to Hide Title

        winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        winDialog.setContentView(R.layout.giftcard_epicvideo_win);
        winDialog.setCancelable(false);

        winDoneButton = winDialog.findViewById(R.id.tv_epicvideo_win_done);
        winDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                winDialog.dismiss();

                calendar = Calendar.getInstance();
                dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                currentTime = dateFormat.format(calendar.getTime());

                // Flag and timestamp are saved together, and the timestamp pattern must match the
                // one checkCooldown parses.
                SharedPrefsHelper.saveString(context, GiftCardConstants.watchVideoTimeValueKey, "1");
                SharedPrefsHelper.saveString(context, GiftCardConstants.watchVideoTimeKey, currentTime);

                // The total is a decimal string: e.g. "300" is parsed, increased by
                // epicVideoPoints and written back as a string.
                int oldPoints = Integer.parseInt(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
                int newPoints = oldPoints + GiftCardConstants.epicVideoPoints;
                SharedPrefsHelper.saveString(context, GiftCardConstants.appPointKey, newPoints + "");
                tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));

                AdConfig.showAd(context);
            }
        });
        winDialog.show();
    }

    /**
     * Precondition: watchVideoTimeKey holds a "MM/dd/yyyy HH:mm:ss" timestamp; parse failures are
     * caught and printed.
     */
    private void checkCooldown() {
        calendar = Calendar.getInstance();

        dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        currentTime = dateFormat.format(calendar.getTime());
        savedTime = SharedPrefsHelper.getString(context, GiftCardConstants.watchVideoTimeKey, "");

        timeFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        try {
            savedDate = timeFormat.parse(savedTime);
            currentDate = timeFormat.parse(currentTime);

            //milliseconds
            diffMillis = currentDate.getTime() - savedDate.getTime();
            // Example: 1 h 20 m 5 s elapsed gives hours 1, minutes 20, seconds 5 and days 0.
            seconds = diffMillis / 1000 % 60;
            minutes = diffMillis / (60 * 1000) % 60;
            hours = diffMillis / (60 * 60 * 1000) % 24;
            days = diffMillis / (24 * 60 * 60 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The cooldown is one hour: a nonzero hour or day count clears both keys before the
            // video. If the video is not completed, the empty flag lets the next tap play one
            // directly.
            if (days >= 1 || hours >= 1) { // reset
                SharedPrefsHelper.saveString(context, GiftCardConstants.watchVideoTimeValueKey, "");
                SharedPrefsHelper.saveString(context, GiftCardConstants.watchVideoTimeKey, "");
                showRewardedVideo();

            } else { // show time left
                // Reached only with less than an hour elapsed, so hours is 0 here.
                showTimeLeftDialog(hours, minutes, seconds);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subtracts the elapsed time from "01:00:00", with both parsed as times of day, to get the
     * wait left. Example: 0 h 20 m 15 s elapsed gives savedTime "0:20:15" and the text 0 : 39 :
     * 45.
     */
    private void showTimeLeftDialog(long hoursPassed, long minutesPassed, long secondsPassed) {
        timeLeftDialog = new Dialog(context);
        timeLeftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);    //to Hide Title

        timeLeftDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timeLeftDialog.setContentView(R.layout.giftcard_epicvideo_timeleft);
        // Not cancelable; the done button closes it and finishes the activity.
        timeLeftDialog.setCancelable(false);

        timeLeftDesc = timeLeftDialog.findViewById(R.id.tv_epicvideo_timeleft_desc);

        currentTime = "01:00:00";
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
            days = diffMillis / (24 * 60 * 60 * 1000);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Numbers are not zero-padded, e.g. 0 : 5 : 9.
        timeLeftDesc.setText("Try to watch next video after\n" + hours + " : " + minutes + " : " + seconds);

        timeLeftDoneButton = timeLeftDialog.findViewById(R.id.tv_epicvideo_timeleft_done);
        timeLeftDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                timeLeftDialog.dismiss();
            }
        });

        timeLeftDialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the total on return, since the daily bonus and the other video screen also
        // write appPointKey.
        tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog that was created so neither outlives the activity.
        if (winDialog != null) winDialog.dismiss();
        if (timeLeftDialog != null) timeLeftDialog.dismiss();
    }

}
