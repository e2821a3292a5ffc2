package com.velsanex.mv.shinee01.controller;

import com.velsanex.mv.shinee01.common.Constants;
import com.prompt.cms.server.network.HttpUtil;
import com.prompt.cms.server.network.handler.HttpRespParseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 앱위젯 네트워크 모듈
 * 
 * CMS 서버(공지사항, 영상, 버전, 멤버)와 유투브 동영상 정보 서비스에 요청 한 건씩을 보낸다.
 * 응답은 넘겨받은 handler 가 자신의 쓰레드에서 파싱한다.
 */
public class MvAppwidgetNetworkHelper {
	/**
	 * CMS 컨텐츠 종류
	 */
	private static final String CONTENTS_TYPE_NOTICE = "notice";
	private static final String CONTENTS_TYPE_VIDEO = "video";
	private static final String CONTENTS_TYPE_TOP_VIDEO = "top_video";
	private static final String CONTENTS_TYPE_VERSION = "version";

	/**
	 * 공지사항 목록
	 */
	public static void getCmsNoticeInfo(HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		requestCmsContents(CONTENTS_TYPE_NOTICE, null, handler);
	}

	/**
	 * 전송할 영상 (목록의 첫번째)
	 */
	public static void getCmsTopVideoInfo(HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		requestCmsContents(CONTENTS_TYPE_TOP_VIDEO, null, handler);
	}

	/**
	 * 영상 목록
	 */
	public static void getCmsYouTubeVideoListInfo(HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		requestCmsContents(CONTENTS_TYPE_VIDEO, null, handler);
	}

	/**
	 * 영상 한 건의 서버 정보
	 */
	public static void getCmsYouTubeVideoInfo(String youTubeVideoId, HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		requestCmsContents(CONTENTS_TYPE_VIDEO, youTubeVideoId, handler);
	}

	/**
	 * 앱 버전 정보
	 */
	public static void getCmsVersionInfo(HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		requestCmsContents(CONTENTS_TYPE_VERSION, null, handler);
	}

	/**
	 * 유투브 동영상 정보 (제목, 사용자명, 재생시간, 뷰 카운트, 썸네일)
	 */
	public static void getYouTubeVideoInfo(String youTubeVideoId, HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		HttpUtil.requestHttp(Constants.YOU_TUBE_INFO_URL + URLEncoder.encode(youTubeVideoId, "UTF-8"), null, handler);
	}

	/**
	 * 영상별 나의 재생 건수
	 */
	public static void getMyViewCount(String googleId, String youTubeVideoId, HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		JSONObject param = new JSONObject();
		param.put("google_id", googleId);
		param.put("youtube_video_id", youTubeVideoId);
		requestCms("/member/view_count", param, handler);
	}

	/**
	 * 멤버 추가 (이미 있는 멤버는 그대로 둔다)
	 */
	public static void insertMember(String googleId, HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		JSONObject param = new JSONObject();
		param.put("google_id", googleId);
		requestCms("/member/insert", param, handler);
	}

	/**
	 * 멤버 팬이름, 이메일 변경 (resultCode 2 : 이미 사용중인 팬이름)
	 */
	public static void updateMember(String googleId, String fanName, String fanEmail, HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		JSONObject param = new JSONObject();
		param.put("google_id", googleId);
		param.put("name", fanName);
		param.put("email", fanEmail);
		requestCms("/member/update", param, handler);
	}

	/**
	 * 멤버의 영상 재생 건수 올리기
	 */
	public static void updateMemberCount(String googleId, String youTubeVideoId, HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		JSONObject param = new JSONObject();
		param.put("google_id", googleId);
		param.put("youtube_video_id", youTubeVideoId);
		requestCms("/member/count", param, handler);
	}

	private static void requestCmsContents(String contentsType, String youTubeVideoId, HttpRespParseHandler handler) throws JSONException, UnsupportedEncodingException {
		JSONObject param = new JSONObject();
		param.put("contents_type", contentsType);
		// A null value leaves the key out, so the whole list of that type is asked for.
		param.putOpt("youtube_video_id", youTubeVideoId);
		requestCms("/contents", param, handler);
	}

	private static void requestCms(String api, JSONObject param, HttpRespParseHandler handler) throws UnsupportedEncodingException {
		HttpUtil.requestHttp(Constants.CMS_SERVER_URL + api, param.toString(), handler);
	}
}
