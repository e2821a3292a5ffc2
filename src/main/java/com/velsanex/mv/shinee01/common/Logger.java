/*
 * Static wrappers over android.util.Log that log under TAG or a given tag and print a null message
 * as the text null. The v, d and w methods return at once while isDebug is false, so with the
 * current setting only i and e output reaches the log.
 */
package com.velsanex.mv.shinee01.common;

import android.util.Log;

/**
 * Log 출력 모듈 
 * 
 */
public class Logger {

	//디버그용 설정
	private static final boolean isDebug = false;
	/**
	 * Tag for every overload that takes no tag argument.
	 */
	private static final String TAG = "MVWidget01";

	public static void w(String tag, String msg) {
		if (!isDebug) {
			return;
		}
		Log.w(tag, (null == msg) ? "null" : msg);
	}

	public static void v(String tag, String msg) {
		if (!isDebug) {
			return;
		}
		Log.v(tag, (null == msg) ? "null" : msg);
	}

	public static void v(String msg) {
		if (!isDebug) {
			return;
		}
		Log.v(TAG, (null == msg) ? "null" : msg);
	}

	public static void v(String msg, Throwable throwable) {
		if (!isDebug) {
			return;
		}
		Log.v(TAG, (null == msg) ? "null" : msg, throwable);
	}

	public static void d(String msg) {
		if (!isDebug) {
			return;
		}
		Log.d(TAG, (null == msg) ? "null" : msg);
	}

	public static void d(String msg, Throwable throwable) {
		if (!isDebug) {
			return;
		}
		Log.d(TAG, (null == msg) ? "null" : msg, throwable);
	}

	public static void w(String msg, Throwable throwable) {
		if (!isDebug) {
			return;
		}
		Log.w(TAG, (null == msg) ? "null" : msg, throwable);
	}

	public static void w(String msg) {
		if (!isDebug) {
			return;
		}
		Log.w(TAG, (null == msg) ? "null" : msg);
	}

	/**
	 * Unlike the other i overloads, this one writes through Log.v under the caller's tag.
	 */
	public static void i(String tag, String msg) {
		Log.v(tag, (null == msg) ? "null" : msg);
	}

	public static void i(String msg, Throwable throwable) {
		Log.i(TAG, (null == msg) ? "null" : msg, throwable);
	}

	public static void i(String msg) {
		Log.i(TAG, (null == msg) ? "null" : msg);
	}

	public static void e(String msg) {
		Log.e(TAG, (null == msg) ? "null" : msg);
	}

	public static void e(String msg, Throwable throwable) {
		Log.e(TAG, (null == msg) ? "null" : msg, throwable);
	}
}
