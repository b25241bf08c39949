/*
 * Main screen: it shows a splash ad, then builds three tabs whose taps drive a ViewPager of
 * coin-task, spin-task and gift-card fragments. Each tab displays a custom text view, and the text
 * view of the selected page gets a highlighted background. Tab taps move the pager through the tab
 * listener, and page changes restyle the three texts through the page listener, which is how the
 * two widgets stay in step. A rate button opens the store listing when the device is online, and
 * updateCoinText shows the coin total kept in shared preferences.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import brivatix.freegift.wingiftcards.Fragment_Zone.GiftCard_CoinTask_Fragment;
import brivatix.freegift.wingiftcards.Fragment_Zone.GiftCard_GiftCard_Fragment;
import brivatix.freegift.wingiftcards.Fragment_Zone.GiftCard_SpinTask_Fragment;
import brivatix.freegift.wingiftcards.R;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;

import garteto.GiftCardConstants;
import garteto.NetworkUtil;
import garteto.SharedPrefsHelper;

public class GiftCard_MainActivity extends AppCompatActivity {

    //GLobal Declaration
    @BindView(R.id.lv_rate) LinearLayout lv_rate;
    @BindView(R.id.tv_coin_zone) TextView tv_coin_zone;
    @BindView(R.id.tablayout) TabLayout tablayout;
    @BindView(R.id.viewpager) ViewPager viewpager;

    //Variable Declaration
    TextView coinTaskTabText , spinTaskTabText , giftCardTabText;
    TabLayout.Tab coinTaskTab , spinTaskTab , giftCardTab;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting one afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //Show Splash Ads
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(getResources().getString(R.string.app_name))
                        .setLogo(R.drawable.ic_launcher)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );

        setContentView(R.layout.giftcard_mainactivity);
        // Must follow setContentView, because binding looks up the fields in the layout just set;
        // before this the bound fields are null.
        ButterKnife.bind(this);

        //Code for Tab Layout
        coinTaskTab = tablayout.newTab();
        coinTaskTab.setText("Coin Task");
        tablayout.addTab(coinTaskTab);

        spinTaskTab = tablayout.newTab();
        spinTaskTab.setText("Spin Task");
        tablayout.addTab(spinTaskTab);

        giftCardTab = tablayout.newTab();
        giftCardTab.setText("Gift Card");
        tablayout.addTab(giftCardTab);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent only as a holder: its three text views are taken out and each
        // one becomes a tab's custom view.
        View customTabs = inflater.inflate(R.layout.giftcard_coustom_tab, null, false);

        coinTaskTabText = customTabs.findViewById(R.id.tv_tab_cointask);
        spinTaskTabText = customTabs.findViewById(R.id.tv_tab_spintask);
        giftCardTabText = customTabs.findViewById(R.id.tv_tab_giftcard);

        // The indices 0 to 2 exist only because exactly three tabs were added above.
        tablayout.getTabAt(0).setCustomView(coinTaskTabText);
        tablayout.getTabAt(1).setCustomView(spinTaskTabText);
        tablayout.getTabAt(2).setCustomView(giftCardTabText);

        // The count comes from getTabCount, which is 3 here, so the pager asks for positions 0 to
        // 2 only.
        TabPagerAdapter pagerAdapter=new TabPagerAdapter(getSupportFragmentManager(),tablayout.getTabCount());
        viewpager.setAdapter(pagerAdapter);

        // A new adapter starts at item 0, and the page listener is registered only afterwards, so
        // the first tab's highlight is set here.
        if (viewpager.getCurrentItem() == 0 ){
            coinTaskTabText.setBackgroundResource(R.drawable.giftcard_tab_selector);
        }

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int pos) {
                if (pos == 0){
                    coinTaskTabText.setBackgroundResource(R.drawable.giftcard_tab_selector);
                    spinTaskTabText.setBackgroundResource(0);
                    giftCardTabText.setBackgroundResource(0);
                }else if(pos == 1){
                    spinTaskTabText.setBackgroundResource(R.drawable.giftcard_tab_selector);
                    giftCardTabText.setBackgroundResource(0);
                    coinTaskTabText.setBackgroundResource(0);

                }else if(pos == 2){
                    giftCardTabText.setBackgroundResource(R.drawable.giftcard_tab_selector);
                    coinTaskTabText.setBackgroundResource(0);
                    spinTaskTabText.setBackgroundResource(0);

                }
            }
        });

        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the tapped tab's index; the pager's onPageSelected then
                // updates the highlighted text.
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Both intents use the app's own package name. The market scheme is tried first, and if no
     * installed app handles it, ActivityNotFoundException falls back to the web listing. When
     * offline, a no-internet dialog is shown instead.
     */
    @OnClick({R.id.lv_rate}) protected void onClick(View view) {
        if (view.getId() == R.id.lv_rate) {
            if (NetworkUtil.isOnline(this)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" +getPackageName())));
                }
                catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" +getPackageName())));
                }
            }else {
                NetworkUtil.showNoInternetDialog(this);
            }
        }
    }

    public void updateCoinText(String val){
        // Shows the stored coin total, or "0" when none is saved yet.
        tv_coin_zone.setText(SharedPrefsHelper.getString(this,GiftCardConstants.appPointKey,"0"));
        //getPreft - Values
    }

    /**
     * FragmentPagerAdapter calls getItem only the first time a position is needed and keeps that
     * fragment in the FragmentManager, so getItem builds a fragment rather than looking one up.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        int count;

        public TabPagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }


        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new GiftCard_CoinTask_Fragment();
                case 1:
                    return new GiftCard_SpinTask_Fragment();
                case 2:
                    return new GiftCard_GiftCard_Fragment();
                // Positions outside 0 to 2 return null; with a count of 3 the pager does not
                // request them.
                default:
                    return null;
                }
        }

        @Override
        public int getCount() {
            return count;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
