package com.velsanex.mv.shinee01.model;

import com.prompt.cms.server.network.model.HttpResponseData;

/**
 * 뷰 카운트 조회 모델 클래스. 
 *
 */
public class MyViewCountModel extends HttpResponseData {
	
	/**
	 * 뷰 카운트 건수
	 */
	private long cnt = -1;

	
	/**
	 * 생성자.
	 */
	public MyViewCountModel() {
		super();
		
	}


	/**
	 * -1 means the count has not been set, distinct from a real count of zero.
	 */
	public long getCnt() {
		return cnt;
	}


	public void setCnt(long cnt) {
		this.cnt = cnt;
	}
	
}
