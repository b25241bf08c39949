package brivatix.freegift.wingiftcards.Adapter_Zone;

import android.content.Context;

/**
 * One row a gift card brand, with its icon and name.
 */
public class GiftCard_GiftCardAdapter extends GiftCard_CoinTaskAdapter {

    /**
     * icons and names are matched by index, as in the coin task rows.
     */
    public GiftCard_GiftCardAdapter(Context context, int[] icons, String[] names) {
        super(context, icons, names);
    }
}
