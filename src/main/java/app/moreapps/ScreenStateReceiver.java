/*
 * Listens for screen broadcasts. When the screen turns off, it stops auto clicking by clearing the
 * static Phawk_FloatingViewService.autoClickRunning flag.
 */
package app.moreapps;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tl.auto.clicker.autoclicker.Phawk_FloatingViewService;

public class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    @SuppressLint("LongLogTag")
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
            Log.d("Screen", " Off");

            // stop auto clicking when the screen goes off
            if (Phawk_FloatingViewService.autoClickRunning) {

                boolean z = Phawk_FloatingViewService.autoClickRunning;
                // Inside this branch z is true, so !z sets the flag to false; this toggle never
                // turns clicking on.
                Phawk_FloatingViewService.autoClickRunning = !z;
                Log.d("Screen Off & auto_click false ", " success");

            }

        } else if (!intent.getAction().equals("android.intent.action.SCREEN_ON")) {

        }
    }
}
