package com.velsanex.mv.shinee01.common;

import android.app.Application;

/**
 * 앱 Application 모듈
 * 
 * 실행중인 Application 객체를 어디서나 꺼낼 수 있게 한다.
 */
public class GlobalApplication extends Application {
	private static GlobalApplication instance = null;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/**
	 * Null until the application has been created.
	 */
	public static GlobalApplication getInstance() {
		return instance;
	}
}
