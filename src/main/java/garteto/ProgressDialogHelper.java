/*
 * Shows a non-cancellable progress dialog with a transparent background and hides it later. Both
 * views are kept in static fields shared by every caller.
 */
package garteto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import brivatix.freegift.wingiftcards.R;

/**
 * Holds a single shared progress dialog; calling show again dismisses the earlier dialog before
 * replacing it.
 */
public class ProgressDialogHelper {

    static Dialog progressDialog;
    static ProgressBar progressBar;

    public static void show(final Context context) {

        dismiss();
        progressDialog = new Dialog(context);
        // The title feature must be requested before setContentView, or Android throws.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.giftcard_progressbar);
        progressDialog.setCancelable(false);

        progressBar = progressDialog.findViewById(R.id.progressbar_zone);
        progressDialog.show();
    }

    public static void dismiss()
    {
        // Does nothing until show has set progressBar from the layout.
        if(progressBar != null)
        {
            progressDialog.dismiss();
        }
    }
}
