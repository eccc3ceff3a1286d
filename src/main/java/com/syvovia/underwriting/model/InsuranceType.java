/*
 * Serializable bean with three string fields, six Double fields and a RequisitionDetail reference,
 * each reached through a plain getter and setter. Nothing here computes one amount from another;
 * every value is exactly what a caller set.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

public class InsuranceType implements Serializable {
	private String insuranceCode;
	private String ccvrgName;
	/**
	 * All amounts are boxed Double, so they are null until set and throw NullPointerException if
	 * unboxed unset. They are binary floating point, so 0.1 + 0.2 gives 0.30000000000000004; round
	 * before showing or comparing sums.
	 */
	private Double nbasePrm;
	private Double namt;
	private String cdductMrk;
	private Double ndductPrm;
	private Double nrate;
	private Double nbefPrm;
	private Double nprm;
	/**
	 * A non-null value is serialized with this object, so it must be Serializable too.
	 */
	private RequisitionDetail requisitionDetail;

	public String getInsuranceCode() {
		return insuranceCode;
	}

	public void setInsuranceCode(String insuranceCode) {
		this.insuranceCode = insuranceCode;
	}

	public RequisitionDetail getRequisitionDetail() {
		return requisitionDetail;
	}

	public void setRequisitionDetail(RequisitionDetail requisitionDetail) {
		this.requisitionDetail = requisitionDetail;
	}

	public String getCcvrgName() {
		return ccvrgName;
	}

	public void setCcvrgName(String ccvrgName) {
		this.ccvrgName = ccvrgName;
	}

	public Double getNamt() {
		return namt;
	}

	public void setNamt(Double namt) {
		this.namt = namt;
	}

	public String getCdductMrk() {
		return cdductMrk;
	}

	public void setCdductMrk(String cdductMrk) {
		this.cdductMrk = cdductMrk;
	}

	public Double getNdductPrm() {
		return ndductPrm;
	}

	public void setNdductPrm(Double ndductPrm) {
		this.ndductPrm = ndductPrm;
	}

	public Double getNrate() {
		return nrate;
	}

	public void setNrate(Double nrate) {
		this.nrate = nrate;
	}

	public Double getNbasePrm() {
		return nbasePrm;
	}

	public void setNbasePrm(Double nbasePrm) {
		this.nbasePrm = nbasePrm;
	}

	public Double getNbefPrm() {
		return nbefPrm;
	}

	public void setNbefPrm(Double nbefPrm) {
		this.nbefPrm = nbefPrm;
	}

	public Double getNprm() {
		return nprm;
	}

	public void setNprm(Double nprm) {
		this.nprm = nprm;
	}

}
