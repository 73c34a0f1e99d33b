/*
 * Joins log message parts into one string, separated by newline characters.
 */
package net.valralor.andlog;

import android.text.TextUtils;

final class StringUtils {

	private StringUtils() {}

	protected static String getComposedString(String... composedString) {
		return TextUtils.join("\n", composedString);
	}

}
