/*
 * Referral-code screen: the user types an invite code, and when the device is online and the code
 * equals the referral_code string resource, a success dialog opens. At the same time
 * referralCodeTaskValueKey is set to "1" and a success toast is shown. Tapping the dialog's done
 * view adds referralCodePoints to the stored coin total and closes the screen. onResume keeps the
 * coin text in line with shared preferences.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brivatix.freegift.wingiftcards.R;

import garteto.AdConfig;
import garteto.CustomToast;
import garteto.GiftCardConstants;
import garteto.NetworkUtil;
import garteto.SharedPrefsHelper;

public class GiftCard_ReferralCode extends AppCompatActivity{

    @BindView(R.id.lv_back) LinearLayout lv_back;
    @BindView(R.id.tv_coin) TextView tv_coin;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_redeem_now) TextView tv_redeem_now;
    @BindView(R.id.et_referral_code) EditText et_referral_code;

    //Variable Declaration
    Context context;
    Dialog dialog;
    TextView doneText;
    Typeface typeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Set Up Content View
        setContentView(R.layout.giftcard_referralcode);
        ButterKnife.bind(this);

        context = this;
        // The font is read from the app's assets and used only for the code input; createFromAsset
        // throws if the asset is missing.
        typeface = Typeface.createFromAsset(getAssets(), "GOTHICB_1.TTF");

        et_referral_code.setTypeface(typeface);

        //Set Top Bar Title
        tv_title.setText("Referral Task");

        //Load Ads
        AdConfig.loadAd(context);
    }

    @OnClick({R.id.lv_back, R.id.tv_redeem_now}) protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.tv_redeem_now:
                // Being online is checked before emptiness, so offline input shows the no-internet
                // dialog even when the field is empty.
                if (NetworkUtil.isOnline(context)) {
                    // Trimming first means input made only of spaces counts as empty.
                    if (et_referral_code.getText().toString().trim().equalsIgnoreCase("")){
                        CustomToast.makeCustomToast(context, "Enter Invite Code", 5000, CustomToast.TYPE_ERROR, true).show();
                    }else {
                        if (NetworkUtil.isOnline(context)) {
                            // The comparison is exact and case-sensitive after trimming, so a code
                            // that differs only in letter case is rejected.
                            if (et_referral_code.getText().toString().trim().equals(getResources().getString(R.string.referral_code))){
                                // The dialog opens and the flag plus toast follow right away; the
                                // coins themselves are added only when the done view is tapped.
                                showSuccessDialog();
                                SharedPrefsHelper.saveString(context, GiftCardConstants.referralCodeTaskValueKey,"1");
                                CustomToast.makeCustomToast(context, "Successfully", 5000, CustomToast.TYPE_SUCCESS, true).show();
                            }else {
                                CustomToast.makeCustomToast(context, "Enter Correct Invite Code", 5000, CustomToast.TYPE_ERROR, true).show();
                            }
                        }else {
                            NetworkUtil.showNoInternetDialog(context);
                        }
                    }
                }else {
                    NetworkUtil.showNoInternetDialog(context);
                }

                break;
        }
    }

    //Success Dialog
    private void showSuccessDialog() {
        // Non-cancelable, so leaving through the done view is the only way to get the points
        // credited and the screen closed.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.giftcard_referralcode_win);
        dialog.setCancelable(false);
        doneText = dialog.findViewById(R.id.tv_referral_done);
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With "50" stored, the new total is 50 + referralCodePoints; with nothing stored,
                // the default "0" is used. parseInt throws on text that is not a whole number.
                int totalCoins = Integer.parseInt(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey,"0")) + GiftCardConstants.referralCodePoints;
                SharedPrefsHelper.saveString(context, GiftCardConstants.appPointKey,""+totalCoins);
                tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey,"0"));

                // Closes the screen after the total is saved, so the coin text set just before is
                // visible only until the screen closes.
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        // Re-reads the total on each return, including the first show after onCreate, because
        // onResume always follows onCreate.
        super.onResume();
        //Set Coin Points
        tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey,"0"));

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so its window does not outlive the activity.
        if (dialog != null) dialog.dismiss();
    }
}
