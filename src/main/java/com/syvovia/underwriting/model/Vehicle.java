/*
 * Holds one vehicle's underwriting attributes as a plain serializable bean: every field is
 * private, read through a getter and written through a setter, with no validation, defaults or
 * derived values. Numeric fields use boxed types, so each may be null until set, and dates, flags
 * and codes are kept as strings in whatever form the caller supplies.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and stops earlier serialized instances from being read back.
 */
public class Vehicle implements Serializable {

	private String comName;
	private String comCode;
	private String licenseType;
	private String salesChannelCode;
	private String businessAttribute;
	private String cvhlSubTyp;
	/**
	 * Boxed Double rather than double: null means not set, and unboxing it into a primitive throws
	 * NullPointerException.
	 */
	private Double nconsultActualValue;
	private Double ncurbWt;
	private String businessNature;
	/**
	 * Kept as a raw string; no date format is parsed or checked here, so any comparison must parse
	 * it first.
	 */
	private String ttransferDate;
	private Double ntonage;
	/**
	 * A boxed Long, so it stays null until a seat number is set.
	 */
	private Long nseatNum;
	private Double nnewPurchaseValue;
	/**
	 * Java serialization of a Vehicle also writes this object, so RequisitionDetail must itself be
	 * serializable or writing throws NotSerializableException.
	 */
	private RequisitionDetail requisitionDetail;
	private String modelName;

	/**
	 * Stored as a string, not a boolean, so any value is accepted and callers must agree on the
	 * marker values.
	 */
	private String newVehicle;
	private String ecdemicVehicle;

	private String cdevice1Mrk;

	private String cmodelCde;

	private String ccurModelNme;

	private String cmodelNme;

	private String cfrmNo;

	private String cengNo;

	private String cusageCde;

	/**
	 * Another raw string; the setter enforces no year-month format.
	 */
	private String cfstRegYm;

	private String ctravelAreaCde;

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getNewVehicle() {
		return newVehicle;
	}

	public void setNewVehicle(String newVehicle) {
		this.newVehicle = newVehicle;
	}

	public String getEcdemicVehicle() {
		return ecdemicVehicle;
	}

	public void setEcdemicVehicle(String ecdemicVehicle) {
		this.ecdemicVehicle = ecdemicVehicle;
	}

	public String getComName() {
		return comName;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public String getComCode() {
		return comCode;
	}

	public void setComCode(String comCode) {
		this.comCode = comCode;
	}

	public String getLicenseType() {
		return licenseType;
	}

	public void setLicenseType(String licenseType) {
		this.licenseType = licenseType;
	}

	public String getSalesChannelCode() {
		return salesChannelCode;
	}

	public void setSalesChannelCode(String salesChannelCode) {
		this.salesChannelCode = salesChannelCode;
	}

	public String getBusinessAttribute() {
		return businessAttribute;
	}

	public void setBusinessAttribute(String businessAttribute) {
		this.businessAttribute = businessAttribute;
	}

	public String getCvhlSubTyp() {
		return cvhlSubTyp;
	}

	public void setCvhlSubTyp(String cvhlSubTyp) {
		this.cvhlSubTyp = cvhlSubTyp;
	}

	public Double getNconsultActualValue() {
		return nconsultActualValue;
	}

	public void setNconsultActualValue(Double nconsultActualValue) {
		this.nconsultActualValue = nconsultActualValue;
	}

	public Double getNcurbWt() {
		return ncurbWt;
	}

	public void setNcurbWt(Double ncurbWt) {
		this.ncurbWt = ncurbWt;
	}

	public String getBusinessNature() {
		return businessNature;
	}

	public void setBusinessNature(String businessNature) {
		this.businessNature = businessNature;
	}

	public String getTtransferDate() {
		return ttransferDate;
	}

	public void setTtransferDate(String ttransferDate) {
		this.ttransferDate = ttransferDate;
	}

	public Double getNtonage() {
		return ntonage;
	}

	public void setNtonage(Double ntonage) {
		this.ntonage = ntonage;
	}

	public Long getNseatNum() {
		return nseatNum;
	}

	public void setNseatNum(Long nseatNum) {
		this.nseatNum = nseatNum;
	}

	public Double getNnewPurchaseValue() {
		return nnewPurchaseValue;
	}

	public void setNnewPurchaseValue(Double nnewPurchaseValue) {
		this.nnewPurchaseValue = nnewPurchaseValue;
	}

	public RequisitionDetail getRequisitionDetail() {
		return requisitionDetail;
	}

	/**
	 * Stores the reference as given, so later changes to that RequisitionDetail show through
	 * getRequisitionDetail.
	 */
	public void setRequisitionDetail(RequisitionDetail requisitionDetail) {
		this.requisitionDetail = requisitionDetail;
	}

	public String getCdevice1Mrk() {
		return cdevice1Mrk;
	}

	public void setCdevice1Mrk(String cdevice1Mrk) {
		this.cdevice1Mrk = cdevice1Mrk;
	}

	public String getCmodelCde() {
		return cmodelCde;
	}

	public void setCmodelCde(String cmodelCde) {
		this.cmodelCde = cmodelCde;
	}

	public String getCcurModelNme() {
		return ccurModelNme;
	}

	public void setCcurModelNme(String ccurModelNme) {
		this.ccurModelNme = ccurModelNme;
	}

	public String getCmodelNme() {
		return cmodelNme;
	}

	public void setCmodelNme(String cmodelNme) {
		this.cmodelNme = cmodelNme;
	}

	public String getCfrmNo() {
		return cfrmNo;
	}

	public void setCfrmNo(String cfrmNo) {
		this.cfrmNo = cfrmNo;
	}

	public String getCengNo() {
		return cengNo;
	}

	public void setCengNo(String cengNo) {
		this.cengNo = cengNo;
	}

	public String getCusageCde() {
		return cusageCde;
	}

	public void setCusageCde(String cusageCde) {
		this.cusageCde = cusageCde;
	}

	public String getCfstRegYm() {
		return cfstRegYm;
	}

	public void setCfstRegYm(String cfstRegYm) {
		this.cfstRegYm = cfstRegYm;
	}

	public String getCtravelAreaCde() {
		return ctravelAreaCde;
	}

	public void setCtravelAreaCde(String ctravelAreaCde) {
		this.ctravelAreaCde = ctravelAreaCde;
	}

}
