/*
 * Binds a GiftCard_Selection's list, its coin and title text, and its back container. A tapped
 * row's position goes to onItemClick, and back clicks go to onClick. The list and back views are
 * kept so unbind can detach their listeners. unbind clears the target's view fields and may run
 * only once.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brivatix.freegift.wingiftcards.R;

public class GiftCard_Selection_ViewBinding implements Unbinder {
  private GiftCard_Selection target;

  /**
   * Kept as a plain View and cast back to AdapterView in unbind to remove the item listener.
   */
  private View selectGiftCardListView;

  private View backView;

  public GiftCard_Selection_ViewBinding(final GiftCard_Selection target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an exception naming the field and method, instead of later as a
    // null.
    view = Utils.findRequiredView(source, R.id.list_select_gift_card, "field 'list_select_gift_card' and method 'onItemClick'");
    target.list_select_gift_card = Utils.castView(view, R.id.list_select_gift_card, "field 'list_select_gift_card'", ListView.class);
    selectGiftCardListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position is passed on and the row view and id are dropped, so the target looks
        // up its own data by position.
        target.onItemClick(position);
      }
    });
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "field 'lv_back' and method 'onClick'");
    target.lv_back = Utils.castView(view, R.id.lv_back, "field 'lv_back'", LinearLayout.class);
    backView = view;
    // Row taps use a plain item listener, while the back click uses the debouncing listener, which
    // ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCard_Selection target = this.target;
    // Calling unbind twice reaches this check because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_select_gift_card = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.lv_back = null;

    ((AdapterView<?>) selectGiftCardListView).setOnItemClickListener(null);
    selectGiftCardListView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
