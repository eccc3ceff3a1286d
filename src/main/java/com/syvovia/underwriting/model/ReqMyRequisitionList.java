package com.syvovia.underwriting.model;


public class ReqMyRequisitionList extends ReqParameter {
	private String account;
	private String startDate;
	private String endDate;
	private String subCdptCde;
	private String dptCde_New;
	private String levelCde;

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
}
