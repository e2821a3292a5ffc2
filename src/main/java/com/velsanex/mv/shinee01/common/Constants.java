package com.velsanex.mv.shinee01.common;

/**
 * 상수 모듈
 * 
 */
public class Constants {
	public static final String GP_MARKET_LINK = "http://goo.gl/7qUcx";
	public static final String YOU_TUBE_PACKAGE = "com.google.android.youtube";
	/**
	 * The video id is appended directly to this prefix.
	 */
	public static final String YOU_TUBE_URL = "http://youtu.be/";
	public static final String YOU_TUBE_PACKAGE_URL = "http://www.youtube.com/watch?v=";

	/**
	 * CMS 서버 주소 (system property mv.cms.url). The default is the stand-in on this machine.
	 */
	public static final String CMS_SERVER_URL = System.getProperty("mv.cms.url", "http://localhost:8090/cms");
	/**
	 * YouTube 동영상 정보 서비스 주소 (system property mv.youtube.url). The video id is appended.
	 */
	public static final String YOU_TUBE_INFO_URL = System.getProperty("mv.youtube.url", "http://localhost:8090/youtube/");

	public static final int WIDGET_THUMBNAIL_WIDTH = 190;
	public static final int WIDGET_THUMBNAIL_HEIGHT = 104;

	/**
	 * Durations in milliseconds, e.g. 30 * 60 * 1000 = 1,800,000 and 3 hours = 10,800,000. Each
	 * product still fits in int before widening to long.
	 */
	public static final long REFRESH_TIME_MILLIS_30MINUTE = 30 * 60 * 1000;
	public static final long REFRESH_TIME_MILLIS_1HOUR = 60 * 60 * 1000;
	public static final long REFRESH_TIME_MILLIS_2HOUR = 2 * 60 * 60 * 1000;
	public static final long REFRESH_TIME_MILLIS_3HOUR = 3 * 60 * 60 * 1000;

	/**
	 * Used when no refresh time has been saved.
	 */
	public static final long DEFAULT_REFRESH_TIME_MILLIS = REFRESH_TIME_MILLIS_1HOUR;
}
