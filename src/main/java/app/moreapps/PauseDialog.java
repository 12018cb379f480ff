/*
 * Shows a dialog with no title and a transparent window background, whose yes button opens the
 * system accessibility settings. Any click routed to onClick dismisses the dialog, whether or not
 * it came from the yes button.
 */
package app.moreapps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.tl.auto.clicker.autoclicker.R;

public class PauseDialog extends Dialog implements View.OnClickListener {

    public Activity activity;
    public Button acceptButton;

    public PauseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_yes) {
            Intent accessibilityIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            // The flag lets the settings screen start in its own task.
            accessibilityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(accessibilityIntent);
        }
        dismiss();
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pause);
        acceptButton = findViewById(R.id.btn_yes);
        acceptButton.setOnClickListener(this);
        // A transparent background means only the layout's own drawing is seen, not the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
