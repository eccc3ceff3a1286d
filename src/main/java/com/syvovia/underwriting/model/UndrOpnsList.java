/*
 * Serializable record with the same five String fields as UndrOpn, but with no link to a
 * RequisitionDetail and no toString override, so printing it gives Object's class-and-hash form.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

/**
 * 核保意见标记列表
 * 
 */
public class UndrOpnsList implements Serializable {
	/**
	 * 标志
	 */
	private String cflag;
	/**
	 * 核保内容
	 */
	private String cundrCnm;
	/**
	 * 核保标志
	 */
	private String cundrMrk;
	/**
	 * 核保意见
	 */
	private String cundrOpn;
	/**
	 * 核保时间
	 */
	private String tundrTm;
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
	 * All five fields start null and the accessors copy nothing, so values come out exactly as
	 * they were set.
	 */
	public String getTundrTm() {
		return tundrTm;
	}
	public void setTundrTm(String tundrTm) {
		this.tundrTm = tundrTm;
	}
	
	
}
