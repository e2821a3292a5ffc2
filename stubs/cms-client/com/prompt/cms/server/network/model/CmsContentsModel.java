/*
 * Stand-in for the CMS client library's contents model (com.prompt.cms.server.network), which
 * can't be had here. The app calls none of its members; subclasses add the field set.
 */
package com.prompt.cms.server.network.model;

public class CmsContentsModel {
}
