package com.velsanex.mv.shinee01.model;

import android.graphics.Bitmap;

import com.velsanex.mv.shinee01.common.Constants;

/**
 * 리스트 항목에 사용될 데이터 모델 클래스. 
 *
 */
public class DataModel {

	/**
	 * 이벤트(공지사항) 정보
	 */
	private String noticeTitle = null;
	
	/**
	 * 이벤트(공지사항) 링크
	 */
	private String noticeLink = null;
	
	/**
	 * 유투브 영상의 사용자명
	 */
	private String youTubeOwner = null;
	
	/**
	 * 유투브 영상의 재생시간
	 */
	private String youTubeSeconds = null;
	
	/**
	 * 유투브 오픈 API를 통해 받은 유투브 영상의 썸네일 이미지 링크
	 */
	private String youTubeThumbnail = null;
	
	/**
	 * 유투브 영상의 제목
	 */
	private String youTubeTitle = null;
	
	/**
	 * 유투브 영상의 뷰 카운트 건수 ( 문자열로 저장 )
	 */
	private String youTubeViewCount = null;
	
	/**
	 * 유투브 영상과는 별개로 본 MV App 에서 자체 집계한 MV 시청 건수
	 */
	private long myViewCount = -1;
	
	/**
	 * CMS 서버 관리자가 지정한 MV 영상의 추가 정보 ( 사용자명 )
	 */
	private String serverOwner = null;
	
	/**
	 * CMS 서버 관리자가 지정한 MV 영상의 추가 정보 ( 제목 )
	 */
	private String serverTitle = null;
	
	/**
	 * CMS 서버 관리자가 지정한 MV 영상의 추가 정보 ( 썸네일 이미지 링크 )
	 */
	private String serverThumbnail = null;
	
	/**
	 * 썸네일 이미지의 바이트열을 바탕으로 생성한 비트맵 객체
	 */
	private Bitmap thumbnailBitmap = null;
	
	/**
	 * thumbnailBitmap 객체를 리스트 항목에서 사용하기 위해 리사이즈 처리한 비트맵 객체
	 */
	private Bitmap resizeThumbnailBitmap = null;
	
	
	/**
	 * 생성자.
	 */
	public DataModel() {
		super();
		
	}
	
	/**
	 * 데이터 모델 객채를 초기값으로 클리어 한다. (기존 썸네일 이미지 비트맵은 해지하고 초기화 한다.) 
	 */
	public void clear() {
		this.noticeTitle = null;
		this.noticeLink = null;
		this.youTubeOwner = null;
		this.youTubeSeconds = null;
		this.youTubeThumbnail = null;
		this.youTubeTitle = null;
		this.youTubeViewCount = null;
		// -1 restores the field's initial value, marking that no app view count has been set.
		this.myViewCount = -1;
		this.serverOwner = null;
		this.serverTitle = null;
		this.serverThumbnail = null;
		// A bitmap is recycled and dropped only while it is still live. A bitmap that is already
		// recycled keeps its reference here.
		if( (null != this.thumbnailBitmap) && !this.thumbnailBitmap.isRecycled() ) {
			this.thumbnailBitmap.recycle();
			this.thumbnailBitmap = null;
		}
		// Any view still showing this scaled bitmap must stop using it, since drawing a recycled
		// bitmap fails.
		if( (null != this.resizeThumbnailBitmap) && !this.resizeThumbnailBitmap.isRecycled() ) {
			this.resizeThumbnailBitmap.recycle();
			this.resizeThumbnailBitmap = null;
		}
	}
	
	public String getNoticeTitle() {
		return noticeTitle;
	}

	public void setNoticeTitle(String noticeTitle) {
		this.noticeTitle = noticeTitle;
	}

	public String getNoticeLink() {
		return noticeLink;
	}

	public void setNoticeLink(String noticeLink) {
		this.noticeLink = noticeLink;
	}

	public String getYouTubeOwner() {
		return youTubeOwner;
	}

	public void setYouTubeOwner(String youTubeOwner) {
		this.youTubeOwner = youTubeOwner;
	}

	public String getYouTubeSeconds() {
		return youTubeSeconds;
	}

	public void setYouTubeSeconds(String youTubeSeconds) {
		this.youTubeSeconds = youTubeSeconds;
	}

	public String getYouTubeThumbnail() {
		return youTubeThumbnail;
	}

	public void setYouTubeThumbnail(String youTubeThumbnail) {
		this.youTubeThumbnail = youTubeThumbnail;
	}

	public String getYouTubeTitle() {
		return youTubeTitle;
	}

	public void setYouTubeTitle(String youTubeTitle) {
		this.youTubeTitle = youTubeTitle;
	}

	public String getYouTubeViewCount() {
		return youTubeViewCount;
	}

	public void setYouTubeViewCount(String youTubeViewCount) {
		this.youTubeViewCount = youTubeViewCount;
	}

	public long getMyViewCount() {
		return myViewCount;
	}

	public void setMyViewCount(long myViewCount) {
		this.myViewCount = myViewCount;
	}

	public String getServerOwner() {
		return serverOwner;
	}

	public void setServerOwner(String serverOwner) {
		this.serverOwner = serverOwner;
	}

	public String getServerTitle() {
		return serverTitle;
	}

	public void setServerTitle(String serverTitle) {
		this.serverTitle = serverTitle;
	}

	public String getServerThumbnail() {
		return serverThumbnail;
	}

	public void setServerThumbnail(String serverThumbnail) {
		this.serverThumbnail = serverThumbnail;
	}

	public Bitmap getThumbnailBitmap() {
		return thumbnailBitmap;
	}

	/**
	 * The previous bitmap is replaced without being recycled. A scaled copy made from it is
	 * dropped, so the next request scales the new bitmap.
	 */
	public void setThumbnailBitmap(Bitmap thumbnailBitmap) {
		this.thumbnailBitmap = thumbnailBitmap;
		this.resizeThumbnailBitmap = null;
	}

	public Bitmap getResizeThumbnailBitmap() {
		// The scaled copy is built once, on first request, at a fixed 190x104 with filtering on.
		// The source aspect ratio is not kept, so a 480x360 image is stretched to 190x104. Returns
		// null while no thumbnail bitmap is set.
		if( (null != this.thumbnailBitmap) && (null == this.resizeThumbnailBitmap) ) {
			this.resizeThumbnailBitmap = Bitmap.createScaledBitmap(this.thumbnailBitmap, Constants.WIDGET_THUMBNAIL_WIDTH, Constants.WIDGET_THUMBNAIL_HEIGHT, true);
		}
		return resizeThumbnailBitmap;
	}
	
}
