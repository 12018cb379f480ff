/*
 * Permission setup screen for the auto clicker. It shows one panel asking for the overlay
 * permission and one asking for accessibility access, and hides each panel once that grant is
 * present. onResume checks Settings.canDrawOverlays and whether Phawk_AutoClicker.instance is set.
 * When both hold, it starts the floating view service, finishes and opens Phawk_AllSettings.
 * onCreate first calls setupConsent to build a shared progress dialog and consent manager. On a
 * first run with a network connection and a stored user_status flag, it then requests a consent
 * update whose callback records isDone.
 */
package com.tl.auto.clicker.autoclicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.consent.ConsentInfoHandler;
import app.consent.ConsentManager;
import app.moreapps.PauseDialog;

import com.tl.auto.clicker.autoclicker.service.Phawk_AutoClicker;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AllSettings;

public class Phawk_MainActivity extends Activity {


	public LinearLayout overlayPrefLayout;
	public LinearLayout accessPrefLayout;
	public ImageView overlayButton;
	public ImageView accessButton;
	public ConsentManager consentManager;
	@Override
	public void onBackPressed() {
		BackPressHandler.handle(this);
	}
	@Override
	@SuppressLint("WrongConstant")
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Hides the status bar. The second setFlags call below adds FLAG_TURN_SCREEN_ON so the
		// screen wakes when this activity shows.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	
		setContentView(R.layout.phawk_activity_pref);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
		WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		

		overlayPrefLayout = findViewById(R.id.overlay_pref);
		
		accessPrefLayout = findViewById(R.id.access_pref);
		overlayButton = findViewById(R.id.allow_overlay);
		overlayButton.setOnClickListener(new OverlayPermissionListener());
		accessButton = findViewById(R.id.allow_access);
		
		accessButton.setOnClickListener(new AccessDialogListener());
		
		// Must run before the consent block, which uses both the static dialog and consentManager
		// that this creates.
		setupConsent();

		final SharedPreferences sp = this.getSharedPreferences("consentpreff", MODE_PRIVATE);

		// isDone in "consentpreff" is set only by the callback, so the consent request repeats on
		// later launches until one succeeds.
		if (!sp.getBoolean("isDone", false)) {

			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
			if (isConnected) {
				SharedPreferences s = this.getSharedPreferences("com.example.consentsdk", MODE_PRIVATE);

				// The update is requested only when user_status in the "com.example.consentsdk"
				// file is true. Otherwise nothing is shown.
				if (s.getBoolean("user_status", false)) {

					ConsentManager.ResultCallback callback = new ConsentManager.ResultCallback() {
						@Override
						public void onResult(boolean isUserAllow) {
							SharedPreferences.Editor editor = sp.edit();
							editor.putBoolean("isDone", true);
							editor.apply();
							// Closes the dialog that was shown just before the request started.
							ConsentManager.ProgressHolder.dialog.dismiss();

						}
					};
					ConsentManager.ProgressHolder.dialog.show();
					consentManager.requestConsentUpdate(new ConsentInfoHandler(consentManager, callback));
				}

			}

		}


	}
	/**
	 * Stores the dialog in the static ConsentManager.ProgressHolder so the consent callback can
	 * dismiss it. It cannot be cancelled, so it blocks the screen until the result arrives.
	 */
	public final void setupConsent() {
		final String privacyLink = getString(R.string.privacy_link);
		final String publisherId = getString(R.string.publisher_id);
		ConsentManager.ProgressHolder.dialog = new ProgressDialog(this);
		ConsentManager.ProgressHolder.dialog.setMessage("please wait...");
		ConsentManager.ProgressHolder.dialog.setCancelable(false);

		consentManager = new ConsentManager(this, publisherId, privacyLink);
	}
	
	@Override
	@SuppressLint("WrongConstant")
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("TAG", "resultCode " + resultCode);
		
		// Request code 1234 hides the overlay panel whatever the resultCode is. It starts the
		// service and closes only when the accessibility instance already exists.
		if (requestCode == 1234) {
			
			
			overlayPrefLayout.setVisibility(View.GONE);

			if (Phawk_AutoClicker.instance != null) {
				Intent intent = new Intent(Phawk_MainActivity.this, Phawk_FloatingViewService.class);
				startService(intent);
				finish();
			}
			
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	public class OverlayPermissionListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// ACTION_MANAGE_OVERLAY_PERMISSION exists only from API 23, so older versions go
			// straight to Phawk_AllSettings.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				final String packageName = getPackageName();
				startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,Uri.parse("package:" + packageName)));
			}else{
				Intent intent=new Intent(Phawk_MainActivity.this,Phawk_AllSettings.class);
				startActivity(intent);
			}
		}
	}
	public class AccessDialogListener implements View.OnClickListener {
		@SuppressLint("WrongConstant")
		@Override
		public void onClick(View v) {
			// The accessibility button opens a PauseDialog, not a system settings page.
			PauseDialog dialog=new PauseDialog(Phawk_MainActivity.this);
			dialog.show();
		}
	}
	@SuppressLint("WrongConstant")
	@Override
	public void onResume() {
		
		super.onResume();


		// Traced cases: both grants present starts the service, finishes and opens settings.
		// Overlay only hides the overlay panel. Accessibility only hides the access panel. Neither
		// leaves both panels shown.
		if (Build.VERSION.SDK_INT >= 23) {
			if (Settings.canDrawOverlays(this) && Phawk_AutoClicker.instance != null) {

				try {
					startService(new Intent(Phawk_MainActivity.this, Phawk_FloatingViewService.class));
				} catch (Exception e) {
					e.printStackTrace();
				}
				finish();
				
				// Started after finish() so the settings screen replaces this one.
				startActivity(new Intent(this, Phawk_AllSettings.class));
			} else if (Settings.canDrawOverlays(this) || Phawk_AutoClicker.instance != null) {
				if (Settings.canDrawOverlays(this) && Phawk_AutoClicker.instance == null) {
					overlayPrefLayout.setVisibility(View.GONE);
				} else if (!Settings.canDrawOverlays(this) && Phawk_AutoClicker.instance != null) {
					accessPrefLayout.setVisibility(View.GONE);
				}
			}
		} else {
			// Below API 23 there is no runtime overlay check, so the service is started on every
			// resume.
			try {
				startService(new Intent(Phawk_MainActivity.this, Phawk_FloatingViewService.class));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
