/*
 * Serializable pair of strings, url and urltext, with plain getters and setters; both start as
 * null.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

public class ImageUrl implements Serializable {
	private String url;
	private String urltext;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrltext() {
		return urltext;
	}

	public void setUrltext(String urltext) {
		this.urltext = urltext;
	}
}
