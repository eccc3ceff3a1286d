/*
 * Extends ReqParameter with three string fields and plain getters and setters. Nothing here checks
 * or defaults them, so unset fields stay null.
 */
package com.syvovia.underwriting.model;

public class ReqOnOffWork extends ReqParameter {

	private String account;
	private String subCdptCde;
	private String cundrMrk;
	
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getSubCdptCde() {
		return subCdptCde;
	}
	public void setSubCdptCde(String subCdptCde) {
		this.subCdptCde = subCdptCde;
	}
	public String getCundrMrk() {
		return cundrMrk;
	}
	public void setCundrMrk(String cundrMrk) {
		this.cundrMrk = cundrMrk;
	}
	
}
