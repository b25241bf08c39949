/*
 * Lists gift card options priced in points and, when one is picked, either redeems it or explains
 * why not. The adapter gets the parallel arrays of amounts and point costs from GiftCardConstants,
 * and a tapped row's position indexes the cost array. Redemption checks stored points, then
 * connectivity, then the stored profile flag, in that order. It deducts the cost from the points
 * saved in shared preferences and shows a result dialog whose buttons return to the main screen or
 * open the store listing. The coin counter is read from that same preference on resume and after
 * each deduction.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import brivatix.freegift.wingiftcards.Adapter_Zone.GiftCard_SelectionAdapter;
import brivatix.freegift.wingiftcards.R;

import garteto.AdConfig;
import garteto.GiftCardConstants;
import garteto.NetworkUtil;
import garteto.SharedPrefsHelper;

public class GiftCard_Selection extends AppCompatActivity {

    /**
     * Built over the same cost array that onItemClick indexes, so row order must match
     * GiftCardConstants.giftCardPointCosts.
     */
    GiftCard_SelectionAdapter adapter;
    Context context;
    /**
     * Shared by both dialog builders, and each call replaces it; the button listeners dismiss
     * whichever dialog it refers to when they are clicked.
     */
    Dialog dialog;
    TextView descriptionText, moreCoinsButton, rateUsButton;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_coin)
    TextView tv_coin;
    @BindView(R.id.list_select_gift_card)
    ListView list_select_gift_card;
    @BindView(R.id.lv_back)
    LinearLayout lv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giftcard_selection);
        // Binding must run after setContentView so the annotated views exist, because tv_title is
        // used right after.
        ButterKnife.bind(this);
        context = this;

        tv_title.setText("Gift Card");

        AdConfig.init(context);

        adapter = new GiftCard_SelectionAdapter(context, GiftCardConstants.giftCardAmounts, GiftCardConstants.giftCardPointCosts);
        list_select_gift_card.setAdapter(adapter);
    }

    @OnClick({R.id.lv_back})
    protected void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lv_back) {
            finish();
        }
    }

    @OnItemClick({R.id.list_select_gift_card})
    void onItemClick(int position) {
        // Points are stored as a string, and a missing value counts as 0; a stored value that is
        // not a number makes Integer.parseInt throw NumberFormatException.
        int currentPoints = Integer.parseInt(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
        // Example: with 500 stored points and a cost of "300" at this position, the check passes
        // and 200 is saved below.
        int requiredPoints = Integer.parseInt(GiftCardConstants.giftCardPointCosts[position]);

        if (currentPoints >= requiredPoints) {
            if (NetworkUtil.isOnline(context)) {
                // Redemption goes ahead only when the profile flag is "1" (in any case); otherwise
                // the profile screen opens and no points are deducted.
                if (SharedPrefsHelper.getString(context, GiftCardConstants.profileValueKey, "").equalsIgnoreCase("1")) {
                    showRequestSuccessDialog();
                    // The new total is written back as a string and then read again for the
                    // counter, so the display shows exactly what was saved.
                    SharedPrefsHelper.saveString(context, GiftCardConstants.appPointKey, "" + (currentPoints - requiredPoints));
                    tv_coin.setText(SharedPrefsHelper.getString(context, GiftCardConstants.appPointKey, "0"));
                } else
                    startActivity(new Intent(context, GiftCard_Profile.class));
            } else
                NetworkUtil.showNoInternetMessage(context);
        } else
            showRequestFailedDialog();
    }

    /**
     * Builds a dialog with no title on a transparent window, so only the layout's own background
     * shows, then wires its two buttons.
     */
    private void showRequestSuccessDialog() {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.giftcard_request_success);

        descriptionText = dialog.findViewById(R.id.tv_requestsucess_desc);
        descriptionText.setText("Thank You, Your Requested Gift Card was successfully generated. your gift card will send your registered email address after 3 to 4 working days.");

        moreCoinsButton = dialog.findViewById(R.id.tv_requestsucess_morecoins);
        moreCoinsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                // Opens the main screen as the root of a fresh task and finishes this activity, so
                // pressing back does not return here.
                Intent i = new Intent(context, GiftCard_MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });

        rateUsButton = dialog.findViewById(R.id.tv_requestsucess_rateus);
        rateUsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                if (NetworkUtil.isOnline(context))
                {
                    // Tries the store app's scheme first; if no activity handles it, the catch
                    // opens the same listing by package name in a browser.
                    try {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));}
                    catch (ActivityNotFoundException anfe) {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));}
                }
                else
                    NetworkUtil.showNoInternetMessage(context);
            }
        });

        dialog.show();

    }

    /**
     * Uses the same dialog setup as the success case and is shown when stored points are below the
     * card's cost; nothing is deducted on this path.
     */
    private void showRequestFailedDialog() {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.giftcard_request_failed);

        descriptionText = dialog.findViewById(R.id.tv_requestfailed_desc);
        descriptionText.setText("You don't have enough coins to get this card at the moment. Required a little bit more efforts and you will get it.");

        moreCoinsButton = dialog.findViewById(R.id.tv_requestfailed_morecoins);
        moreCoinsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                Intent i = new Intent(context, GiftCard_MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        });

        rateUsButton = dialog.findViewById(R.id.tv_requestfailed_rateus);
        rateUsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                if (NetworkUtil.isOnline(context))
                {
                    try {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));}
                    catch (ActivityNotFoundException anfe) {startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));}
                }
                else
                    NetworkUtil.showNoInternetMessage(context);
            }
        });

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the counter each time the screen returns, so points changed elsewhere show
        // here; this is also the first time tv_coin is filled, because onResume runs after
        // onCreate.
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
