package com.velsanex.mv.shinee01.common.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.Patterns;

import com.velsanex.mv.shinee01.common.GlobalApplication;

import java.util.Locale;

/**
 * 공통 모듈
 * 
 */
public class CommonUtil {

	/**
	 * 사용자 단말 Locale 정보 추출
	 * 
	 * @return Locale
	 */
	public static Locale getUserLocale() {
		return Locale.getDefault();
	}

	/**
	 * 사용자 단말 Locale 정보의 Language 추출
	 * 
	 * @return
	 */
	public static String getUserLocaleLanguage() {
		return getUserLocale().getLanguage();
	}

	/**
	 * 리소스 아이디값 추출
	 * 
	 * @param context
	 * @param name
	 * @param defType
	 * @return
	 */
	public static int getRid(Context context, String name, String defType) {
		// Returns 0 when no resource with that name and type exists in this package.
		return context.getResources().getIdentifier(name, defType, context.getPackageName());
	}

	/**
	 * 첫번째 구글 아이디 계정 추출
	 * 
	 * @param context
	 * @return
	 */
	public static String getGoogleId(Context context) {
		// Takes the first account of type com.google. Returns an empty string, never null, when
		// there is none.
		String ret = null;
		AccountManager manager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
		Account[] list = manager.getAccounts();
		for (Account account : list) {
			if (account.type.equalsIgnoreCase("com.google")) {
				ret = account.name;
				break;
			}
		}
		return StringUtil.getNullToSpace(ret);
	}

	/**
	 * 앱의 PackageName 추출
	 * 
	 * @return
	 */
	public static String getPackageName() {
		// Depends on GlobalApplication already having been created.
		return GlobalApplication.getInstance().getPackageName();
	}

	/**
	 * 앱의 VersionCode 추출
	 * 
	 * @return
	 */
	public static int getVersionCode() {
		// -1 means the package info could not be read.
		int ret = -1;
		try {
			Context context = GlobalApplication.getInstance();

			PackageInfo i = context.getPackageManager().getPackageInfo(getPackageName(), 0);
			ret = i.versionCode;
		} catch (Exception e) {
		}
		return ret;
	}

	/**
	 * 앱의 VersioName 추출
	 * 
	 * @return
	 */
	public static String getVersionName() {
		// Stays empty when the lookup fails.
		String ret = "";
		try {
			Context context = GlobalApplication.getInstance();
			PackageInfo i = context.getPackageManager().getPackageInfo(getPackageName(), 0);
			ret = i.versionName;
		} catch (Exception e) {
		}

		return ret;
	}

	/**
	 * 플레이 스토어 연결
	 * 
	 * @param activity
	 */
	public static void goMartet(Activity activity) {
		Intent mIntent = new Intent(Intent.ACTION_VIEW);
		mIntent.addCategory(Intent.CATEGORY_DEFAULT);
		// Opens the store app's page for this package. startActivity throws
		// ActivityNotFoundException if no app handles market URIs.
		mIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
		mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(mIntent);
	}

	/**
	 * 이메일 체크
	 * 
	 * @param email
	 * @return
	 */
	public static boolean isValidEmail(String email) {
		// Null is invalid. Otherwise the whole string must match the platform email pattern, not
		// just a part of it.
		if (email == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(email).matches();
		}
	}

}
