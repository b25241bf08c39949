/*
 * Shows the list of gift-card brands. When the device is online, a tap on a row stores the row
 * index in the static GiftCardConstants.selectedBrand and opens GiftCard_Selection; offline, it
 * shows the no-internet message instead. On resume it asks the host GiftCard_MainActivity to
 * refresh the stored coin total.
 */
package brivatix.freegift.wingiftcards.Fragment_Zone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_MainActivity;
import brivatix.freegift.wingiftcards.Activity_Zone.GiftCard_Selection;
import brivatix.freegift.wingiftcards.Adapter_Zone.GiftCard_GiftCardAdapter;
import brivatix.freegift.wingiftcards.R;

import garteto.GiftCardConstants;
import garteto.NetworkUtil;
import garteto.SharedPrefsHelper;

public class GiftCard_GiftCard_Fragment extends Fragment{

    View rootView;
    Context context;
    Unbinder unbinder;
    GiftCard_GiftCardAdapter adapter;
    @BindView(R.id.list_gift_card) ListView list_gift_card;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.giftcard_giftcardactivity, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        context = getActivity();
        // Row positions follow the order of the giftCardIcons and giftCardBrands arrays.
        adapter = new GiftCard_GiftCardAdapter (context, GiftCardConstants.giftCardIcons, GiftCardConstants.giftCardBrands);
        list_gift_card.setAdapter(adapter);
        return rootView;
    }

    @OnItemClick({R.id.list_gift_card})
    void onItemClick (int position) {
        if(NetworkUtil.isOnline(context)){
            Intent intent = new Intent (context, GiftCard_Selection.class);
            // The brand index is passed through this shared static field, not through the intent.
            // It is set before startActivity, and only when online.
            GiftCardConstants.selectedBrand =  position;
            startActivity(intent);
        }else{
            NetworkUtil.showNoInternetMessage(context);
        }

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Releases the bound list view and its item-click listener.
        unbinder.unbind();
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
