/*
 * Shows the super offer screen with a title, a coin counter read from shared preferences, and a
 * back control that closes it. Ads are set up through AdConfig.init when the screen is created.
 * The counter is refreshed on every resume, so points earned on other screens appear when the user
 * comes back.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brivatix.freegift.wingiftcards.R;

import garteto.AdConfig;
import garteto.GiftCardConstants;
import garteto.SharedPrefsHelper;

public class GiftCard_SuperOffer extends AppCompatActivity {

    Context context;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.lv_back)
    LinearLayout lv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giftcard_superoffer);
        ButterKnife.bind(this);
        context = this;

        tv_title.setText("Super Offer");

        AdConfig.init(context);
    }

    /**
     * Reached through the view binding's debouncing listener; only the back container is wired to
     * this method.
     */
    @OnClick({R.id.lv_back})
    protected void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lv_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing stored value shows as 0, and the text is set here rather than in onCreate,
        // because onResume runs after each creation.
        tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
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
