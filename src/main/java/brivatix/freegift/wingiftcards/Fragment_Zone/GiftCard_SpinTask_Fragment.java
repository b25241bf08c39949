/*
 * Runs a prize wheel. When online, a tap on spin either spins at once or first checks a two-hour
 * cooldown stored as a formatted timestamp. A spin picks a prize by cumulative probability,
 * animates the wheel image to that prize's sector, and then shows a win dialog. Spins alternate
 * through a stored flag: one plays a rewarded video, and the next shows an ad and starts the
 * cooldown. Each confirmed win adds the prize's points to the coin total in SharedPrefsHelper and
 * refreshes the host GiftCard_MainActivity.
 */
package brivatix.freegift.wingiftcards.Fragment_Zone;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_MainActivity;
import brivatix.freegift.wingiftcards.R;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import garteto.AdConfig;
import garteto.GiftCardConstants;
import garteto.NetworkUtil;
import garteto.ProgressDialogHelper;
import garteto.SharedPrefsHelper;
import garteto.WeightedItem;

@SuppressWarnings("ALL")
public class GiftCard_SpinTask_Fragment extends Fragment{

    View rootView;
    /**
     * Static, so every instance of this fragment shares one prize table, built once from
     * WeightedItem's default table. The list order matches the wheel's sectors.
     */
    private static List<WeightedItem> prizes = new ArrayList<WeightedItem>(WeightedItem.createDefaultTable());
    private Random random = new Random();
    /**
     * Static. It holds the last drawn prize until the win dialog's done button credits its points.
     */
    private static WeightedItem currentPrize;
    /**
     * Kept between 0 and 360 after each spin, so the next animation starts from the wheel's
     * current visual angle.
     */
    private float currentRotation = 0f;
    Context context;
    Unbinder unbinder;
    @BindView(R.id.iv_spin) ImageView iv_spin;
    @BindView(R.id.tv_spin_now) TextView tv_spin_now;
    /**
     * These fields are scratch storage for checkCooldown and are overwritten on each call.
     */
    Date savedDate = null;
    Calendar calendar;
    SimpleDateFormat nowFormat;
    String nowText;
    SimpleDateFormat parseFormat;
    Date nowDate = null;
    String savedText;
    Dialog winDialog;
    TextView winDescText;
    TextView doneButton;
    Dialog timeLeftDialog;
    TextView timeLeftDone;
    TextView timeLeftDesc;
    long elapsedMillis;
    long elapsedHours;
    long elapsedMinutes;
    long elapsedSeconds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.giftcard_spintask, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        return rootView;
    }

    @OnClick({R.id.tv_spin_now})
    protected void onClick(View view){
        if (view.getId() == R.id.tv_spin_now) {
            if(NetworkUtil.isOnline(context)){
                // An empty cooldown flag means no cooldown is running, so the wheel spins without
                // any time check.
                if(SharedPrefsHelper.getString(context, GiftCardConstants.luckySpinTimeValueKey, "").equalsIgnoreCase("")){
                    spinWheel();
                }else{
                    checkCooldown();
                }
            }else{
                NetworkUtil.showNoInternetMessage(context);
            }
        }
    }

    /**
     * Formats the current time and parses it back with the same pattern as the saved timestamp, so
     * both have whole-second precision. It then splits the gap into hours, minutes and seconds.
     * For example, saved 10:00:00 and now 11:30:15 give 5,415,000 ms, which becomes 1 hour, 30
     * minutes and 15 seconds, so the time-left dialog is shown.
     */
    private void checkCooldown(){
        calendar = Calendar.getInstance();
        nowFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        nowText = nowFormat.format(calendar.getTime());
        savedText = SharedPrefsHelper.getString(context, GiftCardConstants.luckySpinKey, "");
        parseFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        try {
            savedDate = parseFormat.parse(savedText);
            nowDate = parseFormat.parse(nowText);

            elapsedMillis = nowDate.getTime() - savedDate.getTime();

            elapsedSeconds = elapsedMillis / 1000 % 60;
            elapsedMinutes = elapsedMillis / (60 * 1000) % 60;
            elapsedHours = elapsedMillis / (60 * 60 * 1000);

            // At two hours or more, both keys are cleared before spinning, so the next tap skips
            // the cooldown until the next video-then-ad pair has finished.
            if(elapsedHours >= 2){
                SharedPrefsHelper.saveString(context, GiftCardConstants.luckySpinTimeValueKey, "");
                SharedPrefsHelper.saveString(context, GiftCardConstants.luckySpinKey, "");
                spinWheel();
            }else{
                showTimeLeftDialog(elapsedHours, elapsedMinutes, elapsedSeconds);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A uniform draw in [0, 1) is compared against running totals of the probabilities. For
     * example, with probabilities 0.5, 0.3 and 0.2 and a draw of 0.65, the first total is 0.5,
     * which is too low, and the second is 0.8, which selects the second prize. If the
     * probabilities sum to less than the draw, the first prize is kept.
     */
    private void spinWheel() {
        double draw = Math.random();

        currentPrize = prizes.get(0);

        double cumulativeProbability =0;
        for(WeightedItem item: prizes) {
            cumulativeProbability += item.getProbability();
            if(draw < cumulativeProbability) {
                currentPrize = item;
                break;
            }
        }

        // This uses integer arithmetic before the conversion to float. For example, index 3 of 8
        // prizes gives 3*360/8 = 135. The target is then -135 + 1080 - 45 = 900.
        float prizeAngle = prizes.indexOf(currentPrize)*360/prizes.size();

        // Three full turns, ending on the chosen prize's sector
        float newRotation = -prizeAngle + 1080 - 360/prizes.size();

        // The wheel rotates around its own centre, from the stored angle to the new target.
        RotateAnimation rotateAnimation = new RotateAnimation(
                currentRotation,
                newRotation,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // The fill settings keep the wheel at its end angle after the animation, instead of
        // snapping back to the start.
        rotateAnimation.setFillEnabled(true);
        rotateAnimation.setFillBefore(true);
        rotateAnimation.setFillAfter(true);

        // The duration is random, from 1500 to 6499 ms.
        rotateAnimation.setDuration(1500 + random.nextInt(5000));

        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The win dialog waits for the animation to finish, so the prize is revealed only
                // once the wheel stops.
                showWinDialog();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        iv_spin.startAnimation(rotateAnimation);

        // For example, 900 % 360 gives 180. Every target is at least about 720 degrees, so the
        // next spin still turns forward from a start below 360.
        currentRotation = newRotation%360;
    }

    /**
     * Reads the static currentPrize, so spinWheel must have set it first.
     */
    private void showWinDialog(){
        winDialog=new Dialog(context);
        winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        winDialog.setContentView(R.layout.giftcard_spintask_win);
        winDialog.setCancelable(false);

        winDescText = winDialog.findViewById(R.id.tv_spintask_desc);
        winDescText.setText("You Have Earn + "+currentPrize.getPoints()+" Coins");

        doneButton= winDialog.findViewById(R.id.tv_spintask_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spins alternate: a rewarded video, then an ad that also starts the cooldown
                if(SharedPrefsHelper.getString(context, GiftCardConstants.luckySpinValueKey, "").equalsIgnoreCase("1")){
                    // A stored "1" means the previous win went through the rewarded-video branch.
                    // This branch stores the current time and sets the cooldown flag, which sends
                    // the next spin tap through checkCooldown.
                    SharedPrefsHelper.saveString(context, GiftCardConstants.luckySpinValueKey, "0");
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
                    String dateString = simpleDateFormat.format(calendar.getTime());
                    SharedPrefsHelper.saveString(context, GiftCardConstants.luckySpinTimeValueKey, "1");
                    SharedPrefsHelper.saveString(context, GiftCardConstants.luckySpinKey, dateString);
                    AdConfig.showAd(context);
                    winDialog.dismiss();
                }else{
                    // Any other value, including empty, takes this branch. The video loads
                    // asynchronously, and the flag and dialog change without waiting for it.
                    showRewardedAd();
                    SharedPrefsHelper.saveString(context, GiftCardConstants.luckySpinValueKey, "1");
                    winDialog.dismiss();
                }

                // Points are credited after either branch, whether or not any ad was shown or
                // watched.
                int totalPoints = Integer.parseInt(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0")) + currentPrize.getPoints();
                SharedPrefsHelper.saveString(context, GiftCardConstants.appPointKey, ""+totalPoints);
                ((GiftCard_MainActivity) getActivity()).updateCoinText(SharedPrefsHelper.getString(getActivity(), GiftCardConstants.appPointKey, "0"));
            }
        });
        winDialog.show();
    }

    /**
     * The progress dialog stays up until the ad is received or fails to load. The completion
     * callback is empty, so the video's outcome does not affect the coins.
     */
    private void showRewardedAd(){
        ProgressDialogHelper.show(context);
        final StartAppAd startAppAd = new StartAppAd(context);
        startAppAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {

            }
        });
        startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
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
     * Parses both the elapsed "H:M:S" string and "02:00:00" with one pattern on the same base
     * date, so their difference is the time left in the cooldown. For example, an elapsed 1:30:15
     * leaves 29 minutes 45 seconds, shown as "0 : 29 : 45".
     */
    private void showTimeLeftDialog(long hours, long minutes, long seconds){
        timeLeftDialog=new Dialog(context);
        timeLeftDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeLeftDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        timeLeftDialog.setContentView(R.layout.giftcard_spintask_timeleft);
        timeLeftDialog.setCancelable(false);

        timeLeftDone= timeLeftDialog.findViewById(R.id.tv_spintask_timeleft_done);
        timeLeftDesc= timeLeftDialog.findViewById(R.id.tv_spintask_timeleft_desc);

        String timeString = hours+":"+minutes+":"+seconds;
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

        try {
            Date savedTimeDate = timeFormat.parse(timeString);
            Date nowTimeDate = timeFormat.parse("02:00:00");

            long diff = nowTimeDate.getTime() - savedTimeDate.getTime();

            long second = diff / 1000 % 60;
            long minute = diff / (60 * 1000) % 60;
            long hour = diff / (60 * 60 * 1000) % 24;

            timeLeftDesc.setText("Sorry! try to some times\n"+hour+" : "+minute+" : "+second);
        }catch (Exception e){
            e.printStackTrace();
        }

        timeLeftDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeLeftDialog.dismiss();
            }
        });
        timeLeftDialog.show();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
        // Closes any dialog still showing so it does not outlive the view; either one may still be
        // null if it was never shown.
        if (winDialog != null) winDialog.dismiss();
        if (timeLeftDialog != null) timeLeftDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((GiftCard_MainActivity) getActivity()).updateCoinText(SharedPrefsHelper.getString(getActivity(), GiftCardConstants.appPointKey, "0"));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
