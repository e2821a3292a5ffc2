package com.velsanex.mv.shinee01.common.util;

/**
 * Utility class
 * 
 */
public class StringUtil {
	/**
	 * 공백
	 * @param str
	 * @return
	 */
	public static boolean isNullSpace(Object str) {
		// True for null, or for text that is empty after trimming, e.g. "  ". Uses toString, so
		// any object can be passed.
		boolean ret = false;
		if (str != null) {
			if (str.toString().trim().equals("")) {
				ret = true;
			}
		} else {
			ret = true;
		}
		return ret;
	}

	/**
	 * 널형태 변환
	 * @param str
	 * @return
	 */
	public static String getNullToSpace(Object str) {
		// Null becomes an empty string. Any other value becomes its toString.
		return str == null ? "" : str.toString();
	}
}
