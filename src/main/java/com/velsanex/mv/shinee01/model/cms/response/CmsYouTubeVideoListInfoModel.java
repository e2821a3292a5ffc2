package com.velsanex.mv.shinee01.model.cms.response;

import com.velsanex.mv.shinee01.model.cms.contents.CmsYouTubeVideoModel;
import com.prompt.cms.server.network.model.CmsGetContentsListModel;

import java.util.List;

/**
 * 개별 유투브 무빙 메시지 CMS 정보 수신 패킷 모델 클래스. 
 *
 */
public class CmsYouTubeVideoListInfoModel extends CmsGetContentsListModel {

	/**
	 * 컨텐츠 필드셋 정보
	 */
	private List<CmsYouTubeVideoModel> contents = null;
	
	
	/**
	 * 생성자.
	 */
	public CmsYouTubeVideoListInfoModel() {
		super();

	}

	/**
	 * Returns the stored list itself, or null when no contents were set. The list is not copied.
	 */
	public List<CmsYouTubeVideoModel> getContents() {
		return contents;
	}

	public void setContents(List<CmsYouTubeVideoModel> contents) {
		this.contents = contents;
	}
	
}
