package com.velsanex.mv.shinee01.model.cms.response;

import com.velsanex.mv.shinee01.model.cms.contents.CmsNoticeModel;
import com.prompt.cms.server.network.model.CmsGetContentsListModel;

import java.util.List;

/**
 * 이벤트(공지사항) 무빙 메시지 CMS 정보 수신 패킷 모델 클래스. 
 *
 */
public class CmsNoticeListInfoModel extends CmsGetContentsListModel {

	/**
	 * 컨텐츠 필드셋 정보
	 */
	private List<CmsNoticeModel> contents = null;
	
	
	/**
	 * 생성자.
	 */
	public CmsNoticeListInfoModel() {
		super();

	}

	/**
	 * Returns the stored list itself, or null when no contents were set. The list is not copied.
	 */
	public List<CmsNoticeModel> getContents() {
		return contents;
	}

	public void setContents(List<CmsNoticeModel> contents) {
		this.contents = contents;
	}
	
}
