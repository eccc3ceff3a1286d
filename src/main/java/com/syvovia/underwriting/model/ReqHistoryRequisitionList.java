/*
 * Extends ReqParameter with eight string fields, each set and read through a plain getter and
 * setter. No defaults or checks are applied, so unset fields are null.
 */
package com.syvovia.underwriting.model;

public class ReqHistoryRequisitionList extends ReqParameter{
	private String startDate;//起始时间
	private String account;
	private String cownerNme;//车主名
	private String cplateNo;//车牌号
	/**
	 * Capitalised field name. Its setter assigns it without "this.", which works because the
	 * parameter is spelled policyType with a lower-case p and so does not shadow the field.
	 */
	private String PolicyType;//保单类型
	private String dptCde_New;//部门ID
	private String subCdptCde;//子部门ID

	public String getDptCde_New() {
		return dptCde_New;
	}

	public void setDptCde_New(String dptCde_New) {
		this.dptCde_New = dptCde_New;
	}

	public String getCownerNme() {
		return cownerNme;
	}
	public void setCownerNme(String cownerNme) {
		this.cownerNme = cownerNme;
	}
	public String getCplateNo() {
		return cplateNo;
	}
	public void setCplateNo(String cplateNo) {
		this.cplateNo = cplateNo;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	/**
	 * Declared here among the accessors. Both dates are plain strings, so nothing checks their
	 * format or that start comes before end.
	 */
	private String endDate;

	public String getSubCdptCde() {
		return subCdptCde;
	}
	public void setSubCdptCde(String subCdptCde) {
		this.subCdptCde = subCdptCde;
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

	public String getPolicyType() {
		return PolicyType;
	}

	/**
	 * Renaming this parameter to PolicyType would shadow the field and make the assignment a
	 * no-op.
	 */
	public void setPolicyType(String policyType) {
		PolicyType = policyType;
	}
}
