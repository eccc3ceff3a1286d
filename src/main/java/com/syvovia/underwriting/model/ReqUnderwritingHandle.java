/*
 * Extends ReqParameter with seven string fields, each with a plain getter and setter and no
 * defaults, so unset fields are null.
 */
package com.syvovia.underwriting.model;

public class ReqUnderwritingHandle extends ReqParameter {

	private String account;
	private String orderId;
	private String cundrMrk;
	private String cundrOpn;
	/**
	 * Held as a String rather than a boolean, so whatever text the caller sets is passed on
	 * unchanged.
	 */
	private String isReinsure;
	private String subCdptCde;

	/**
	 * This class has no link to Requisition, so the value must be set here; it is not pulled from
	 * the Requisition field of the same name.
	 */
	private String  requisitionFlag;

	public String getRequisitionFlag() {
		return requisitionFlag;
	}

	public void setRequisitionFlag(String requisitionFlag) {
		this.requisitionFlag = requisitionFlag;
	}

	public String getSubCdptCde() {
		return subCdptCde;
	}

	public void setSubCdptCde(String subCdptCde) {
		this.subCdptCde = subCdptCde;
	}

	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}		
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getCundrMrk() {
		return cundrMrk;
	}
	public void setCundrMrk(String cundrMrk) {
		this.cundrMrk = cundrMrk;
	}
	public String getCundrOpn() {
		return cundrOpn;
	}
	public void setCundrOpn(String cundrOpn) {
		this.cundrOpn = cundrOpn;
	}
	public String getIsReinsure() {
		return isReinsure;
	}
	public void setIsReinsure(String isReinsure) {
		this.isReinsure = isReinsure;
	}
	
	
	
}
