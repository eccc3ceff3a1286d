/*
 * Serializable bean with four string fields and a RequisitionDetail reference, each exposed
 * through a plain getter and setter. Every field is null until set.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

public class ImageInfo implements Serializable {
	private String cimgId;
	private String cimgFileNme;
	/**
	 * Stored exactly as given, with no joining, trimming or checks, so the caller decides the path
	 * format.
	 */
	private String remoteFillPath;
	private String remoteThumbnailFillPath;
	/**
	 * Must be Serializable or null when this object is serialized, or writing throws
	 * NotSerializableException.
	 */
	private RequisitionDetail requisitionDetail;
	
	public String getRemoteThumbnailFillPath() {
		return remoteThumbnailFillPath;
	}

	public void setRemoteThumbnailFillPath(String remoteThumbnailFillPath) {
		this.remoteThumbnailFillPath = remoteThumbnailFillPath;
	}

	public String getRemoteFillPath() {
		return remoteFillPath;
	}

	public void setRemoteFillPath(String remoteFillPath) {
		this.remoteFillPath = remoteFillPath;
	}

	public String getCimgId() {
		return cimgId;
	}

	public void setCimgId(String cimgId) {
		this.cimgId = cimgId;
	}

	public String getCimgFileNme() {
		return cimgFileNme;
	}

	public void setCimgFileNme(String cimgFileNme) {
		this.cimgFileNme = cimgFileNme;
	}

	public RequisitionDetail getRequisitionDetail() {
		return requisitionDetail;
	}

	public void setRequisitionDetail(RequisitionDetail requisitionDetail) {
		this.requisitionDetail = requisitionDetail;
	}

	
}
