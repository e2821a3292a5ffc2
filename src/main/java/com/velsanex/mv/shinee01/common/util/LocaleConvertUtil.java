package com.velsanex.mv.shinee01.common.util;

import com.velsanex.mv.shinee01.common.Logger;

import java.lang.reflect.InvocationTargetException;

/**
 * 언어별 항목 Getter 작업 지원 모듈 
 * 
 */
public class LocaleConvertUtil {

	/**
	 * Suffix used when the device language has no getter or its getter returns blank.
	 */
	private static final String DEFAULT_LANGUAGE_CODE = "en";

	/**
	 * Object 타입, Language Code 를 조합한 Method 를 실행 
	 * 
	 * @param object
	 * @param methodName
	 * @return
	 */
	public static Object callGetterMethod(Object object, String methodName) {
		// Calls the public no-argument method methodName_lang, e.g. getTitle with a Korean locale
		// calls getTitle_ko. A missing method or a null or blank result falls back to getTitle_en.
		// Other reflection errors are logged and return null.
		Object ret = null;
		String methodLocaleName = methodName + "_" + CommonUtil.getUserLocaleLanguage();
		try {
			ret = object.getClass().getMethod(methodLocaleName).invoke(object);
			if (StringUtil.isNullSpace(ret)) {
				ret = callDefaultGetterMethod(object, methodName);
			}
		} catch (IllegalArgumentException e) {
			Logger.e("", e);
		} catch (SecurityException e) {
			Logger.e("", e);
		} catch (IllegalAccessException e) {
			Logger.e("", e);
		} catch (InvocationTargetException e) {
			Logger.e("", e);
		} catch (NoSuchMethodException e) {
			ret = callDefaultGetterMethod(object, methodName);
		}
		return ret;
	}

	/**
	 * Object 타입, 디폴트 Language Code 조합의 Method 실행
	 * 
	 * @param object
	 * @param methodName
	 * @return
	 */
	public static Object callDefaultGetterMethod(Object object, String methodName) {
		// Null when methodName_en is also missing or fails.
		Object ret = null;
		String methodLocaleName = methodName + "_" + DEFAULT_LANGUAGE_CODE;
		try {
			ret = object.getClass().getMethod(methodLocaleName).invoke(object);
		} catch (IllegalArgumentException e) {
			Logger.e("", e);
		} catch (SecurityException e) {
			Logger.e("", e);
		} catch (IllegalAccessException e) {
			Logger.e("", e);
		} catch (InvocationTargetException e) {
			Logger.e("", e);
		} catch (NoSuchMethodException e) {
			Logger.e("", e);
		}
		return ret;
	}
}
