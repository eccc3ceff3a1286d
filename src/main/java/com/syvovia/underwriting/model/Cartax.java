/*
 * Serializable bean with four string fields, two Double fields and a RequisitionDetail reference.
 * Each field is reached only through a plain getter and setter, with no checks or defaults.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes it, and instances serialized earlier then fail to load.
 */
public class Cartax implements Serializable {
	private String cpaytaxTyp;
	private String cvsTaxMrk;
	private String ctaxableTyp;
	private String ctaxdptVhltyp;
	/**
	 * Boxed Double, so the value stays null until set, and unboxing an unset value throws
	 * NullPointerException.
	 */
	private Double cabateAmt;
	public String getCtaxdptVhltyp() {
		return ctaxdptVhltyp;
	}



	public void setCtaxdptVhltyp(String ctaxdptVhltyp) {
		this.ctaxdptVhltyp = ctaxdptVhltyp;
	}



	public Double getCabateAmt() {
		return cabateAmt;
	}



	public void setCabateAmt(Double cabateAmt) {
		this.cabateAmt = cabateAmt;
	}



	public Double getNtaxableAmt() {
		return ntaxableAmt;
	}



	public void setNtaxableAmt(Double ntaxableAmt) {
		this.ntaxableAmt = ntaxableAmt;
	}

	/**
	 * Declared after its accessors; instance field order has no effect on behaviour.
	 */
	private Double ntaxableAmt;
	/**
	 * When this object is serialized, a non-null RequisitionDetail here must itself be
	 * Serializable, or writing throws NotSerializableException.
	 */
	private RequisitionDetail requisitionDetail;



	public RequisitionDetail getRequisitionDetail() {
		return requisitionDetail;
	}

	public void setRequisitionDetail(RequisitionDetail requisitionDetail) {
		this.requisitionDetail = requisitionDetail;
	}

	public String getCpaytaxTyp() {
		return cpaytaxTyp;
	}



	public void setCpaytaxTyp(String cpaytaxTyp) {
		this.cpaytaxTyp = cpaytaxTyp;
	}



	public String getCvsTaxMrk() {
		return cvsTaxMrk;
	}



	public void setCvsTaxMrk(String cvsTaxMrk) {
		this.cvsTaxMrk = cvsTaxMrk;
	}



	public String getCtaxableTyp() {
		return ctaxableTyp;
	}



	public void setCtaxableTyp(String ctaxableTyp) {
		this.ctaxableTyp = ctaxableTyp;
	}
	
	
	
	
		
	
}
