/*
 * Binds a GiftCard_SuperOffer's coin and title text and its back container, sending back clicks to
 * the screen's onClick through a debouncing listener. unbind sets those fields to null, detaches
 * the listener, and throws if it is called a second time.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brivatix.freegift.wingiftcards.R;

public class GiftCard_SuperOffer_ViewBinding implements Unbinder {
  private GiftCard_SuperOffer target;

  /**
   * Only the back view takes clicks, so it is the only view kept for unbind.
   */
  private View backView;

  public GiftCard_SuperOffer_ViewBinding(final GiftCard_SuperOffer target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout.
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "field 'lv_back' and method 'onClick'");
    target.lv_back = Utils.castView(view, R.id.lv_back, "field 'lv_back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCard_SuperOffer target = this.target;
    // Reached on a repeated unbind, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_coin = null;
    target.tv_title = null;
    target.lv_back = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
