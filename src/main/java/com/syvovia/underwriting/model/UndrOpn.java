/*
 * Serializable holder for one underwriting opinion: four Strings with accessors, a time string,
 * and an optional link to a RequisitionDetail.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

/**
 * 核保意见标记列表
 * 
 */
public class UndrOpn implements Serializable {


	private String cflag;
	private String cundrCnm;//核保意见内容
	private String cundrMrk;//意见码
	private String cundrOpn;//意见类型

	/**
	 * A back link. RequisitionDetail also keeps a list of UndrOpn, so the two objects can refer to
	 * each other in a loop.
	 */
	private RequisitionDetail requisitionDetail;
	
	public RequisitionDetail getRequisitionDetail() {
		return requisitionDetail;
	}
	public void setRequisitionDetail(RequisitionDetail requisitionDetail) {
		this.requisitionDetail = requisitionDetail;
	}
	public String getCflag() {
		return cflag;
	}
	public void setCflag(String cflag) {
		this.cflag = cflag;
	}
	public String getCundrCnm() {
		return cundrCnm;
	}
	public void setCundrCnm(String cundrCnm) {
		this.cundrCnm = cundrCnm;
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
	/**
	 * Declared after the earlier methods; a String kept unparsed, which toString includes.
	 */
	private String tundrTm;
	public String getTundrTm() {
		return tundrTm;
	}
	public void setTundrTm(String tundrTm) {
		this.tundrTm = tundrTm;
	}
    /**
     * Prints the five String fields but not requisitionDetail, so the output stays short and never
     * walks into the linked detail; a null field prints as null.
     */
    @Override
    public String toString() {
        return "UndrOpn [cflag=" + cflag + ", cundrCnm=" + cundrCnm + ", cundrMrk=" + cundrMrk + ", cundrOpn="
                + cundrOpn + ", tundrTm=" + tundrTm + "]";
    }
    
}
