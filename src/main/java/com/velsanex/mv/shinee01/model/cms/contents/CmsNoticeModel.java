package com.velsanex.mv.shinee01.model.cms.contents;

import com.prompt.cms.server.network.model.CmsContentsModel;

/**
 * 이벤트(공지사항) 무빙 메시지 정보 CMS 컨텐츠 정보 수신 패킷 모델 클래스. 
 *
 */
public class CmsNoticeModel extends CmsContentsModel {

	/**
	 * CMS 컨텐츠 필드셋 정보
	 */
	private Contents contentsFieldSet = null;
	
	/**
	 * 생성자.
	 */
	public CmsNoticeModel() {
		super();
		
	}
	
	/**
	 * 필드셋 정보 설정
	 * @param contents
	 */
	public void setContentsFieldSet(Contents contents) {
		this.contentsFieldSet = contents;
	}
	
	/**
	 * 필드셋 정보 수신
	 * @return
	 */
	public Contents getContentsFieldSet() {
		return this.contentsFieldSet;
	}
	
	
	/**
	 * 필드셋 정보 : 실제 수신받은 JSON 데이터가 매칭되는 필드셋 정보
	 */
	public class Contents {
		/**
		 * 노출 위젯 정보
		 */
		private String widget_id = null;
		
		/**
		 * 제목 : 영문
		 */
		private String title_en = null;
		
		/**
		 * 제목 : 한글
		 */
		private String title_ko = null;
		
		/**
		 * 제목 : 일본어
		 */
		private String title_ja = null;
		
		/**
		 * 링크 정보
		 */
		private String link = null;
		
		/**
		 * 생성자.
		 */
		public Contents() {
			// As a non-static inner class, each Contents holds a reference to its enclosing
			// CmsNoticeModel and can only be created through one. Field names keep their
			// underscores because they match the received JSON keys.
			super();
		}
		
		
		public String getWidget_id() {
			return widget_id;
		}
		public void setWidget_id(String widget_id) {
			this.widget_id = widget_id;
		}
		public String getTitle_en() {
			return title_en;
		}
		public void setTitle_en(String title_en) {
			this.title_en = title_en;
		}
		/**
		 * Each language title is kept separately, and any of the three stays null unless set.
		 */
		public String getTitle_ko() {
			return title_ko;
		}
		public void setTitle_ko(String title_ko) {
			this.title_ko = title_ko;
		}
		public String getTitle_ja() {
			return title_ja;
		}
		public void setTitle_ja(String title_ja) {
			this.title_ja = title_ja;
		}
		public String getLink() {
			return link;
		}
		public void setLink(String link) {
			this.link = link;
		}
		
	}

}
