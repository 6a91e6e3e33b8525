/*
 * Opens Setting through the launcher intent and reads its state back as one string: the stored
 * preference values plus the resource ids the two toggle backgrounds were made from. The tests
 * check the first-run state and lifecycle, that the toggles flip their flags and images and start
 * or stop the lock service, and which activities the two buttons open.
 */
package apps.andlabs.free.passcode.password.love.lovely.phone.lock.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import apps.andlabs.free.passcode.password.love.lovely.phone.lock.R;
import apps.andlabs.free.passcode.password.love.lovely.phone.lock.constant.Constant;
import apps.andlabs.free.passcode.password.love.lovely.phone.lock.service.LockScreenServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private ActivityController<Setting> launch() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Fails early if the launcher activity is no longer Setting.
		assertEquals(Setting.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Setting.class, launch).setup();
	}

	/** The stored flag values (in no set order) and the lock and sound toggle images. */
	private String shown(Setting setting) {
		// The values come out in no set order, yet each assertion holds because both stored values
		// are equal, and on first run none are stored, giving "[]".
		return context.getSharedPreferences(Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE).getAll().values()
				+ " " + shadowOf(setting.findViewById(R.id.iv_toggle_enable).getBackground()).getCreatedFromResId()
				+ " " + shadowOf(setting.findViewById(R.id.iv_toggl_sound).getBackground()).getCreatedFromResId();
	}

	@Test
	public void firstRunShowsBothTogglesOffAndTheAdStandInsLetItPauseAndClose() {
		ActivityController<Setting> controller = launch();
		assertEquals("[] " + R.drawable.toggled_off + " " + R.drawable.toggled_off, shown(controller.get()));
		// Pausing and resuming must not break the screen, and back is then expected to finish it.
		controller.pause().resume().get().onBackPressed();
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void togglesFlipTheirFlagsAndImagesAndTheLockOneStartsThenStopsTheService() {
		Setting setting = launch().get();
		setting.findViewById(R.id.iv_toggle_enable).performClick();
		setting.findViewById(R.id.iv_toggl_sound).performClick();
		// Only the lock toggle starts a service, so the single recorded intent must name
		// LockScreenServices.
		assertEquals(LockScreenServices.class.getName(),
				shadowOf(setting).getNextStartedService().getComponent().getClassName());
		String on = R.drawable.toggled_on + " " + R.drawable.toggled_on;
		assertEquals("[true, true] " + on, shown(setting));
		// A freshly launched Setting is expected to show both toggles on, so the images are
		// restored from the stored flags.
		assertEquals("[true, true] " + on, shown(launch().get()));
		setting.findViewById(R.id.iv_toggle_enable).performClick();
		setting.findViewById(R.id.iv_toggl_sound).performClick();
		assertEquals("[false, false] " + R.drawable.toggled_off + " " + R.drawable.toggled_off, shown(setting));
		// Turning the lock toggle off is expected to stop the same service.
		assertEquals(LockScreenServices.class.getName(),
				shadowOf(setting).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void setPasscodeOpensTheKeyboardAndMoreAppsOpensTheDeveloperPage() {
		Setting setting = launch().get();
		setting.findViewById(R.id.tv_setpassword).performClick();
		assertEquals(Input_Keyboard.class.getName(),
				shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		setting.findViewById(R.id.moreApp).performClick();
		// The more-apps button is expected to open a view intent with a store page address.
		Intent view = shadowOf(setting).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer",
				view.getDataString());
	}
}
