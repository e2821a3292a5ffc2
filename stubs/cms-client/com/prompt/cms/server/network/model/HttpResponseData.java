/*
 * Stand-in for the CMS client library's response model (com.prompt.cms.server.network), which
 * can't be had here: only the members this app calls.
 */
package com.prompt.cms.server.network.model;

/**
 * Base of every parsed response.
 */
public class HttpResponseData {
	/**
	 * The server's result: 0 is success; -1 when the response carries none.
	 */
	private int resultCode = -1;

	public int getResultCode() {
		return resultCode;
	}
}
