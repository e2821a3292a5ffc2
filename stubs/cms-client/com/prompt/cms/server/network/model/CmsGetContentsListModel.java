/*
 * Stand-in for the CMS client library's contents-list response (com.prompt.cms.server.network),
 * which can't be had here: only the members this app calls.
 */
package com.prompt.cms.server.network.model;

/**
 * A contents list; subclasses add the typed contents. File paths are relative to one of the two
 * domains.
 */
public class CmsGetContentsListModel extends HttpResponseData {
	private String publicContentsDomain = null;
	private String privateContentsDomain = null;

	public String getPublicContentsDomain() {
		return publicContentsDomain;
	}

	public String getPrivateContentsDomain() {
		return privateContentsDomain;
	}
}
