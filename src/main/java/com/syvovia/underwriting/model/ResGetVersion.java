/*
 * Response that adds a downloadUrl string and an Integer versionNo to the resultStatus and
 * resultMsg from ResParameter; versionNo is null when unset.
 */
package com.syvovia.underwriting.model;


public class ResGetVersion extends ResParameter {
	private String downloadUrl;
	private Integer versionNo;

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public Integer getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}
}
