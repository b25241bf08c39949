/*
 * Connects the views of a GiftCard_ReferralCode screen to its fields and sends clicks on the
 * redeem text and the back container to the screen's onClick. The constructor looks up each
 * required view in the given root and assigns it to the target. It keeps the two clickable views
 * so unbind can detach their listeners. unbind may run only once, and after it the target's view
 * fields are null.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brivatix.freegift.wingiftcards.R;

public class GiftCard_ReferralCode_ViewBinding implements Unbinder {
  private GiftCard_ReferralCode target;

  /**
   * Held only so unbind can remove the click listener set in the constructor.
   */
  private View redeemNowView;

  private View backView;

  public GiftCard_ReferralCode_ViewBinding(final GiftCard_ReferralCode target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming this field and method if the layout lacks this id, so a renamed
    // view fails at bind time instead of as a later null.
    view = Utils.findRequiredView(source, R.id.tv_redeem_now, "field 'tv_redeem_now' and method 'onClick'");
    target.tv_redeem_now = Utils.castView(view, R.id.tv_redeem_now, "field 'tv_redeem_now'", TextView.class);
    redeemNowView = view;
    // The debouncing listener ignores rapid repeat taps, so one redeem tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.et_referral_code = Utils.findRequiredViewAsType(source, R.id.et_referral_code, "field 'et_referral_code'", EditText.class);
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
    GiftCard_ReferralCode target = this.target;
    // A second unbind call lands here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_redeem_now = null;
    target.et_referral_code = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.lv_back = null;

    redeemNowView.setOnClickListener(null);
    redeemNowView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
