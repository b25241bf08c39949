/*
 * Connects GiftCard_CoinTask_Fragment to its layout. It looks up the required list view, stores it
 * in the fragment's field, and sends each row tap to the fragment's onItemClick with the row
 * position. unbind clears both the field and the listener.
 */
package brivatix.freegift.wingiftcards.Fragment_Zone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivatix.freegift.wingiftcards.R;

public class GiftCard_CoinTask_Fragment_ViewBinding implements Unbinder {
    private GiftCard_CoinTask_Fragment target;

    private View listQuickOfferView;

    public GiftCard_CoinTask_Fragment_ViewBinding(final GiftCard_CoinTask_Fragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no list_quick_offer view; the message names the field and
        // method that need it.
        view = Utils.findRequiredView(source, R.id.list_quick_offer, "field 'list_quick_offer' and method 'onItemClick'");
        target.list_quick_offer = Utils.findRequiredViewAsType(view, R.id.list_quick_offer, "field 'list_quick_offer'", ListView.class);
        listQuickOfferView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
            }
        });
    }

    @Override
    public void unbind() {
        GiftCard_CoinTask_Fragment target = this.target;
        // A second unbind call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list_quick_offer = null;

        ((AdapterView<?>) listQuickOfferView).setOnItemClickListener(null);
        listQuickOfferView = null;
    }
}
