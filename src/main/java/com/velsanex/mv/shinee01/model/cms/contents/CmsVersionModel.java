package com.velsanex.mv.shinee01.model.cms.contents;

import com.prompt.cms.server.network.model.CmsContentsModel;

/**
 * 앱 버전 CMS 컨텐츠 정보 수신 패킷 모델 클래스. 
 *
 */
public class CmsVersionModel extends CmsContentsModel {

	/**
	 * CMS 컨텐츠 필드셋 정보
	 */
	private Contents contentsFieldSet = null;

	/**
	 * 생성자.
	 */
	public CmsVersionModel() {
		super();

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
		 * 버전 코드 (manifest 의 versionCode 와 비교)
		 */
		private int versionCode = 0;

		/**
		 * 버전 이름
		 */
		private String versionName = null;

		/**
		 * 생성자.
		 */
		public Contents() {
			super();
		}

		public int getVersionCode() {
			return versionCode;
		}
		public String getVersionName() {
			return versionName;
		}

	}

}
