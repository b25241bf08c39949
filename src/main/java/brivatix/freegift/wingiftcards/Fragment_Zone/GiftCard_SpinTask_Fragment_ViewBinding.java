/*
 * Connects a spin fragment to its views. The constructor fills the fragment's iv_spin and
 * tv_spin_now fields from the source view and routes spin button clicks to the fragment's onClick,
 * and unbind undoes all of it once.
 */
package brivatix.freegift.wingiftcards.Fragment_Zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brivatix.freegift.wingiftcards.R;

/**
 * Binds the wheel and the spin button, whose clicks go to the fragment's onClick.
 */
public class GiftCard_SpinTask_Fragment_ViewBinding implements Unbinder {
    private GiftCard_SpinTask_Fragment target;

    private View spinNowView;

    public GiftCard_SpinTask_Fragment_ViewBinding(final GiftCard_SpinTask_Fragment target, View source) {
        this.target = target;

        View view;
        target.iv_spin = Utils.findRequiredViewAsType(source, R.id.iv_spin, "field 'iv_spin'", ImageView.class);
        // findRequiredView throws when the id is absent, so a layout without the spin button fails
        // at bind time rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.tv_spin_now, "field 'tv_spin_now' and method 'onClick'");
        target.tv_spin_now = Utils.castView(view, R.id.tv_spin_now, "field 'tv_spin_now'", TextView.class);
        spinNowView = view;
        // The debouncing listener ignores further clicks until a reset posted to the main thread
        // has run, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        GiftCard_SpinTask_Fragment target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_spin = null;
        target.tv_spin_now = null;

        spinNowView.setOnClickListener(null);
        spinNowView = null;
    }
}
