/*
 * Carries an app version list response: the inherited list-response fields plus a typed list of
 * version entries.
 */
package com.velsanex.mv.shinee01.model.cms.response;

import com.velsanex.mv.shinee01.model.cms.contents.CmsVersionModel;
import com.prompt.cms.server.network.model.CmsGetContentsListModel;

import java.util.List;

/**
 * 앱 버전 정보 수신 패킷 모델 클래스. 
 *
 */
public class CmsVersionListInfoModel extends CmsGetContentsListModel {

	/**
	 * 컨텐츠 필드셋 정보
	 */
	private List<CmsVersionModel> contents = null;
	
	
	/**
	 * 생성자.
	 */
	public CmsVersionListInfoModel() {
		super();

	}

	/**
	 * Returns null until setContents runs, and hands out the stored list itself rather than a
	 * copy.
	 */
	public List<CmsVersionModel> getContents() {
		return contents;
	}

	public void setContents(List<CmsVersionModel> contents) {
		this.contents = contents;
	}
	
}
