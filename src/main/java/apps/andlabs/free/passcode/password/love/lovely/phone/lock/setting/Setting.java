/*
 * Settings screen that can show above the lock screen and holds two on/off switches, a passcode
 * link and ad slots. Each switch reads its boolean from the shared preference file, writes the
 * inverse with commit and swaps its toggle image. The enable switch also starts or stops
 * LockScreenServices to match. initialValue sets both images from the stored values when the
 * screen opens, with missing keys reading as off. The passcode text opens Input_Keyboard, which
 * saves into the same preference file.
 */
package apps.andlabs.free.passcode.password.love.lovely.phone.lock.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.andlabs.free.passcode.password.love.lovely.phone.lock.R;
import apps.andlabs.free.passcode.password.love.lovely.phone.lock.constant.Constant;
import apps.andlabs.free.passcode.password.love.lovely.phone.lock.service.LockScreenServices;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class Setting extends Activity implements View.OnClickListener {

	private ImageView toggleenable, togglsound;
	private static int RESULT_LOAD_IMAGE = 1;
	boolean sound;
	private TextView password_lock;
	private RelativeLayout moreappLayout;
	private SharedPreferences sharedPreferences;
	AdRequest adRequest;
	InterstitialAd interstitialAds;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window type and flags are set before super.onCreate and the content view; they let the
		// screen appear over the keyguard, dismiss it and hide the status bar.
		getWindow().setType(LayoutParams.TYPE_KEYGUARD_DIALOG);
		getWindow().addFlags(LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| LayoutParams.FLAG_DISMISS_KEYGUARD | LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		setContentView(R.layout.setting);
		// Google ads setup
		AdView adView = findViewById(R.id.adView);
		// The banner request treats the emulator as a test device; the interstitial below gets its
		// own request without it.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		adRequest = new AdRequest.Builder().build();
		// loadAd is asynchronous, so isLoaded stays false until the ad arrives; the checks below
		// show the ad only when loading has finished and skip it otherwise.
		interstitialAds.loadAd(adRequest);

		sharedPreferences = this.getSharedPreferences(Constant.SHARE_PREFERENCE,
				Context.MODE_PRIVATE);
		toggleenable = findViewById(R.id.iv_toggle_enable);
		togglsound = findViewById(R.id.iv_toggl_sound);
		moreappLayout = findViewById(R.id.moreApp);
		password_lock = findViewById(R.id.tv_setpassword);

		password_lock.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The keyboard screen is started first, and an interstitial that is ready is shown
				// over it.
				Intent i = new Intent(Setting.this,
						Input_Keyboard.class);
				startActivity(i);
				if (interstitialAds.isLoaded()) {
					interstitialAds.show();
				}
			}
		});

		toggleenable.setOnClickListener(this);
		togglsound.setOnClickListener(this);
		moreappLayout.setOnClickListener(this);
		initialValue();
		// Show the interstitial ad if it is already loaded
		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}

	private void initialValue() {

		if (sharedPreferences.getBoolean(Constant.SERVICE, false)) {
			toggleenable.setBackgroundResource(R.drawable.toggled_on);
		} else {
			toggleenable
					.setBackgroundResource(R.drawable.toggled_off);
		}

		// The sound flag uses the literal key "sound" rather than a Constant entry; onClick below
		// uses the same literal.
		if (sharedPreferences.getBoolean("sound", false)) {
			togglsound.setBackgroundResource(R.drawable.toggled_on);
		} else {
			togglsound
					.setBackgroundResource(R.drawable.toggled_off);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_toggle_enable:
			// The stored flag, not the image, decides which way the toggle goes, so flag and image
			// stay in step even after the screen is recreated.
			if (sharedPreferences.getBoolean(Constant.SERVICE, false)) {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean(Constant.SERVICE, false);
				editor.commit();
				toggleenable
						.setBackgroundResource(R.drawable.toggled_off);
				Intent service = new Intent(this,
						LockScreenServices.class);
				// Disabling stops the service and enabling below starts it, so the running state
				// follows the stored flag.
				stopService(service);
			} else {
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putBoolean(Constant.SERVICE, true);
				editor.commit();
				toggleenable
						.setBackgroundResource(R.drawable.toggled_on);
				Intent service = new Intent(this,
						LockScreenServices.class);
				startService(service);
			}

			break;

		case R.id.iv_toggl_sound:
			if (sharedPreferences.getBoolean("sound", false)) {
				// Same inversion as the enable switch, but with no service involved: only the
				// stored flag and the image change.
				sharedPreferences.edit().putBoolean("sound", false)
						.commit();
				togglsound
						.setBackgroundResource(R.drawable.toggled_off);
			} else {
				sharedPreferences.edit().putBoolean("sound", true)
						.commit();
				togglsound
						.setBackgroundResource(R.drawable.toggled_on);
			}

			break;
		case R.id.moreApp:
			// Opens a store listing through whichever app handles ACTION_VIEW for this URI.
			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"));
			startActivity(i);
			break;

		}
	}
	@Override
	public void onBackPressed() {
		// Back presses and pause/resume are passed to the ad library, as in Input_Keyboard.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
}
