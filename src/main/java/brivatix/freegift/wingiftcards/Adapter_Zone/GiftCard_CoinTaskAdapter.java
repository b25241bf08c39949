/*
 * List adapter that turns two parallel arrays into rows of an icon and a title, reusing a recycled
 * row view when the list offers one; its subclasses reuse the count and item logic.
 */
package brivatix.freegift.wingiftcards.Adapter_Zone;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import brivatix.freegift.wingiftcards.R;

/**
 * One row a task: icons and titles are parallel arrays.
 */
public class GiftCard_CoinTaskAdapter extends BaseAdapter {

    Context context;
    int[] icons;
    String[] titles;

    public GiftCard_CoinTaskAdapter(Context context, int[] icons, String[] titles) {
        this.context = context;
        this.icons = icons;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count comes from titles alone, so icons must have at least as many entries or
        // getView throws ArrayIndexOutOfBoundsException for the later rows.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a null convertView is inflated; a recycled row keeps its views and just gets a
            // new icon and text.
            convertView = LayoutInflater.from(context).inflate(R.layout.giftcard_list_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_item_icon)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.tv_item_title)).setText(titles[position]);
        return convertView;
    }
}
