/*
 * Serializable bean with twenty-three string fields, a Long, two Doubles, and references to a
 * RequisitionDetail and an Employee, each reached through a plain getter and setter. Only
 * publicSigns has a default, the string "1"; every other field is null until set. Field
 * declarations are scattered between accessors, so search by name rather than by position. No
 * accessor derives, converts or checks a value.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping any field changes it, and instances serialized earlier then fail to load
 * with InvalidClassException.
 */
public class Requisition implements Serializable {

	private String orderId;
	private String cdptCde;
	/**
	 * The only initialised field. setPublicSigns(null) replaces it with null, and a deserialized
	 * object keeps the value that was written rather than this default.
	 */
	private String publicSigns = "1";
	private String subCdptCde;// Deparment's id
	private String cownerNme;
	private String policyType;
	/**
	 * Boxed Double, null until set; unboxing an unset value throws NullPointerException.
	 */
	private Double namt;
	private String cplateNo;
	/**
	 * A plain string, copied in and out unchanged with no check on its value.
	 */
	private String  requisitionFlag;


	public String getRequisitionFlag() {
		return requisitionFlag;
	}

	public void setRequisitionFlag(String requisitionFlag) {
		this.requisitionFlag = requisitionFlag;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getVhlType() {
		return vhlType;
	}

	public void setVhlType(String vhlType) {
		this.vhlType = vhlType;
	}

	/**
	 * Declared after its own getter and setter, which Java allows for instance fields.
	 */
	private String vhlType;
	//实际保费
	private Double nprm;
	/**
	 * undrLevel and undrLevelName are stored separately; setting one does not update the other, so
	 * callers must keep them in step.
	 */
	private String undrLevel;
	private String undrLevelName;
	public String getUndrLevel() {
		return undrLevel;
	}

	public void setUndrLevel(String undrLevel) {
		this.undrLevel = undrLevel;
	}

	public String getUndrLevelName() {
		return undrLevelName;
	}

	public void setUndrLevelName(String undrLevelName) {
		this.undrLevelName = undrLevelName;
	}
	private String actionTm;

	public String getActionTm() {
		return actionTm;
	}

	public void setActionTm(String actionTm) {
		this.actionTm = actionTm;
	}

	public String getSubCdptCde() {
		return subCdptCde;
	}

	public void setSubCdptCde(String subCdptCde) {
		this.subCdptCde = subCdptCde;
	}

	/**
	 * Boxed Long, so null means no value was set, which is distinct from 0.
	 */
	private Long taskId;

	public Long getTaskId() {
		return taskId;
	}

	public void setTaskId(Long taskId) {
		this.taskId = taskId;
	}

	private String cappTyp;
	/**
	 * Time values here and below are held as Strings. No format is enforced, and nothing checks
	 * that the begin time precedes the end time.
	 */
	private String tappTm;

	private String cmodelNme;
	private String tinsrncBgnTm;
	private String tinsrncEndTm;
	private String cprodName;
	private String underwritingMsg;
	private String cundrMrk;
	private String cundrOpn;
	
	private String status;  //状态
	/**
	 * When this object is serialized, each non-null reference must be Serializable, otherwise
	 * writing throws NotSerializableException.
	 */
	private RequisitionDetail requisitionDetail;
	private Employee employee;
	/**
	 * A String rather than a boolean, returned exactly as set.
	 */
	private String isReinsure;

	
	public String getOrderId() {
		return orderId;
	}
	public String getCdptCde() {
		return cdptCde;
	}
	public void setCdptCde(String cdptCde) {
		this.cdptCde = cdptCde;
	}
	public String getPublicSigns() {
		return publicSigns;
	}
	public void setPublicSigns(String publicSigns) {
		this.publicSigns = publicSigns;
	}
	public RequisitionDetail getRequisitionDetail() {
		return requisitionDetail;
	}
	public void setRequisitionDetail(RequisitionDetail requisitionDetail) {
		this.requisitionDetail = requisitionDetail;
	}
	/**
	 * Sits apart from getOrderId; these two are the only accessors for orderId.
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getCownerNme() {
		return cownerNme;
	}
	public void setCownerNme(String cownerNme) {
		this.cownerNme = cownerNme;
	}
	public Double getNamt() {
		return namt;
	}
	public void setNamt(Double namt) {
		this.namt = namt;
	}
	public String getCplateNo() {
		return cplateNo;
	}
	public void setCplateNo(String cplateNo) {
		this.cplateNo = cplateNo;
	}
	public String getCmodelNme() {
		return cmodelNme;
	}
	public void setCmodelNme(String cmodelNme) {
		this.cmodelNme = cmodelNme;
	}
	public String getTinsrncBgnTm() {
		return tinsrncBgnTm;
	}
	public void setTinsrncBgnTm(String tinsrncBgnTm) {
		this.tinsrncBgnTm = tinsrncBgnTm;
	}
	public String getTinsrncEndTm() {
		return tinsrncEndTm;
	}
	public void setTinsrncEndTm(String tinsrncEndTm) {
		this.tinsrncEndTm = tinsrncEndTm;
	}
	public String getCprodName() {
		return cprodName;
	}
	public void setCprodName(String cprodName) {
		this.cprodName = cprodName;
	}
	public String getUnderwritingMsg() {
		return underwritingMsg;
	}
	public void setUnderwritingMsg(String underwritingMsg) {
		this.underwritingMsg = underwritingMsg;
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
	 * Returns the stored reference itself, so changes made through it affect this record.
	 */
	public Employee getEmployee() {
		return employee;
	}
	public void setEmployee(Employee employee) {
		this.employee = employee;
	}
	public String getCappTyp() {
		return cappTyp;
	}
	public void setCappTyp(String cappTyp) {
		this.cappTyp = cappTyp;
	}
	public String getTappTm() {
		return tappTm;
	}
	public void setTappTm(String tappTm) {
		this.tappTm = tappTm;
	}
	public Double getNprm() {
		return nprm;
	}
	public void setNprm(Double nprm) {
		this.nprm = nprm;
	}
	/**
	 * Returned exactly as set, with no mapping to a boolean.
	 */
	public String getIsReinsure() {
		return isReinsure;
	}
	public void setIsReinsure(String isReinsure) {
		this.isReinsure = isReinsure;
	}
	
}
