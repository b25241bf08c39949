/*
 * Screen where the user shares an invite message. It shows a title and the coin balance, and
 * closes on the back control. When online, it hands a plain-text message with the app's invite
 * code and store link to the system share chooser. The balance is read again each time the screen
 * resumes, so coins earned on other screens show on return.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brivatix.freegift.wingiftcards.R;

import garteto.GiftCardConstants;
import garteto.NetworkUtil;
import garteto.SharedPrefsHelper;

public class GiftCard_InviteFriends extends AppCompatActivity {

    Context context;

    @BindView(R.id.tv_invite_friends_zone)
    TextView tv_invite_friends_zone;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lv_back)
    LinearLayout lv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giftcard_invitefriends);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // layout that call inflates.
        ButterKnife.bind(this);
        context = this;

        tv_title.setText("Invite Friends");
    }

    @OnClick({R.id.lv_back, R.id.tv_invite_friends_zone})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;

            case R.id.tv_invite_friends_zone:
                // Offline, no share sheet opens and only the no-internet toast is shown.
                if (NetworkUtil.isOnline(context)) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, "Earn coins and win free gift cards! Use my invite code "
                            + getResources().getString(R.string.invite_code)
                            + " to get bonus coins: https://play.google.com/store/apps/details?id=" + getPackageName());
                    // The chooser lets the user pick any app that accepts a text/plain send,
                    // rather than going straight to a default one.
                    startActivity(Intent.createChooser(intent, "Invite Friends"));
                } else {
                    NetworkUtil.showNoInternetMessage(context);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The string passed as the fallback is "0", given as the third argument to
        // SharedPrefsHelper.getString.
        tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
    }
}
