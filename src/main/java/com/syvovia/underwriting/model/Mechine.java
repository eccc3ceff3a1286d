/*
 * Serializable bean with two string fields, a Long, two Doubles and a RequisitionDetail reference,
 * each exposed through a plain getter and setter. Every field is null until set.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

public class Mechine implements Serializable {
	private String cmachineNme;
	/**
	 * Boxed Long, so it reads null, not zero, until set.
	 */
	private Long nnum;
	/**
	 * Kept as a String, so no date format is checked here.
	 */
	private String tbuyTm;
	/**
	 * Both prices are independent Doubles; neither is derived from the other or from nnum.
	 */
	private Double nbuyPrice;
	private Double nactualPrice;
	
	private RequisitionDetail requisitionDetail;

	public RequisitionDetail getRequisitionDetail() {
		return requisitionDetail;
	}

	public void setRequisitionDetail(RequisitionDetail requisitionDetail) {
		this.requisitionDetail = requisitionDetail;
	}

	public String getCmachineNme() {
		return cmachineNme;
	}

	public void setCmachineNme(String cmachineNme) {
		this.cmachineNme = cmachineNme;
	}

	public Long getNnum() {
		return nnum;
	}

	public void setNnum(Long nnum) {
		this.nnum = nnum;
	}

	public String getTbuyTm() {
		return tbuyTm;
	}

	public void setTbuyTm(String tbuyTm) {
		this.tbuyTm = tbuyTm;
	}

	public Double getNbuyPrice() {
		return nbuyPrice;
	}

	public void setNbuyPrice(Double nbuyPrice) {
		this.nbuyPrice = nbuyPrice;
	}

	public Double getNactualPrice() {
		return nactualPrice;
	}

	public void setNactualPrice(Double nactualPrice) {
		this.nactualPrice = nactualPrice;
	}
	
}
