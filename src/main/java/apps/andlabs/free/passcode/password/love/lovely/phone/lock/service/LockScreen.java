/*
 * A keypad activity shown over the keyguard keeps the digits entered so far in typed and closes
 * itself only when ok is pressed while typed equals the stored passcode. onCreate sets up the
 * window, wires every key to onClick and sets the keys' click sound from the saved flag. onClick
 * changes typed and then redraws the four boxes from it.
 */
package apps.andlabs.free.passcode.password.love.lovely.phone.lock.service;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import apps.andlabs.free.passcode.password.love.lovely.phone.lock.R;
import apps.andlabs.free.passcode.password.love.lovely.phone.lock.constant.Constant;

/**
 * Shown over the keyguard when the screen turns off; only the saved passcode closes it.
 */
public class LockScreen extends Activity implements View.OnClickListener {

	/**
	 * Ten digit keys, then cancel and ok; onClick picks out only ok and cancel by id and appends
	 * the label of any other key.
	 */
	private static final int[] KEYS = { R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
			R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.cancel, R.id.ok };
	/**
	 * Their count, four, caps how many digits typed can hold.
	 */
	private static final int[] BOXES = { R.id.password01, R.id.password02, R.id.password03,
			R.id.password04 };
	private SharedPreferences sharedPreferences;
	private String typed = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Shown over the keyguard the way Setting's window is.
		getWindow().setType(LayoutParams.TYPE_KEYGUARD_DIALOG);
		getWindow().addFlags(LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| LayoutParams.FLAG_DISMISS_KEYGUARD | LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fm_keyguard_screen_password);
		sharedPreferences = getSharedPreferences(Constant.SHARE_PREFERENCE,
				Context.MODE_PRIVATE);
		// A click plays the click sound effect only on views whose sound effects are enabled.
		boolean sound = sharedPreferences.getBoolean("sound", false);
		for (int key : KEYS) {
			View view = findViewById(key);
			view.setOnClickListener(this);
			view.setSoundEffectsEnabled(sound);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ok) {
			// With no passcode stored the default is empty, so ok with nothing typed matches and
			// closes the screen.
			if (typed.equals(sharedPreferences.getString(Constant.KEYPAD_PASSWORD, ""))) {
				finish();
				return;
			}
			Toast.makeText(this, R.string.wrong_passcode, Toast.LENGTH_SHORT).show();
			typed = "";
		} else if (v.getId() == R.id.cancel) {
			// Drops the last digit; Math.max keeps the end at 0, so cancel on an empty entry
			// leaves it empty.
			typed = typed.substring(0, Math.max(0, typed.length() - 1));
		} else if (typed.length() < BOXES.length) {
			typed += ((TextView) v).getText();
		}
		// Box i shows character i of typed or nothing, e.g. "12" fills the first two boxes; this
		// also runs after a wrong ok and so clears every box.
		for (int i = 0; i < BOXES.length; i++) {
			((TextView) findViewById(BOXES[i])).setText(i < typed.length() ? typed.substring(i, i + 1) : "");
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not close the lock screen.
	}
}
