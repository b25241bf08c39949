/*
 * Connects GiftCard_GiftCard_Fragment to its layout. It looks up the required gift-card list,
 * assigns it to the fragment's field, and forwards each row tap's position to the fragment's
 * onItemClick. unbind removes the listener and clears the field.
 */
package brivatix.freegift.wingiftcards.Fragment_Zone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brivatix.freegift.wingiftcards.R;

public class GiftCard_GiftCard_Fragment_ViewBinding implements Unbinder {
    private GiftCard_GiftCard_Fragment target;

    private View listGiftCardView;

    public GiftCard_GiftCard_Fragment_ViewBinding(final GiftCard_GiftCard_Fragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no list_gift_card view; the message names the field and method
        // that need it.
        view = Utils.findRequiredView(source, R.id.list_gift_card, "field 'list_gift_card' and method 'onItemClick'");
        target.list_gift_card = Utils.findRequiredViewAsType(view, R.id.list_gift_card, "field 'list_gift_card'", ListView.class);
        listGiftCardView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
            }
        });
    }

    @Override
    public void unbind() {
        GiftCard_GiftCard_Fragment target = this.target;
        // Guards against a second unbind, which would otherwise run against a target that is
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.list_gift_card = null;

        ((AdapterView<?>) listGiftCardView).setOnItemClickListener(null);
        listGiftCardView = null;
    }
}
