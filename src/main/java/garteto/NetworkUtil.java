/*
 * Static connectivity helpers: one check of the active network and two ways to tell the user there
 * is no connection, a long error toast or a dialog, both using the same title text.
 */
package garteto;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Connectivity check and the no-internet message and dialog shown by the screens.
 */
public final class NetworkUtil {

    private static final String NO_INTERNET = "No Internet Connection";

    /**
     * True when the active network is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // With no default network getActiveNetworkInfo returns null, which counts as offline here.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static void showNoInternetMessage(Context context) {
        CustomToast.makeCustomToast(context, NO_INTERNET, Toast.LENGTH_LONG, CustomToast.TYPE_ERROR, true).show();
    }

    public static void showNoInternetDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(NO_INTERNET)
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }
}
