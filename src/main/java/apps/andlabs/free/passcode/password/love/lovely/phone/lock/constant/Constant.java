/*
 * Names of the shared preference file and of the keys stored in it.
 */
package apps.andlabs.free.passcode.password.love.lovely.phone.lock.constant;

public class Constant {

	public static String SHARE_PREFERENCE = "sharePreference";
	public static String SERVICE = "service";
	public static String ENABLE_KEYPAD = "keyPad";
	public static String KEYPAD_PASSWORD = "password";
}
