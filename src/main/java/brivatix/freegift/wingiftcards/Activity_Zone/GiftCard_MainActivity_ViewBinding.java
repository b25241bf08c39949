/*
 * Connects the main screen's tab layout, pager, coin text and rate container to the activity and
 * sends rate clicks to its onClick. unbind clears all of it once, and a second call throws.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brivatix.freegift.wingiftcards.R;

public class GiftCard_MainActivity_ViewBinding implements Unbinder {
  private GiftCard_MainActivity target;

  /**
   * Kept so that unbind can remove the rate listener after the activity's field is nulled.
   */
  private View rateView;

  public GiftCard_MainActivity_ViewBinding(final GiftCard_MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or if the view there is of a
    // different type.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_coin_zone = Utils.findRequiredViewAsType(source, R.id.tv_coin_zone, "field 'tv_coin_zone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_rate, "field 'lv_rate' and method 'onClick'");
    target.lv_rate = Utils.castView(view, R.id.lv_rate, "field 'lv_rate'", LinearLayout.class);
    rateView = view;
    // Clicks are debounced, so quick double taps do not open the store twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCard_MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tv_coin_zone = null;
    target.lv_rate = null;

    // Dropping the listener breaks the link from the view back to the activity.
    rateView.setOnClickListener(null);
    rateView = null;
  }
}
