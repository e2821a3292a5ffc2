/*
 * Reads and writes app settings in one private SharedPreferences file named by SHAREDMEMORY_KEY.
 * Video id and title are stored per widget, under the base key plus an underscore and the widget
 * id; play time is stored per video id; fan name, fan email and refresh interval are single global
 * entries. Every method does nothing when the context is null, getters then returning their
 * default, and every write uses commit, which writes synchronously before returning.
 */
package com.velsanex.mv.shinee01.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.velsanex.mv.shinee01.common.Constants;

/**
 * 앱 저장소 관리
 * 
 */
public class SharedPreferencesUtil {
	/**
	 * Name of the single private preferences file that every method here opens.
	 */
	public static final String SHAREDMEMORY_KEY = "mvshinee01SheredKey";

	/**
	 * Per-widget keys: widget 12 stores its id under YouTubeVideoId_12 and its title under
	 * YouTubeVideoTitle_12.
	 */
	public static final String SHAREDMEMORY_YOUTUBE_VIDEO_ID = "YouTubeVideoId";
	public static final String SHAREDMEMORY_YOUTUBE_VIDEO_TITLE = "YouTubeVideoTitle";

	/**
	 * Keyed by video id instead of widget id, so widgets showing the same video share one play
	 * time.
	 */
	public static final String SHAREDMEMORY_YOUTUBE_VIDEO_PLAY_TIME = "YouTubeVideoPlayTime";

	public static final String SHAREDMEMORY_FAN_NAME = "fanName";
	public static final String SHAREDMEMORY_FAN_EMAIL = "fanEmail";

	public static final String SHAREDMEMORY_REFRESH_TIME_MILLIS = "refreshTimeMillis";

	/**
	 * 초기화
	 * @param context
	 */
	public static void clear(Context context) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
			// Removes every key in the file, covering all widgets, the play times, fan data and
			// refresh interval.
			prefsPrivateEditor.clear();
			prefsPrivateEditor.commit();
		}
	}

	/**
	 * 비디오 아이디 조회
	 * @param context
	 * @param appWidgetId
	 * @return
	 */
	public static String getYouTubeVideoId(Context context, int appWidgetId) {
		// An empty string, not null, is returned when nothing is stored or the context is null.
		String ret = "";
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			// The key must be built exactly as in setYouTubeVideoId and removeYouTubeVideoId, or
			// entries stop matching.
			ret = prefs.getString(SHAREDMEMORY_YOUTUBE_VIDEO_ID + "_" + appWidgetId, "");
		}
		return ret;
	}

	/**
	 * 비디오 아이디 쓰기
	 * @param context
	 * @param youTubeVideoId
	 * @param appWidgetId
	 */
	public static void setYouTubeVideoId(Context context, String youTubeVideoId, int appWidgetId) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
			prefsPrivateEditor.putString(SHAREDMEMORY_YOUTUBE_VIDEO_ID + "_" + appWidgetId, youTubeVideoId);
			prefsPrivateEditor.commit();
		}
	}

	/**
	 * 비디오 아이디 삭제
	 * @param context
	 * @param appWidgetId
	 */
	public static void removeYouTubeVideoId(Context context, int appWidgetId) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
			// Only this widget's id is removed; its title needs removeYouTubeVideoTitle.
			prefsPrivateEditor.remove(SHAREDMEMORY_YOUTUBE_VIDEO_ID + "_" + appWidgetId);
			prefsPrivateEditor.commit();
		}
	}

	/**
	 * 비디오 타이블 조회
	 * @param context
	 * @param appWidgetId
	 * @return
	 */
	public static String getYouTubeVideoTitle(Context context, int appWidgetId) {
		String ret = "";
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			ret = prefs.getString(SHAREDMEMORY_YOUTUBE_VIDEO_TITLE + "_" + appWidgetId, "");
		}
		return ret;
	}

	/**
	 * 비디오 타이틀 쓰기
	 * @param context
	 * @param youTubeVideoTitle
	 * @param appWidgetId
	 */
	public static void setYouTubeVideoTitle(Context context, String youTubeVideoTitle, int appWidgetId) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
			prefsPrivateEditor.putString(SHAREDMEMORY_YOUTUBE_VIDEO_TITLE + "_" + appWidgetId, youTubeVideoTitle);
			prefsPrivateEditor.commit();
		}
	}

	/**
	 * 비디오 타이틀 삭제
	 * @param context
	 * @param appWidgetId
	 */
	public static void removeYouTubeVideoTitle(Context context, int appWidgetId) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
			prefsPrivateEditor.remove(SHAREDMEMORY_YOUTUBE_VIDEO_TITLE + "_" + appWidgetId);
			prefsPrivateEditor.commit();
		}
	}

	/**
	 * 비디오 플레이 시간 조회
	 * @param context
	 * @param youTubeVideoId
	 * @return
	 */
	public static long getYouTubeVideoPlayTime(Context context, String youTubeVideoId) {
		// 0 means no play time was recorded for this video.
		long ret = 0;
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			ret = prefs.getLong(SHAREDMEMORY_YOUTUBE_VIDEO_PLAY_TIME + "_" + youTubeVideoId, 0);
		}
		return ret;
	}

	/**
	 * 비디오 플레이 시간 기록
	 * @param context
	 * @param youTubeVideoId
	 */
	public static void setYouTubeVideoPlayTime(Context context, String youTubeVideoId) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
			// Stores the current wall-clock time in milliseconds, not a duration; for video abc
			// the key is YouTubeVideoPlayTime_abc.
			prefsPrivateEditor.putLong(SHAREDMEMORY_YOUTUBE_VIDEO_PLAY_TIME + "_" + youTubeVideoId, System.currentTimeMillis());
			prefsPrivateEditor.commit();
		}
	}

	/**
	 * 팬 이름 조회
	 * @param context
	 * @return
	 */
	public static String getFanName(Context context) {
		String ret = "";
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			// Fan name and email are global, shared by every widget.
			ret = prefs.getString(SHAREDMEMORY_FAN_NAME, "");
		}
		return ret;
	}

	/**
	 * 팬 이름 기록
	 * 
	 * @param context
	 * @param fanName
	 */
	public static void setFanName(Context context, String fanName) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
			prefsPrivateEditor.putString(SHAREDMEMORY_FAN_NAME, fanName);
			prefsPrivateEditor.commit();
		}
	}

	/**
	 * 팬 이메일 조회
	 * @param context
	 * @return
	 */
	public static String getFanEmail(Context context) {
		String ret = "";
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			ret = prefs.getString(SHAREDMEMORY_FAN_EMAIL, "");
		}
		return ret;
	}

	/**
	 *  팬 이메일 기록
	 * @param context
	 * @param fanEmail
	 */
	public static void setFanEmail(Context context, String fanEmail) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
			prefsPrivateEditor.putString(SHAREDMEMORY_FAN_EMAIL, fanEmail);
			prefsPrivateEditor.commit();
		}
	}

	/**
	 * 리프레시 시간 조회
	 * @param context
	 * @return
	 */
	public static long getRefreshTimeMillis(Context context) {
		// Defaults to one hour, 3,600,000 ms, both for a null context and when nothing is stored.
		long ret = Constants.DEFAULT_REFRESH_TIME_MILLIS;
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			ret = prefs.getLong(SHAREDMEMORY_REFRESH_TIME_MILLIS, ret);
		}
		return ret;
	}

	/**
	 * 리프레시 시간 기록
	 * @param context
	 * @param refreshTimeMillis
	 */
	public static void setRefreshTimeMillis(Context context, long refreshTimeMillis) {
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences(SHAREDMEMORY_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
			// Any long is stored as given, and getRefreshTimeMillis returns it unchanged.
			prefsPrivateEditor.putLong(SHAREDMEMORY_REFRESH_TIME_MILLIS, refreshTimeMillis);
			prefsPrivateEditor.commit();
		}
	}
}
