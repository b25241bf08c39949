/*
 * Connects the views of GiftCard_EpicVideo to its package-private fields and sends clicks on the
 * video view and the back area to its protected onClick, which it can reach from the same package.
 * unbind undoes each step.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brivatix.freegift.wingiftcards.R;

public class GiftCard_EpicVideo_ViewBinding implements Unbinder {
  private GiftCard_EpicVideo target;

  private View tvEpicVideoView;

  private View lvBackView;

  /**
   * Each lookup throws if the id is missing from the layout or the view is of another type, naming
   * the field, so a layout mismatch fails at bind time.
   */
  public GiftCard_EpicVideo_ViewBinding(final GiftCard_EpicVideo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_epicvideo, "field 'tv_epicvideo' and method 'onClick'");
    target.tv_epicvideo = Utils.castView(view, R.id.tv_epicvideo, "field 'tv_epicvideo'", TextView.class);
    // Kept so unbind can remove the listener after the target's field is cleared.
    tvEpicVideoView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // rapid double tap starts one video load, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "field 'lv_back' and method 'onClick'");
    target.lv_back = Utils.castView(view, R.id.lv_back, "field 'lv_back'", LinearLayout.class);
    lvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCard_EpicVideo target = this.target;
    // Calling unbind twice fails here, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_epicvideo = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.lv_back = null;

    tvEpicVideoView.setOnClickListener(null);
    tvEpicVideoView = null;
    lvBackView.setOnClickListener(null);
    lvBackView = null;
  }
}
