/*
 * Extends ReqParameter with eight string fields, all set and read through plain accessors with no
 * defaults or validation. Every field is null until a caller sets it.
 */
package com.syvovia.underwriting.model;

public class ReqListRequisition extends ReqParameter{
	private String account;
	/**
	 * Dates are plain strings, so neither their format nor their order is checked here.
	 */
	private String startDate;//起始时间
	private String endDate;//截至时间
	private String subCdptCde;//机构代码
	private String dptCde_New;//部门ID
	/**
	 * Independent of levelCde: setting one leaves the other unchanged, so the caller must fill
	 * whichever one the receiver reads.
	 */
	private String levelCde_New;//部门权限ID
	private String levelCde;
	/**
	 * A string with no format check.
	 */
	private String tappTm;

	public String getLevelCde_New() {
		return levelCde_New;
	}

	public void setLevelCde_New(String levelCde_New) {
		this.levelCde_New = levelCde_New;
	}

	public String getDptCde_New() {
		return dptCde_New;
	}

	public void setDptCde_New(String dptCde_New) {
		this.dptCde_New = dptCde_New;
	}

	public String getLevelCde() {
		return levelCde;
	}

	public void setLevelCde(String levelCde) {
		this.levelCde = levelCde;
	}

	public String getTappTm() {
		return tappTm;
	}

	public void setTappTm(String tappTm) {
		this.tappTm = tappTm;
	}

	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getSubCdptCde() {
		return subCdptCde;
	}
	public void setSubCdptCde(String subCdptCde) {
		this.subCdptCde = subCdptCde;
	}
	
	
	
}
