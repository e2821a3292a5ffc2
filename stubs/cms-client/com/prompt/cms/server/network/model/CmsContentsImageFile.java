/*
 * Stand-in for the CMS client library's image-file model (com.prompt.cms.server.network), which
 * can't be had here: only the members this app calls.
 */
package com.prompt.cms.server.network.model;

/**
 * An image of a contents entry: its path, and whether it lies under the private (auth) domain.
 */
public class CmsContentsImageFile {
	private boolean auth = false;
	private String filePath = null;

	public boolean isAuth() {
		return auth;
	}

	public String getFilePath() {
		return filePath;
	}
}
