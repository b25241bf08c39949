/*
 * Connects the profile screen's five edit texts, title, coin text, save button and back container
 * to the activity. Save and back clicks both go to the activity's onClick, which tells them apart
 * by view id. unbind nulls the fields and detaches both listeners once, and throws if called
 * again.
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

public class GiftCard_Profile_ViewBinding implements Unbinder {
  private GiftCard_Profile target;

  /**
   * Kept apart from the activity field so the save listener can be removed in unbind after that
   * field is nulled.
   */
  private View profileSaveView;

  /**
   * Same purpose for the back container's listener.
   */
  private View backView;

  public GiftCard_Profile_ViewBinding(final GiftCard_Profile target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then throws if the view found is not
    // a TextView. The description names both the field and the click method for those messages.
    view = Utils.findRequiredView(source, R.id.tv_profile_save, "field 'tv_profile_save' and method 'onClick'");
    target.tv_profile_save = Utils.castView(view, R.id.tv_profile_save, "field 'tv_profile_save'", TextView.class);
    profileSaveView = view;
    // Debounced, so a quick double tap on save does not run validation and saving twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The edit texts are bound only as fields; they get no listeners and need nothing beyond being
    // nulled later.
    target.et_profile_firstname = Utils.findRequiredViewAsType(source, R.id.et_profile_firstname, "field 'et_profile_firstname'", EditText.class);
    target.et_profile_lastname = Utils.findRequiredViewAsType(source, R.id.et_profile_lastname, "field 'et_profile_lastname'", EditText.class);
    target.et_profile_emailaddress = Utils.findRequiredViewAsType(source, R.id.et_profile_emailaddress, "field 'et_profile_emailaddress'", EditText.class);
    target.et_profile_mobilenumber = Utils.findRequiredViewAsType(source, R.id.et_profile_mobilenumber, "field 'et_profile_mobilenumber'", EditText.class);
    target.et_profile_country = Utils.findRequiredViewAsType(source, R.id.et_profile_country, "field 'et_profile_country'", EditText.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_back, "field 'lv_back' and method 'onClick'");
    target.lv_back = Utils.castView(view, R.id.lv_back, "field 'lv_back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GiftCard_Profile target = this.target;
    // Fails on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_profile_save = null;
    target.et_profile_firstname = null;
    target.et_profile_lastname = null;
    target.et_profile_emailaddress = null;
    target.et_profile_mobilenumber = null;
    target.et_profile_country = null;
    target.tv_coin = null;
    target.tv_title = null;
    target.lv_back = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    profileSaveView.setOnClickListener(null);
    profileSaveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
