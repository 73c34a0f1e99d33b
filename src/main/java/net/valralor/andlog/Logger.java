/*
 * Thin wrapper over Android's Log that writes every message under the tag fixed at construction.
 * Each method joins its string arguments with newlines before logging them at its level.
 */
package net.valralor.andlog;

import android.util.Log;

import com.google.common.base.Throwables;

public class Logger {

	private String mTag;


	public Logger(String tag) {
		this.mTag = tag;
	}

	public static Logger getInstance(String tag) {
		return new Logger(tag);
	}

	public final void d(String... composedString) {
		Log.d(mTag, StringUtils.getComposedString(composedString));
	}

	/**
	 * Adds the throwable's full stack trace as the last line after the message, then goes through
	 * the varargs error method so it logs at error level.
	 */
	public final void e(String message, Throwable e) {
		e(StringUtils.getComposedString(message, Throwables.getStackTraceAsString(e)));
	}

	public final void e(String... composedString) {
		Log.e(mTag, StringUtils.getComposedString(composedString));
	}

	public final void i(String... composedString) {
		Log.i(mTag, StringUtils.getComposedString(composedString));
	}

	public final void v(String... composedString) {
		Log.v(mTag, StringUtils.getComposedString(composedString));
	}

	public final void w(String... composedString) {
		Log.w(mTag, StringUtils.getComposedString(composedString));
	}

	public final void wtf(String... composedString) {
		Log.wtf(mTag, StringUtils.getComposedString(composedString));
	}

}
