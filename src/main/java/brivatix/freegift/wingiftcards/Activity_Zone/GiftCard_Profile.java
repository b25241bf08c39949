/*
 * Profile form: it loads five saved values (first name, last name, email, mobile number, country)
 * from shared preferences into edit texts, checks them in a fixed order on save, and writes them
 * back only when online. Two preference flags control one-time dialogs. An info dialog opens while
 * profileInformationKey is empty, and a reward dialog follows the first successful save while
 * profileValueKey is empty. Confirming the reward sets both flags and adds profilePoints to the
 * coin total, which is stored as a string. onResume refreshes the coin display from that same key.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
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

public class GiftCard_Profile extends AppCompatActivity {
    //Global Declaration
    @BindView(R.id.lv_back) LinearLayout lv_back;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.tv_coin) TextView tv_coin;
    @BindView(R.id.et_profile_firstname) EditText et_profile_firstname;
    @BindView(R.id.et_profile_lastname) EditText et_profile_lastname;
    @BindView(R.id.et_profile_emailaddress) EditText et_profile_emailaddress;
    @BindView(R.id.et_profile_mobilenumber) EditText et_profile_mobilenumber;
    @BindView(R.id.et_profile_country) EditText et_profile_country;
    @BindView(R.id.tv_profile_save) TextView tv_profile_save;

    //Variable Declaration
    Context context;
    Dialog dialog;
    TextView doneText;
    Typeface typeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or requesting the feature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Set Up Content View
        setContentView(R.layout.giftcard_profile);
        ButterKnife.bind(this);

        context = this;
        // The font is read from the app's assets once and applied to all five edit texts;
        // createFromAsset throws if the asset is missing.
        typeface = Typeface.createFromAsset(getAssets(), "GOTHICB_1.TTF");

        //Set Top Bar Title
        tv_title.setText("Profile");

        //Load Ads
        AdConfig.loadAd(context);

        //Condition for = First Time Open
        if (SharedPrefsHelper.getString(context, GiftCardConstants.profileInformationKey,"").equalsIgnoreCase("")){
            //Show Information Dialog
            showInfoDialog();
        }

        //Values Retrived in EditText
        et_profile_emailaddress.setText(SharedPrefsHelper.getString(context, GiftCardConstants.emailAddressKey,""));
        // Each field falls back to an empty string when nothing has been saved, so a first visit
        // shows a blank form.
        et_profile_firstname.setText(SharedPrefsHelper.getString(context, GiftCardConstants.firstNameKey,""));
        et_profile_lastname.setText(SharedPrefsHelper.getString(context, GiftCardConstants.lastNameKey,""));
        et_profile_mobilenumber.setText(SharedPrefsHelper.getString(context, GiftCardConstants.mobileNumberKey,""));
        et_profile_country.setText(SharedPrefsHelper.getString(context, GiftCardConstants.countryKey,""));

        //Set Custom Fonts
        et_profile_firstname.setTypeface(typeface);
        et_profile_lastname.setTypeface(typeface);
        et_profile_emailaddress.setTypeface(typeface);
        et_profile_mobilenumber.setTypeface(typeface);
        et_profile_country.setTypeface(typeface);
    }

    //Show Information Dialog
    private void showInfoDialog() {
        // The dialog field is shared with the reward dialog, so onDestroy dismisses whichever
        // dialog was created last.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.giftcard_profile_info);
        // Not cancelable: the back key and outside taps do nothing, and only the done view closes
        // it.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_profile_info_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Checks run from top to bottom and only the first failure shows a toast; for example, an
     * empty last name together with a bad email reports only "Enter Last Name". The name and email
     * checks trim first, so input made only of spaces counts as empty.
     */
    @OnClick({R.id.lv_back, R.id.tv_profile_save}) protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.tv_profile_save:
                if (et_profile_firstname.getText().toString().trim().equalsIgnoreCase("")){
                    CustomToast.makeCustomToast(context, "Enter First Name", 5000, CustomToast.TYPE_ERROR, true).show();
                }else if (et_profile_lastname.getText().toString().trim().equalsIgnoreCase("")){
                    CustomToast.makeCustomToast(context, "Enter Last Name", 5000, CustomToast.TYPE_ERROR, true).show();
                }else if (et_profile_emailaddress.getText().toString().trim().equalsIgnoreCase("")){
                    CustomToast.makeCustomToast(context, "Enter Email Address", 5000, CustomToast.TYPE_ERROR, true).show();
                }else if (!isValidEmail(et_profile_emailaddress.getText().toString().trim())){
                    CustomToast.makeCustomToast(context, "Enter Valid Email Address", 5000, CustomToast.TYPE_ERROR, true).show();
                }else if (et_profile_mobilenumber.getText().toString().equalsIgnoreCase("")){
                    CustomToast.makeCustomToast(context, "Enter Mobile Number", 5000, CustomToast.TYPE_ERROR, true).show();
                }else if (et_profile_country.getText().toString().equalsIgnoreCase("")){
                    CustomToast.makeCustomToast(context, "Enter Country Name", 5000, CustomToast.TYPE_ERROR, true).show();
                }else {
                    // Offline, nothing is saved and a no-internet dialog is shown instead.
                    if (NetworkUtil.isOnline(context)) {
                        //Save All Information
                        SharedPrefsHelper.saveString(context, GiftCardConstants.firstNameKey, et_profile_firstname.getText().toString().trim());
                        SharedPrefsHelper.saveString(context, GiftCardConstants.lastNameKey, et_profile_lastname.getText().toString().trim());
                        SharedPrefsHelper.saveString(context, GiftCardConstants.emailAddressKey, et_profile_emailaddress.getText().toString().trim());
                        SharedPrefsHelper.saveString(context, GiftCardConstants.mobileNumberKey, et_profile_mobilenumber.getText().toString().trim());
                        SharedPrefsHelper.saveString(context, GiftCardConstants.countryKey, et_profile_country.getText().toString().trim());

                        //Show Toast
                        CustomToast.makeCustomToast(context, "Profile Save Successfully", 4000, CustomToast.TYPE_SUCCESS, true).show();

                        //Condition for = First Time Profile Save
                        if (SharedPrefsHelper.getString(context, GiftCardConstants.profileValueKey,"").equalsIgnoreCase("")){
                            showRewardDialog();
                        }
                    }else {
                        NetworkUtil.showNoInternetDialog(context);
                    }
                }
                break;
        }
    }

    //Show Reward Dialog
    private void showRewardDialog() {
        // Non-cancelable like the info dialog, so the reward is credited only through the done
        // view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.giftcard_profile_win);
        dialog.setCancelable(false);
        doneText = dialog.findViewById(R.id.tv_profile_done);
        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Setting both flags to "1" stops the info dialog and the reward dialog from
                // showing again.
                SharedPrefsHelper.saveString(context, GiftCardConstants.profileInformationKey,"1");
                SharedPrefsHelper.saveString(context, GiftCardConstants.profileValueKey,"1");
                // With nothing stored, the default "0" gives 0 + profilePoints; a stored "120"
                // gives 120 + profilePoints. parseInt throws if the stored text is not a whole
                // number.
                int totalCoins = Integer.parseInt(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey,"0")) + GiftCardConstants.profilePoints;
                SharedPrefsHelper.saveString(context, GiftCardConstants.appPointKey,""+totalCoins);
                // Re-reads the total just saved, so the display matches what is stored.
                tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey,"0"));

                AdConfig.loadAd(context);
            }
        });
        dialog.show();
    }

    //Email Validation Checked
    private static boolean isValidEmail(String email) {
        // Null or empty input returns false before the pattern runs; matches() requires the whole
        // string to fit the pattern, not just part of it.
        if (TextUtils.isEmpty(email)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    @Override
    public void onResume() {
        // Refreshes on every return to the screen, so a total changed on another screen shows up
        // here.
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
        // A dialog still showing when the activity is destroyed would leak its window; dismissing
        // it here prevents that.
        if (dialog != null) dialog.dismiss();
    }
}
