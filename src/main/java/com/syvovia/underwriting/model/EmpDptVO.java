/*
 * Non-serializable value object with four string fields and two Boolean flags that start as false.
 * Each field has a plain getter and setter, and toString lists every field.
 */
package com.syvovia.underwriting.model;

public class EmpDptVO {
	private String dptCde;
	private String dptNme;
	private String dptLevel;
	/**
	 * Starts as false rather than null, but the setter accepts null, so a later getter call can
	 * still return null.
	 */
	private Boolean isSelecp=false;
	private Boolean isTite=false;
	private String dptCde_New;


	/**
	 * Boolean getters are named getIs... rather than is..., and return the boxed value, which may
	 * be null.
	 */
	public Boolean getIsTite() {
		return isTite;
	}

	public void setIsTite(Boolean isTite) {
		this.isTite = isTite;
	}

	public Boolean getIsSelecp() {
		return isSelecp;
	}

	public void setIsSelecp(Boolean isSelecp) {
		this.isSelecp = isSelecp;
	}

	public String getDptLevel() {
		return dptLevel;
	}

	public void setDptLevel(String dptLevel) {
		this.dptLevel = dptLevel;
	}

	public String getDptCde() {
		return dptCde;
	}

	public void setDptCde(String dptCde) {
		this.dptCde = dptCde;
	}

	public String getDptNme() {
		return dptNme;
	}

	public void setDptNme(String dptNme) {
		this.dptNme = dptNme;
	}

	public String getDptCde_New() {
		return dptCde_New;
	}

	public void setDptCde_New(String dptCde_New) {
		this.dptCde_New = dptCde_New;
	}

	/**
	 * Plain concatenation, so unset fields print as the text null. A fresh object ends with "...,
	 * isSelecp=false, isTite=false, dptCde_New=null]".
	 */
	@Override
	public String toString() {
		return "EmpDptVO [dptCde=" + dptCde + ", dptNme=" + dptNme + ", dptLevel=" + dptLevel + ", isSelecp="
				+ isSelecp + ", isTite=" + isTite + ", dptCde_New=" + dptCde_New + "]";
	}

}
