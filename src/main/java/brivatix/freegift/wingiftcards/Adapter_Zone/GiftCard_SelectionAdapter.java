/*
 * Adapter for the amount list of one brand. It reuses the parent's title array and count and adds
 * a parallel array of point costs. Every row is drawn with the round icon picked by the brand
 * index in GiftCardConstants.selectedBrand.
 */
package brivatix.freegift.wingiftcards.Adapter_Zone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import brivatix.freegift.wingiftcards.R;

import garteto.GiftCardConstants;

/**
 * One row a gift card amount of the chosen brand (GiftCardConstants.selectedBrand), with its point cost.
 */
public class GiftCard_SelectionAdapter extends GiftCard_CoinTaskAdapter {

    String[] pointCosts;

    public GiftCard_SelectionAdapter(Context context, String[] amounts, String[] pointCosts) {
        // Icons are passed as null; this class's getView takes the icon from GiftCardConstants
        // instead, so the parent's icon array is never indexed.
        super(context, null, amounts);
        this.pointCosts = pointCosts;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.giftcard_selection_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_item_icon)).setImageResource(GiftCardConstants.giftCardRoundIcons[GiftCardConstants.selectedBrand]);
        ((TextView) convertView.findViewById(R.id.tv_item_title)).setText(titles[position]);
        ((TextView) convertView.findViewById(R.id.tv_item_points)).setText(pointCosts[position]);
        return convertView;
    }
}
