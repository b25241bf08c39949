/*
 * Shows the list of coin-earning tasks. A tap on a row opens the matching task screen, but only
 * when the device is online. When the stored invite-code flag is empty, the fragment also asks for
 * an invite code when it creates its view. A correct code shows a win dialog, and tapping done
 * there adds GiftCardConstants.inviteCodePoints to the coin total kept as a string in
 * SharedPrefsHelper. On resume, and after a reward, the host GiftCard_MainActivity is told to
 * refresh its coin display.
 */
package brivatix.freegift.wingiftcards.Fragment_Zone;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_DailyBonus;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_EpicVideo;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_GreatVideo;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_InviteFriends;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_MainActivity;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_Profile;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_ReferralCode;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_SuperOffer;
import brivatix.freegift.wingiftcards.Adapter_Zone.GiftCard_CoinTaskAdapter;
import brivatix.freegift.wingiftcards.R;

import garteto.CustomToast;
import garteto.GiftCardConstants;
import garteto.NetworkUtil;
import garteto.SharedPrefsHelper;

@SuppressWarnings("ALL")
public class GiftCard_CoinTask_Fragment extends Fragment{

    View rootView;
    Context context;
    Unbinder unbinder;
    GiftCard_CoinTaskAdapter adapter;
    Dialog inviteDialog;
    EditText inviteCodeField;
    TextView skipButton;
    TextView doneButton;
    @BindView(R.id.list_quick_offer) ListView list_quick_offer;
    /**
     * Created only after a correct invite code is entered, so it stays null until then;
     * onDestroyView checks for that.
     */
    Dialog winDialog;
    Typeface typeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.giftcard_cointask, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        // The icon and title arrays from GiftCardConstants set the row order, which onItemClick
        // relies on by position.
        adapter = new GiftCard_CoinTaskAdapter(context, GiftCardConstants.taskIcons, GiftCardConstants.taskTitles);
        list_quick_offer.setAdapter(adapter);
        typeface=Typeface.createFromAsset(context.getAssets(),"GOTHICB_1.TTF");
        // An empty stored flag means the invite task was never completed, so the prompt appears
        // each time this view is created until a correct code is accepted.
        if(SharedPrefsHelper.getString(context, GiftCardConstants.inviteCodeValueKey, "").equalsIgnoreCase("")){
            showInviteDialog();
        }
        return rootView;
    }

    /**
     * Builds a title-less dialog with a transparent background that cannot be cancelled, so it
     * closes only through skip or a correct code. The typeface field must already be set, which
     * onCreateView does before calling this.
     */
    private void showInviteDialog(){
        inviteDialog=new Dialog(context);
        inviteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inviteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        inviteDialog.setContentView(R.layout.giftcard_invitecode_dialog);
        inviteDialog.setCancelable(false);

        skipButton= inviteDialog.findViewById(R.id.tv_invitecode_skip);
        doneButton= inviteDialog.findViewById(R.id.tv_invitecode_done);

        inviteCodeField= inviteDialog.findViewById(R.id.et_invite_code);
        inviteCodeField.setTypeface(typeface);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip saves nothing, so the prompt appears again the next time the view is
                // created.
                inviteDialog.dismiss();
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(NetworkUtil.isOnline(context)){
                    // The input is trimmed first, so whitespace alone counts as empty.
                    if(inviteCodeField.getText().toString().trim().equalsIgnoreCase("")){
                        CustomToast.makeCustomToast(context,"Enter Invite Code",4000, CustomToast.TYPE_ERROR,true).show();
                    }else if(inviteCodeField.getText().toString().trim().equals(getResources().getString(R.string.invite_code))){
                        inviteDialog.dismiss();
                        winDialog=new Dialog(context);
                        winDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        winDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        winDialog.setContentView(R.layout.giftcard_invitecode_win);
                        winDialog.setCancelable(false);

                        // This local variable hides the doneButton field, which keeps pointing at
                        // the invite dialog's button.
                        TextView doneButton= winDialog.findViewById(R.id.tv_win_done);
                        doneButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                winDialog.dismiss();
                                // Coins are stored as a decimal string and parsed on each update;
                                // for example, a stored "120" becomes 120 + inviteCodePoints. A
                                // non-numeric stored value makes parseInt throw.
                                int totalPoints = Integer.parseInt(SharedPrefsHelper.getString(context,GiftCardConstants.appPointKey,"0")) + GiftCardConstants.inviteCodePoints;
                                SharedPrefsHelper.saveString(context, GiftCardConstants.appPointKey, ""+totalPoints);
                                ((GiftCard_MainActivity) getActivity()).updateCoinText(SharedPrefsHelper.getString(getActivity(), GiftCardConstants.appPointKey, "0"));
                            }
                        });
                        winDialog.show();
                        // The flag is saved as soon as the win dialog appears, before its done
                        // button adds the coins.
                        SharedPrefsHelper.saveString(context, GiftCardConstants.inviteCodeValueKey, "1");
                        CustomToast.makeCustomToast(context,"Successfully",4000, CustomToast.TYPE_SUCCESS,true).show();
                    }else{
                        CustomToast.makeCustomToast(context,"Enter Correct Invite Code",4000, CustomToast.TYPE_ERROR,true).show();
                    }
                }else{
                    NetworkUtil.showNoInternetMessage(context);
                }
            }
        });
        inviteDialog.show();
    }

    /**
     * Positions 0 to 6 each open one task screen when online. Any other position does nothing.
     */
    @OnItemClick({R.id.list_quick_offer})
    void onItemClick (int position) {
        if(position == 0){
            if(NetworkUtil.isOnline(context)){
                startActivity(new Intent(context, GiftCard_DailyBonus.class));
            }else{
                NetworkUtil.showNoInternetMessage(context);
            }

        }else if(position == 1){
            if(NetworkUtil.isOnline(context)){
                startActivity(new Intent(context, GiftCard_SuperOffer.class));
            }else{
                NetworkUtil.showNoInternetMessage(context);
            }

        }else if(position == 2){
            if(NetworkUtil.isOnline(context)){
                startActivity(new Intent(context, GiftCard_GreatVideo.class));
            }else{
                NetworkUtil.showNoInternetMessage(context);
            }

        }else if(position == 3){
            if(NetworkUtil.isOnline(context)){
                // The referral task opens only while its stored flag is empty; otherwise a toast
                // reports that the task is done.
                if(SharedPrefsHelper.getString(context, GiftCardConstants.referralCodeTaskValueKey, "").equalsIgnoreCase("")){
                    startActivity (new Intent (context, GiftCard_ReferralCode.class));
                }else{
                    CustomToast.makeCustomToast(context,"Already complete this task",5000, CustomToast.TYPE_ERROR,true).show();
                }
            }else{
                NetworkUtil.showNoInternetMessage(context);
            }

        }else if(position == 4){
            if(NetworkUtil.isOnline(context)){
                startActivity (new Intent (context, GiftCard_Profile.class));
            }else{
                NetworkUtil.showNoInternetMessage(context);
            }

        }else if(position == 5){
            if(NetworkUtil.isOnline(context)){
                startActivity(new Intent(context, GiftCard_EpicVideo.class));
            }else{
                NetworkUtil.showNoInternetMessage(context);
            }

        }else if(position == 6){
            if(NetworkUtil.isOnline(context)){
                startActivity(new Intent(context, GiftCard_InviteFriends.class));
            }else{
                NetworkUtil.showNoInternetMessage(context);
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the bound list and its click listener, then closes any open dialogs so they do
        // not outlive the view.
        unbinder.unbind();
        if (inviteDialog != null) inviteDialog.dismiss();
        if (winDialog != null) winDialog.dismiss();
    }

    @Override
    public void onResume() {
        // Assumes the host activity is GiftCard_MainActivity; any other host throws
        // ClassCastException.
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
