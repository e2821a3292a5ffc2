package com.velsanex.mv.shinee01.model;

import com.prompt.cms.server.network.model.HttpResponseData;

/**
 * 유투브 동영상 정보 수신 패킷 모델 클래스. 
 *
 */
public class YouTubeVideoModel extends HttpResponseData {

	/**
	 * 유투브 영상의 사용자명
	 */
	private String author = null;

	/**
	 * 유투브 영상의 재생시간 (초, 문자열)
	 */
	private String seconds = null;

	/**
	 * 유투브 영상의 썸네일 이미지 링크
	 */
	private String thumbnail = null;

	/**
	 * 유투브 영상의 제목
	 */
	private String title = null;

	/**
	 * 유투브 영상의 뷰 카운트 건수 (문자열)
	 */
	private String viewCount = null;

	/**
	 * 생성자.
	 */
	public YouTubeVideoModel() {
		super();

	}

	public String getAuthor() {
		return author;
	}

	public String getSeconds() {
		return seconds;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getTitle() {
		return title;
	}

	public String getViewCount() {
		return viewCount;
	}
}
