/*
 * Serializable bean with four string fields and a RequisitionDetail reference, each with a plain
 * getter and setter and no checks. Every field is null until set.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

public class Driver implements Serializable {
	private String cdrvNme;
	private String cgendorCde;
	/**
	 * Kept as a String, so no date format is enforced; whatever text a caller sets is returned
	 * unchanged.
	 */
	private String tdrvLcnIssueDate;
	private String callowedVhlTyp;
	/**
	 * May be null; a non-null value is serialized along with this object, so it must be
	 * Serializable too.
	 */
	private RequisitionDetail requisitionDetail;
	public RequisitionDetail getRequisitionDetail() {
		return requisitionDetail;
	}

	public void setRequisitionDetail(RequisitionDetail requisitionDetail) {
		this.requisitionDetail = requisitionDetail;
	}

	public String getCdrvNme() {
		return cdrvNme;
	}

	public void setCdrvNme(String cdrvNme) {
		this.cdrvNme = cdrvNme;
	}

	public String getCgendorCde() {
		return cgendorCde;
	}

	public void setCgendorCde(String cgendorCde) {
		this.cgendorCde = cgendorCde;
	}

	public String getTdrvLcnIssueDate() {
		return tdrvLcnIssueDate;
	}

	public void setTdrvLcnIssueDate(String tdrvLcnIssueDate) {
		this.tdrvLcnIssueDate = tdrvLcnIssueDate;
	}

	public String getCallowedVhlTyp() {
		return callowedVhlTyp;
	}

	public void setCallowedVhlTyp(String callowedVhlTyp) {
		this.callowedVhlTyp = callowedVhlTyp;
	}
	
}
