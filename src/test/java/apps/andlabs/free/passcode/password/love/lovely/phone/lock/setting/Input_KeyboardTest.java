/*
 * Drives the passcode keyboard through one helper that presses keys and returns the screen state
 * and the stored passcode as a single string. The tests expect two equal four-digit entries to be
 * saved and the activity to close. They expect empty, short or differing entries to save nothing,
 * and cancel to remove one digit.
 */
package apps.andlabs.free.passcode.password.love.lovely.phone.lock.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import apps.andlabs.free.passcode.password.love.lovely.phone.lock.R;
import apps.andlabs.free.passcode.password.love.lovely.phone.lock.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Input_KeyboardTest {

	private final Input_Keyboard keyboard = Robolectric.buildActivity(Input_Keyboard.class).setup().get();

	/** Presses the keys, then gives the boxes, the title, the latest toast and the saved passcode. */
	private String press(int... keys) {
		for (int key : keys) {
			keyboard.findViewById(key).performClick();
		}
		// Format is "[d1][d2][d3][d4] title, toast, saved", where null means no toast yet or no
		// saved passcode.
		String shown = "";
		for (int view : new int[] { R.id.password01, R.id.password02, R.id.password03, R.id.password04 }) {
			shown += "[" + ((TextView) keyboard.findViewById(view)).getText() + "]";
		}
		return shown + " " + ((TextView) keyboard.findViewById(R.id.password_title)).getText() + ", "
				+ ShadowToast.getTextOfLatestToast() + ", "
				+ keyboard.getSharedPreferences(Constant.SHARE_PREFERENCE, Context.MODE_PRIVATE)
						.getString(Constant.KEYPAD_PASSWORD, null);
	}

	@Test
	public void theSameFourDigitsTwiceAreSaved() {
		// After the first full entry the boxes are expected to clear and the title to change, with
		// nothing saved.
		assertEquals("[][][][] Re-enter passcode, null, null",
				press(R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok));
		assertEquals("[1][2][3][4] Re-enter passcode, Passcode set successfully, 1234",
				press(R.id.one, R.id.two, R.id.three, R.id.four, R.id.ok));
		assertTrue(keyboard.isFinishing());
	}

	@Test
	public void emptyShortAndDifferentEntriesAreNotSaved() {
		assertEquals("[][][][] Enter passcode, Please enter a passcode, null", press(R.id.ok));
		// Three digits then ok keep the digits shown and give the prompt toast.
		assertEquals("[1][2][3][] Enter passcode, Please enter a passcode, null",
				press(R.id.one, R.id.two, R.id.three, R.id.ok));
		// Trace: 123 plus four gives 1234 and ok moves to re-entry; 5678 then ok mismatches,
		// clears the boxes and saves nothing.
		assertEquals("[][][][] Re-enter passcode, Passcodes do not match, null",
				press(R.id.four, R.id.ok, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.ok));
		assertFalse(keyboard.isFinishing());
	}

	@Test
	public void cancelErasesOnlyTheLastDigit() {
		// The first ten characters are exactly the four boxes, "[1][2][][]".
		assertEquals("[1][2][][]", press(R.id.one, R.id.two, R.id.three, R.id.cancel).substring(0, 10));
		// Trace: two cancels empty 12, ok on empty only prompts, and nine gives 9.
		assertEquals("[9][][][]", press(R.id.cancel, R.id.cancel, R.id.ok, R.id.nine).substring(0, 9));
		// Trace: cancel empties 9, then 5678 fills the boxes, nine is ignored as a fifth digit,
		// and cancel leaves 567.
		assertEquals("[5][6][7][]",
				press(R.id.cancel, R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.cancel)
						.substring(0, 11));
	}
}
