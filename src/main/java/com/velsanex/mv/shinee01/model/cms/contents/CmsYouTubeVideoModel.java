package com.velsanex.mv.shinee01.model.cms.contents;

import android.graphics.drawable.Drawable;

import com.prompt.cms.server.network.model.CmsContentsImageFile;
import com.prompt.cms.server.network.model.CmsContentsModel;

/**
 * 개별 유투브 무빙 메시지 정보 CMS 컨텐츠 정보 수신 패킷 모델 클래스. 
 *
 */
public class CmsYouTubeVideoModel extends CmsContentsModel {

	/**
	 * CMS 컨텐츠 필드셋 정보
	 */
	private Contents contentsFieldSet = null;
	
	/**
	 * 생성자.
	 */
	public CmsYouTubeVideoModel() {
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
		 * 유투브 동영상 ID 정보
		 */
		private String youtube_video_id = null;
		
		/**
		 * CMS 서버 자체 제목 정보 : 영문
		 */
		private String server_title_en = null;
		
		/**
		 * CMS 서버 자체 제목 정보 : 한글
		 */
		private String server_title_ko = null;
		
		/**
		 * CMS 서버 자체 제목 정보 : 일본어
		 */
		private String server_title_ja = null;
		
		/**
		 * CMS 서버 자체 사용자명 정보 : 영문
		 */
		private String server_owner_en = null;
		
		/**
		 * CMS 서버 자체 사용자명 정보 : 한글
		 */
		private String server_owner_ko = null;
		
		/**
		 * CMS 서버 자체 사용자명 정보 : 일본어
		 */
		private String server_owner_ja = null;
		
		/**
		 * CMS 서버 자체 썸네일 이미지 정보
		 */
		private CmsContentsImageFile thumbnail_image = null;
		
		/**
		 * 다운로드 된 리스트 등에서 사용될 썸네일 이미지 정보 (수신 전에는 null)
		 */
		private CmsContentsImageFile list_thumbnail_image = null; 
		
		/**
		 * 다운로드 된 리스트 등에서 사용될 썸네일 이미지 정보를 드로어블 객체로 생성 (리스트에서 표시 전에는 null)
		 */
		private Drawable list_thumbnail_image_drawable = null; 
		
		/**
		 * 생성자.
		 */
		public Contents() {
			// As a non-static inner class, each Contents holds a reference to its enclosing
			// CmsYouTubeVideoModel and can only be created through one. Field names keep their
			// underscores because they match the received JSON keys.
			super();
		}
		
		
		public String getWidget_id() {
			return widget_id;
		}
		public void setWidget_id(String widget_id) {
			this.widget_id = widget_id;
		}
		public String getYoutube_video_id() {
			return youtube_video_id;
		}
		public void setYoutube_video_id(String youtube_video_id) {
			this.youtube_video_id = youtube_video_id;
		}
		/**
		 * Titles and owner names are stored per language (en, ko, ja). Any of them stays null
		 * unless set, so each read must handle null.
		 */
		public String getServer_title_en() {
			return server_title_en;
		}
		public void setServer_title_en(String server_title_en) {
			this.server_title_en = server_title_en;
		}
		public String getServer_title_ko() {
			return server_title_ko;
		}
		public void setServer_title_ko(String server_title_ko) {
			this.server_title_ko = server_title_ko;
		}
		public String getServer_title_ja() {
			return server_title_ja;
		}
		public void setServer_title_ja(String server_title_ja) {
			this.server_title_ja = server_title_ja;
		}
		public String getServer_owner_en() {
			return server_owner_en;
		}
		public void setServer_owner_en(String server_owner_en) {
			this.server_owner_en = server_owner_en;
		}
		public String getServer_owner_ko() {
			return server_owner_ko;
		}
		public void setServer_owner_ko(String server_owner_ko) {
			this.server_owner_ko = server_owner_ko;
		}
		public String getServer_owner_ja() {
			return server_owner_ja;
		}
		public void setServer_owner_ja(String server_owner_ja) {
			this.server_owner_ja = server_owner_ja;
		}
		/**
		 * thumbnail_image is the server's own thumbnail. list_thumbnail_image is a separate field
		 * filled only after download, so one being set says nothing about the other.
		 */
		public CmsContentsImageFile getThumbnail_image() {
			return thumbnail_image;
		}
		public void setThumbnail_image(CmsContentsImageFile thumbnail_image) {
			this.thumbnail_image = thumbnail_image;
		}
		public CmsContentsImageFile getList_thumbnail_image() {
			return list_thumbnail_image;
		}
		public void setList_thumbnail_image(CmsContentsImageFile list_thumbnail_image) {
			this.list_thumbnail_image = list_thumbnail_image;
		}
		/**
		 * The drawable is cached here so the list can reuse it. It stays null until a caller
		 * stores one, and nothing in this class builds it from list_thumbnail_image.
		 */
		public Drawable getList_thumbnail_image_drawable() {
			return list_thumbnail_image_drawable;
		}
		public void setList_thumbnail_image_drawable(
				Drawable list_thumbnail_image_drawable) {
			this.list_thumbnail_image_drawable = list_thumbnail_image_drawable;
		}
		
	}
	
}
