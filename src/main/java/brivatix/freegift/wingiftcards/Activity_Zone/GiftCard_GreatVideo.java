/*
 * Each tap while online builds a fresh ad object, loads it in rewarded-video mode behind a
 * progress dialog and shows it on receipt. Completion of the video opens the win dialog, and its
 * done button updates the total in shared preferences and tv_coin.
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

import garteto.AdConfig;
import garteto.GiftCardConstants;
import garteto.NetworkUtil;
import garteto.ProgressDialogHelper;
import garteto.SharedPrefsHelper;

/**
 * Rewarded-video screen with no cooldown and no saved state except the point total. Every
 * completed video credits greatVideoPoints.
 */
public class GiftCard_GreatVideo extends AppCompatActivity {

    Context context;
    Dialog winDialog;
    TextView winDoneButton;

    @BindView(R.id.tv_great_video)
    TextView tv_great_video;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_back)
    LinearLayout lv_back;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        requestWindowFeature(Window.FEATURE_NO_TITLE);    //to Hide Title

        setContentView(R.layout.giftcard_greatvideo);

        ButterKnife.bind(this);
        context = this;
        tv_title.setText("Great Video");

        AdConfig.showAd(context);
    }

    @OnClick({R.id.lv_back, R.id.tv_great_video})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;

            case R.id.tv_great_video:
                if (NetworkUtil.isOnline(context)) {
                    // The progress dialog is dismissed in both load callbacks; a failed load ends
                    // silently.
                    ProgressDialogHelper.show(context);
                    // A new StartAppAd per tap, declared final so the anonymous callbacks can use
                    // it.
                    final StartAppAd startAppAd = new StartAppAd(context);
                    // Points depend on completion, so an abandoned video opens no dialog and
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
                            startAppAd.showAd();
                            ProgressDialogHelper.dismiss();
                        }

                        @Override
                        public void onFailedToReceiveAd(Ad ad) {
                            ProgressDialogHelper.dismiss();
                        }
                    });
                } else {
                    NetworkUtil.showNoInternetMessage(context);
                }
                break;
        }
    }

    /**
     * Credits greatVideoPoints only through the done button; the dialog cannot be cancelled.
     */
    private void showWinDialog() {
        winDialog = new Dialog(context);
        winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);    //to Hide Title

        winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        winDialog.setContentView(R.layout.giftcard_greatvideo_win);
        winDialog.setCancelable(false);

        winDoneButton = winDialog.findViewById(R.id.tv_greatvideo_done);
        winDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                winDialog.dismiss();

                // The total is kept as a decimal string: it is parsed, increased and written back.
                // A non-numeric value makes parseInt throw.
                int oldPoints = Integer.parseInt(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
                int newPoints = oldPoints + GiftCardConstants.greatVideoPoints;
                SharedPrefsHelper.saveString(context, GiftCardConstants.appPointKey, newPoints + "");
                // Shows the value read back from preferences, so the display matches what was
                // saved.
                tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));

                AdConfig.showAd(context);
            }
        });
        winDialog.show();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the total whenever the screen returns, because the other reward screens also
        // change it.
        tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the win dialog, if one was created, so it does not outlive the activity.
        if (winDialog != null) winDialog.dismiss();
    }

}
