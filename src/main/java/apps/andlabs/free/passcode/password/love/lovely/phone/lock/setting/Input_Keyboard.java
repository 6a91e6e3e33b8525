/*
 * Collects a four-digit passcode twice on a twelve-key pad and stores it once both entries match.
 * Each digit key goes through onClick, which bumps the shared counter coun and hands the digit to
 * counter, which writes it into the box numbered by coun. Cancel goes the same way and clears the
 * last filled box. The ok key reads all four boxes: the first full read is kept in firstVal and
 * the boxes are cleared for re-entry. A matching second read is committed to the shared
 * preferences under Constant.KEYPAD_PASSWORD before the screen closes.
 */
package apps.andlabs.free.passcode.password.love.lovely.phone.lock.setting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import apps.andlabs.free.passcode.password.love.lovely.phone.lock.R;
import apps.andlabs.free.passcode.password.love.lovely.phone.lock.constant.Constant;

import com.startapp.android.publish.StartAppAd;

public class Input_Keyboard extends Activity implements View.OnClickListener {

	/**
	 * Each box holds one digit; ok joins them in order from box 1 to box 4.
	 */
	private EditText password1, password2, password3, password4;
	TextView password_title;
	/**
	 * Number of the last filled box: 0 means none. It passes 4 when more than four digits are
	 * typed, and counter then drops the extra digits.
	 */
	private int coun = 0;
	/**
	 * Key value of the latest press, 0 to 9 or -1 for cancel; ok does not assign it, so it keeps
	 * its old value after ok.
	 */
	private int value;
	private SharedPreferences sharedPreferences;
	/**
	 * True while the first entry is taken, false once it is accepted and the confirming entry is
	 * awaited; nothing sets it back to true.
	 */
	private boolean firstTime = true;
	private String firstVal;
	private String secondVal;
	private StartAppAd startAppAd = new StartAppAd(this);
	
	public static final String Phone = "phoneKey";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

		// The layout must be set before the findViewById lookups below, which return null
		// otherwise.
		setContentView(R.layout.fm_keyguard_screen_password);
		// Same preference file that Setting reads its flags from.
		sharedPreferences = getSharedPreferences(Constant.SHARE_PREFERENCE,
				Context.MODE_PRIVATE);
		password1 = findViewById(R.id.password01);
		password2 = findViewById(R.id.password02);
		password3 = findViewById(R.id.password03);
		password4 = findViewById(R.id.password04);
		password_title = findViewById(R.id.password_title);
		twelve_button();
	}

	private void twelve_button() {
		TextView onekey, twokey, threekey, fourkey, fivekey, sixkey, sevenkey, eightkey, ninekey, zerokey, okkey;
		ImageView canclekey;

		onekey = findViewById(R.id.one);
		twokey = findViewById(R.id.two);
		threekey = findViewById(R.id.three);
		fourkey = findViewById(R.id.four);
		fivekey = findViewById(R.id.five);
		sixkey = findViewById(R.id.six);
		sevenkey = findViewById(R.id.seven);
		eightkey = findViewById(R.id.eight);
		ninekey = findViewById(R.id.nine);
		zerokey = findViewById(R.id.zero);
		canclekey = findViewById(R.id.cancel);
		okkey = findViewById(R.id.ok);
		
		// applying custom font style

		Typeface Pinfont = Typeface.createFromAsset(getAssets(),
				"fonts/slid.otf");

		// Digit keys use text size 30, the ok key 25.
		onekey.setTextSize(30);
		onekey.setTypeface(Pinfont);

		twokey.setTypeface(Pinfont);
		twokey.setTextSize(30);

		threekey.setTypeface(Pinfont);
		threekey.setTextSize(30);

		fourkey.setTypeface(Pinfont);
		fourkey.setTextSize(30);

		fivekey.setTypeface(Pinfont);
		fivekey.setTextSize(30);

		sixkey.setTypeface(Pinfont);
		sixkey.setTextSize(30);

		sevenkey.setTypeface(Pinfont);
		sevenkey.setTextSize(30);

		eightkey.setTypeface(Pinfont);
		eightkey.setTextSize(30);

		ninekey.setTypeface(Pinfont);
		ninekey.setTextSize(30);

		zerokey.setTypeface(Pinfont);
		zerokey.setTextSize(30);

		okkey.setTypeface(Pinfont);
		okkey.setTextSize(25);

		// Binding click listeners

		onekey.setOnClickListener(this);
		twokey.setOnClickListener(this);
		threekey.setOnClickListener(this);
		fourkey.setOnClickListener(this);
		fivekey.setOnClickListener(this);
		sixkey.setOnClickListener(this);
		sevenkey.setOnClickListener(this);
		eightkey.setOnClickListener(this);
		ninekey.setOnClickListener(this);
		zerokey.setOnClickListener(this);
		canclekey.setOnClickListener(this);
		okkey.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Every path that breaks out of the switch ends in coun++ and counter(value); only the
		// short-entry branches of ok return before that.
		switch (v.getId()) {
		case R.id.one:
			value = 1;
			break;

		case R.id.two:
			value = 2;
			break;
		case R.id.three:
			value = 3;
			break;
		case R.id.four:
			value = 4;
			break;
		case R.id.five:
			value = 5;
			break;
		case R.id.six:
			value = 6;
			break;
		case R.id.seven:
			value = 7;
			break;
		case R.id.eight:
			value = 8;
			break;
		case R.id.nine:
			value = 9;
			break;
		case R.id.cancel:
			value = -1;
			break;
		case R.id.zero:
			value = 0;
			break;
		case R.id.ok:
			// Only box 1 is checked here; the length checks below require all four digits.
			if (password1.length() > 0) {

				if (firstTime) {
					firstVal = password1.getText().toString()
							+ password2.getText().toString()
							+ password3.getText().toString()
							+ password4.getText().toString();
					// With fewer than four characters, return skips the counter step and leaves
					// coun and the boxes as they are, so typing can continue. Example: three
					// digits typed and ok pressed leaves coun at 3, and the next digit lands in
					// box 4.
					if (firstVal.length() >= 4) {
						firstTime = false;
						// Set to -1 so the coun++ after the switch makes it 0; counter then writes
						// nothing, since no case matches 0, even though value still holds the last
						// digit.
						coun = -1;
						password1.setText("");
						password2.setText("");
						password3.setText("");
						password4.setText("");
						password_title
								.setText(getString(R.string.reenter_passcode));
						break;
					}else{
						return;
					}

				} else {
					secondVal = password1.getText().toString()
							+ password2.getText().toString()
							+ password3.getText().toString()
							+ password4.getText().toString();
					if (secondVal.length() >= 4) {

						// firstVal is always set here, because firstTime only turns false after
						// firstVal is assigned.
						if (firstVal.equals(secondVal)) {

							Toast.makeText(getApplicationContext(),getString(R.string.set_sucessfully), Toast.LENGTH_LONG)
									.show();
							SharedPreferences.Editor editor = sharedPreferences
									.edit();
							editor.putString(Constant.KEYPAD_PASSWORD,
									firstVal);
							// commit writes synchronously, so the passcode is stored before finish
							// closes the screen.
							editor.commit();
							finish();
							break;
						} else {
							// A mismatch clears the boxes and resets coun like the first step but
							// keeps firstVal, so the next try is again compared with the first
							// entry.
							coun = -1;
							password1.setText("");
							password2.setText("");
							password3.setText("");
							password4.setText("");
							Toast.makeText(getApplicationContext(),
									getString(R.string.match_fail),
									Toast.LENGTH_LONG).show();
							break;
						}

					}else{
						return;
					}
				}

			} else {
				// An empty box 1 resets coun to 0 through the increment below.
				coun = -1;
				Toast.makeText(getApplicationContext(),getString(R.string.empty_field), Toast.LENGTH_LONG).show();
			}

			break;
		default:
			break;

		}
		coun++;
		counter(value);
	}

	/**
	 * Writes val into the box numbered by coun; values of coun outside 1 to 4 write nothing. Cancel (-1)
	 * writes nothing.
	 */
	public void counter(int val) {

		// Cancel undoes the increment from onClick, brings coun back to the last filled box even after
		// more than four digits, clears that box and steps coun back once more.
		if (val == -1) {
			// Worked example: after two digits coun is 2; cancel raises it to 3 in onClick, here
			// it becomes 2, box 2 is cleared and coun ends at 1. After six digits cancel raises
			// coun to 7 and it is clamped to 4. With nothing typed, the max keeps coun at 0 and
			// nothing is cleared.
			coun = Math.max(0, Math.min(coun - 1, 4));
			switch (coun) {
			case 1:
				password1.setText("");
				coun--;
				break;
			case 2:
				password2.setText("");
				coun--;
				break;

			case 3:
				password3.setText("");
				coun--;
				break;

			case 4:
				password4.setText("");
				coun--;
				break;

			}
			return;
		}

		switch (coun) {
		case 1:
			password1.setText("" + val);
			break;
		case 2:
			password2.setText("" + val);
			break;

		case 3:
			password3.setText("" + val);
			break;

		case 4:
			password4.setText("" + val);
			break;

		}

	}
	@Override
	public void onBackPressed() {
		// The ad library sees the back press before the activity handles it, which may close the
		// screen.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pause and resume are forwarded to the ad library after the activity's own handling.
		startAppAd.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
}
