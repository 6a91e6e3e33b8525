/*
 * Runs the lock flow end to end. The enable toggle in Setting records a service intent, the
 * service is created from it, a screen-off broadcast then starts an activity intent, and
 * LockScreen is built from that intent and pressed. The second test checks that the sound flag is
 * read when a LockScreen is created.
 */
package apps.andlabs.free.passcode.password.love.lovely.phone.lock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import apps.andlabs.free.passcode.password.love.lovely.phone.lock.R;
import apps.andlabs.free.passcode.password.love.lovely.phone.lock.constant.Constant;
import apps.andlabs.free.passcode.password.love.lovely.phone.lock.setting.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own Setting.
	 */
	private final Application context = RuntimeEnvironment.getApplication();
	private final Setting setting = Robolectric.buildActivity(Setting.class).setup().get();

	/**
	 * Idling the main looper lets the registered receiver run; the result is null when no activity
	 * was started.
	 */
	private Intent screenOff() {
		context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(context).getNextStartedActivity();
	}

	private static void press(LockScreen lock, int... keys) {
		for (int key : keys) {
			lock.findViewById(key).performClick();
		}
	}

	@Test
	public void whileTheServiceRunsScreenOffBringsUpALockScreenThatOnlyTheSavedPasscodeCloses() {
		context.getSharedPreferences(Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE).edit()
				.putString(Constant.KEYPAD_PASSWORD, "1234").commit();
		setting.findViewById(R.id.iv_toggle_enable).performClick();
		ServiceController<LockScreenServices> service = Robolectric
				.buildService(LockScreenServices.class, shadowOf(setting).getNextStartedService()).create();
		LockScreen lock = Robolectric.buildActivity(LockScreen.class, screenOff()).setup().get();
		// Trace: 1235 then cancel gives 123, nine gives 1239, and ok fails against 1234, so a
		// toast shows and the boxes clear.
		press(lock, R.id.one, R.id.two, R.id.three, R.id.five, R.id.cancel, R.id.nine, R.id.ok);
		assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((TextView) lock.findViewById(R.id.password01)).getText().toString());
		// Called directly; the activity must stay open.
		lock.onBackPressed();
		assertFalse(lock.isFinishing());
		press(lock, R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok);
		assertTrue(lock.isFinishing());

		setting.findViewById(R.id.iv_toggle_enable).performClick();
		// Destroying the service unregisters the receiver, so the next broadcast starts nothing.
		service.destroy();
		assertNull(screenOff());
	}

	@Test
	public void keysClickOnlyWhileTheSoundToggleIsOn() {
		// No sound flag is stored yet, so the default false applies.
		LockScreen silent = Robolectric.buildActivity(LockScreen.class).setup().get();
		assertFalse(silent.findViewById(R.id.one).isSoundEffectsEnabled());
		setting.findViewById(R.id.iv_toggl_sound).performClick();
		// A new LockScreen is needed, as the flag is read only in onCreate.
		LockScreen clicking = Robolectric.buildActivity(LockScreen.class).setup().get();
		assertTrue(clicking.findViewById(R.id.ok).isSoundEffectsEnabled());
	}
}
