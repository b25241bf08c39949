/*
 * Builds toasts that show a custom layout with a text line and a success or error look. The caller
 * can ask for the toast to be centred.
 */
package garteto;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import brivatix.freegift.wingiftcards.R;

public class CustomToast extends Toast {

    public static int TYPE_SUCCESS = 1;
    public static int TYPE_ERROR = 2;

    protected CustomToast() {
        super(null);
    }

    /**
     * type TYPE_SUCCESS or TYPE_ERROR picks that look; any other value leaves the layout's default
     * background and icon.
     */
    public static Toast makeCustomToast(Context context, String text, int duration, int type, boolean isCenteringNeeded) {

        // A plain Toast is built here, not a CustomToast, so the caller gets a standard toast that
        // carries the inflated view.
        Toast toastView = new Toast(context);
        toastView.setDuration(duration);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent because the toast hosts it through setView
        // below.
        View layout = inflater.inflate(R.layout.giftcard_toast, null, false);

        TextView toastText = layout.findViewById(R.id.toast_text);
        LinearLayout toastType = layout.findViewById(R.id.toast_type);
        ImageView toastIcon = layout.findViewById(R.id.toast_icon);

        toastText.setText(text);

        if (type == TYPE_SUCCESS) {
            toastType.setBackgroundResource(R.drawable.giftcard_success_shape);
            toastIcon.setImageResource(R.drawable.giftcard_sucess_icon);
        } else if (type == TYPE_ERROR) {
            toastType.setBackgroundResource(R.drawable.giftcard_error_shape);
            toastIcon.setImageResource(R.drawable.giftcard_error_icon);
        }

        // Without this, the toast keeps the system's default position.
        if (isCenteringNeeded) {
            toastView.setGravity(Gravity.CENTER, 0, 0);
        }
        toastView.setView(layout);
        return toastView;
    }
}
