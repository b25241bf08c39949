/*
 * Shows a full-screen splash layout and, three seconds later, opens the main screen if the device
 * is online. When it is offline, it shows the no-connection message and stays on the splash,
 * because nothing posts the check again.
 */
package brivatix.freegift.wingiftcards.Activity_Zone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import brivatix.freegift.wingiftcards.R;

import garteto.NetworkUtil;

public class GiftCard_SpleshActivity extends AppCompatActivity {

    Context context;
    /**
     * Created with the activity on the main thread, so the delayed runnable also runs on that
     * thread.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.giftcard_spleshactivity);
        ButterKnife.bind(this);
        context = this;

        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (NetworkUtil.isOnline(context))
                {
                    Intent i = new Intent(context, GiftCard_MainActivity.class);
                    startActivity(i);
                    finish();
                }
                else
                    NetworkUtil.showNoInternetMessage(context);
            }
        }, 3000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending runnable so it cannot start the main screen from a splash that is
        // already destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
