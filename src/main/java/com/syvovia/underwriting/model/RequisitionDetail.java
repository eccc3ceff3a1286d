/*
 * Carries one underwriting inquiry as a flat Serializable bean: vehicle and pricing values, party
 * names, licence dates, nested Cartax, Requisition and Vehicle objects, and lists of insurance
 * types, opinions, drivers, Mechine entries and images. Nothing here computes or validates. Each
 * getter returns its field and each setter overwrites it, so readers see exactly what the caller
 * set. No field has an initializer, so every field, the Double ones included, starts null; null
 * marks a value never supplied, which is different from 0.0. Lists and nested objects are held by
 * reference, so changes made through a returned list show up in this object.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;
import java.util.List;

/**
 * 车险核保调查详细信息，报文根元素
 * 
 */

public class RequisitionDetail implements Serializable {
	/**
	 * 车辆型号码
	 */
	private String caliascode;
	/**
	 * 使用年限
	 */
	private String ccaryear;
	/**
	 * 模型名称
	 */
	private String cmodelname;
	/**
	 * 投保险别
	 */
	private List<InsuranceType> insuranceTypeList;
	/**
	 * 车船信息节点
	 */
	private Cartax cartax;
    /**
     * 投保请求书
     */
	private Requisition requisition;
	/** 投保人姓名 */
	private String cappNme;
	/** 被保险人姓名 */
	private String cinsuredNme;

	/** 车主姓名 */
	private String cownerNme;

	/** 驾驶证初领日期 */
	private String cdrvBgnTm;

	/** 驾驶证有效止期 */
	private String cdrvEndTm;

	/** 行驶证有效始期 */
	private String ctrafBgnTm;

	/** 行驶证有效止期 */
	private String ctrafEndTm;

	/**
	 * Kept as a String like the other time fields and never parsed here, so its format is whatever
	 * the producer set; parse or compare it where it is used.
	 */
	private String tedrAppTm;

	/**
	 * Read and written through getTedrBgnTm and setTedrBgnTm further down; that setter's parameter
	 * is named value, not the field name.
	 */
	private String tedrBgnTm;

	/** 业务归属部门代码 */
	private String cintroDptcde;

	/** 合作单位 */
	private String cbusiCooperationUnit;

	/** 二级渠道 */
	private String cprjCtgSubTyp;

	/** 险种 */
	private String cbsnsTyp;
	/** 核保意见列表 */
	private List<UndrOpn> undrOpnsList;
	
	/** 驾驶员列表 */
	private List<Driver> driverList;
	/**
	 * A Double wrapper rather than double, so an absent amount stays null; unboxing null in
	 * arithmetic throws NullPointerException, so check it before computing. The same holds for
	 * synAmt.
	 */
	private Double jqnAmt;
	private Double synAmt;

	/**
	 * This getter comes before the field it reads, which Java allows for instance fields used
	 * inside methods; declaration order has no effect on behaviour.
	 */
	public String getCagoClmRec() {
		return cagoClmRec;
	}
	/** 车辆 */
	private Vehicle vehicle;
	private String cagoClmRec;
	/**
	 * Its accessors are getnDisplacement and setnDisplacement. Under the JavaBeans naming rule, a
	 * lowercase n after get gives the property name nDisplacement, which matches the field,
	 * whereas getNDisplacement would give NDisplacement. The later n- and c-prefixed fields use
	 * the same pattern.
	 */
	private Double nDisplacement;
	private String cVhlInfoChange;
	private String cVhlSubTypCde;
	/**
	 * Stored and returned as given, not copied; nothing creates an empty list, so getMechineList
	 * returns null until the setter runs.
	 */
	private List<Mechine> mechineList;

	public void setCagoClmRec(String cagoClmRec) {
		this.cagoClmRec = cagoClmRec;
	}
	public String getCmodelname() {
		return cmodelname;
	}
	public void setCmodelname(String cmodelname) {
		this.cmodelname = cmodelname;
	}
	public String getCaliascode() {
		return caliascode;
	}
	public void setCaliascode(String caliascode) {
		this.caliascode = caliascode;
	}
	public String getCcaryear() {
		return ccaryear;
	}
	public void setCcaryear(String ccaryear) {
		this.ccaryear = ccaryear;
	}
	public Double getnDisplacement() {
		return nDisplacement;
	}
	public void setnDisplacement(Double nDisplacement) {
		this.nDisplacement = nDisplacement;
	}
	public String getcVhlInfoChange() {
		return cVhlInfoChange;
	}
	public void setcVhlInfoChange(String cVhlInfoChange) {
		this.cVhlInfoChange = cVhlInfoChange;
	}
	public String getcVhlSubTypCde() {
		return cVhlSubTypCde;
	}
	public void setcVhlSubTypCde(String cVhlSubTypCde) {
		this.cVhlSubTypCde = cVhlSubTypCde;
	}
	public List<Mechine> getMechineList() {
		return mechineList;
	}
	public void setMechineList(List<Mechine> mechineList) {
		this.mechineList = mechineList;
	}

	/**
	 * Declared beside its own accessors rather than with the other fields; a plain pass-through
	 * String.
	 */
	private String cresvTxt7;
	public String getCresvTxt7() {
		return cresvTxt7;
	}
	public void setCresvTxt7(String cresvTxt7) {
		this.cresvTxt7 = cresvTxt7;
	}
	/**
	 * This field and the three that follow are Strings, not numbers, so any count or amount in
	 * them must be parsed by the reader; the other three are declared after their accessors,
	 * below.
	 */
	private String sycLastYearClaims;
	public String getSycLastYearClaims() {
		return sycLastYearClaims;
	}

	public void setSycLastYearClaims(String sycLastYearClaims) {
		this.sycLastYearClaims = sycLastYearClaims;
	}

	public String getSycEndCaseAmount() {
		return sycEndCaseAmount;
	}

	public void setSycEndCaseAmount(String sycEndCaseAmount) {
		this.sycEndCaseAmount = sycEndCaseAmount;
	}

	public String getJqcLastYearClaims() {
		return jqcLastYearClaims;
	}

	public void setJqcLastYearClaims(String jqcLastYearClaims) {
		this.jqcLastYearClaims = jqcLastYearClaims;
	}

	public String getJqcEndCaseAmount() {
		return jqcEndCaseAmount;
	}

	public void setJqcEndCaseAmount(String jqcEndCaseAmount) {
		this.jqcEndCaseAmount = jqcEndCaseAmount;
	}
	/**
	 * Declared after the accessors above that use them; like every other field they start null.
	 */
	private String sycEndCaseAmount;
	private String jqcLastYearClaims;
	private String jqcEndCaseAmount;

	/**
	 * 商业保费
	 */
	private Double synPrm;
	/**
	 * 交强保费
	 */
	private Double jqnPrm;

	/**
	 * Both premiums are wrapper Doubles. A caller adding synPrm and jqnPrm must handle a null in
	 * either, because unboxing a null Double throws.
	 */
	public Double getSynPrm() {
		return synPrm;
	}
	public void setSynPrm(Double synPrm) {
		this.synPrm = synPrm;
	}
	public Double getJqnPrm() {
		return jqnPrm;
	}
	public void setJqnPrm(Double jqnPrm) {
		this.jqnPrm = jqnPrm;
	}
	
	public String getCintroDptcde() {
    	return cintroDptcde;
    }
	
	public void setCintroDptcde(String cintroDptcde) {
    	this.cintroDptcde = cintroDptcde;
    }
	
    /**
     * Returns the stored list itself. An UndrOpn can hold a RequisitionDetail of its own, so the
     * object graph may loop back here; UndrOpn.toString leaves that link out.
     */
    public List<UndrOpn> getUndrOpnsList() {
		return undrOpnsList;
	}
	public void setUndrOpnsList(List<UndrOpn> undrOpnsList) {
		this.undrOpnsList = undrOpnsList;
	}
	public Requisition getRequisition() {
		return requisition;
	}
	public void setRequisition(Requisition requisition) {
		this.requisition = requisition;
	}
	public String getCappNme() {
		return cappNme;
	}
	public void setCappNme(String cappNme) {
		this.cappNme = cappNme;
	}
	public String getCinsuredNme() {
		return cinsuredNme;
	}
	public void setCinsuredNme(String cinsuredNme) {
		this.cinsuredNme = cinsuredNme;
	}
	public String getCownerNme() {
		return cownerNme;
	}
	public void setCownerNme(String cownerNme) {
		this.cownerNme = cownerNme;
	}
	public String getCdrvBgnTm() {
		return cdrvBgnTm;
	}
	public void setCdrvBgnTm(String cdrvBgnTm) {
		this.cdrvBgnTm = cdrvBgnTm;
	}
	public String getCdrvEndTm() {
		return cdrvEndTm;
	}
	public void setCdrvEndTm(String cdrvEndTm) {
		this.cdrvEndTm = cdrvEndTm;
	}
	public String getCtrafBgnTm() {
		return ctrafBgnTm;
	}
	public void setCtrafBgnTm(String ctrafBgnTm) {
		this.ctrafBgnTm = ctrafBgnTm;
	}
	public String getCtrafEndTm() {
		return ctrafEndTm;
	}
	public void setCtrafEndTm(String ctrafEndTm) {
		this.ctrafEndTm = ctrafEndTm;
	}
	public String getCbusiCooperationUnit() {
		return cbusiCooperationUnit;
	}
	public void setCbusiCooperationUnit(String cbusiCooperationUnit) {
		this.cbusiCooperationUnit = cbusiCooperationUnit;
	}
	public String getCprjCtgSubTyp() {
		return cprjCtgSubTyp;
	}
	public void setCprjCtgSubTyp(String cprjCtgSubTyp) {
		this.cprjCtgSubTyp = cprjCtgSubTyp;
	}
	public String getCbsnsTyp() {
		return cbsnsTyp;
	}
	public void setCbsnsTyp(String cbsnsTyp) {
		this.cbsnsTyp = cbsnsTyp;
	}
	public List<InsuranceType> getInsuranceTypeList() {
		return insuranceTypeList;
	}
	public void setInsuranceTypeList(List<InsuranceType> insuranceTypeList) {
		this.insuranceTypeList = insuranceTypeList;
	}
	public Cartax getCartax() {
		return cartax;
	}
	public void setCartax(Cartax cartax) {
		this.cartax = cartax;
	}
	/**
	 * 自主定价系数
	 */
	private Double synratioCoef;
	
	/**
	 * No range or null check, so any coefficient, including null or a negative value, is stored as
	 * given.
	 */
	public  Double getSynratioCoef(){
	return synratioCoef;
	}


	public  void setSynratioCoef(Double synratioCoef){
	this.synratioCoef=synratioCoef;
	}

	/**
	 * 渠道系数
	 */
	private Double jqnratioCoef;
	
	public  Double getJqnratioCoef(){
	return jqnratioCoef;
	}


	public  void setJqnratioCoef(Double jqnratioCoef){
	this.jqnratioCoef=jqnratioCoef;
	}
	
	/**
	 * 无赔款折扣率
	 */
	private Double nirrRatio;
	
	public  Double getNirrRatio(){
	return nirrRatio;
	}


	public  void setNirrRatio(Double nirrRatio){
	this.nirrRatio=nirrRatio;
	}
	
	/**
	 * 折扣
	 */
	private Double ntotDisc;
	
	public  Double getNtotDisc(){
	return ntotDisc;
	}


	public  void setNtotDisc(Double ntotDisc){
	this.ntotDisc=ntotDisc;
	}
	
	/**
	 * 交强业务员自定义特殊系数原因
	 */
	private String jqcunfixSpc;
	
	public  String getJqcunfixSpc(){
	return jqcunfixSpc;
	}


	public  void setJqcunfixSpc(String jqcunfixSpc){
	this.jqcunfixSpc=jqcunfixSpc;
	}

	
	/**
	 * 商业业务员自定义特殊系数原因
	 */
	private String sycunfixSpc;
	
	public  String getSycunfixSpc(){
	return sycunfixSpc;
	}


	public  void setSycunfixSpc(String sycunfixSpc){
	this.sycunfixSpc=sycunfixSpc;
	}
	/**
	 * 驾驶员列表
	 */
	public List<Driver> getDriverList() {
		return driverList;
	}

	public void setDriverList(List<Driver> driverList) {
		this.driverList = driverList;
	}
	/**
	 * 车辆
	 */
	public Vehicle getVehicle() {
		return vehicle;
	}

	public void setVehicle(Vehicle vehicle) {
		this.vehicle = vehicle;
	}
	
	/** 影像信息列表 */
	private List<ImageInfo> imageInfoList;
	
	/**
	 * Like every list here it has no default, so null (never set) and empty are different states a
	 * caller may need to tell apart.
	 */
	public List<ImageInfo> getImageInfoList() {
		return imageInfoList;
	}

	public void setImageInfoList(List<ImageInfo> imageInfoList) {
		this.imageInfoList = imageInfoList;
	}
	
	public String getTedrAppTm() {
        return tedrAppTm;
    }

    public void setTedrAppTm(String value) {
        this.tedrAppTm = value;
    }
    public String getTedrBgnTm() {
       return tedrBgnTm;
   }

   public void setTedrBgnTm(String value) {
       this.tedrBgnTm = value;
   }

	
	public Double getJqnAmt() {
        return jqnAmt;
    }

    public void setJqnAmt(Double jqnAmt) {
        this.jqnAmt = jqnAmt;
    }

    public Double getSynAmt() {
        return synAmt;
    }

    public void setSynAmt(Double value) {
        this.synAmt = value;
    }
    
    /**
     * Two more Doubles with no default; their accessors follow the lowercase-n naming described at
     * nDisplacement.
     */
    private Double nSyFeeSaleChangeRateA4;
    private Double nJqFeeSaleChangeRateA4;
    
    public Double getnSyFeeSaleChangeRateA4() {
		return nSyFeeSaleChangeRateA4;
	}
	
	public void setnSyFeeSaleChangeRateA4(Double nSyFeeSaleChangeRateA4) {
		this.nSyFeeSaleChangeRateA4 = nSyFeeSaleChangeRateA4;
	}
	
	public Double getnJqFeeSaleChangeRateA4() {
		return nJqFeeSaleChangeRateA4;
	}
	
	public void setnJqFeeSaleChangeRateA4(Double nJqFeeSaleChangeRateA4) {
		this.nJqFeeSaleChangeRateA4 = nJqFeeSaleChangeRateA4;
	}
	
	   /**
     * 新车购置系数
     */
   private Double nNewPurchaseRate;
    public Double getnNewPurchaseRate() {
		return nNewPurchaseRate;
	}

	public void setnNewPurchaseRate(Double nNewPurchaseRate) {
		this.nNewPurchaseRate = nNewPurchaseRate;
	}
	
   /**
    * cEdrType, cEdrRsnBundleCde and cEdrCtnt are independent Strings; nothing here links them or
    * checks that they are set together.
    */
   private String cEdrType;
   
 
	public String getcEdrType() {
		return cEdrType;
	}

	public void setcEdrType(String cEdrType) {
		this.cEdrType = cEdrType;
	}
   private String cEdrRsnBundleCde;
   
	public String getcEdrRsnBundleCde() {
		return cEdrRsnBundleCde;
	}

	public void setcEdrRsnBundleCde(String cEdrRsnBundleCde) {
		this.cEdrRsnBundleCde = cEdrRsnBundleCde;
	}
	
   private String cEdrCtnt;

	public String getcEdrCtnt() {
		return cEdrCtnt;
	}

	public void setcEdrCtnt(String cEdrCtnt) {
		this.cEdrCtnt = cEdrCtnt;
	}
	
	/**
    * 纯风险保费标记
    */
  private String cPureRiskPremiumFlag;

	/**
	 * The flag is held as a String, so any value can be stored; which values count is decided by
	 * the code that reads it.
	 */
	public String getcPureRiskPremiumFlag() {
		return cPureRiskPremiumFlag;
	}

	public void setcPureRiskPremiumFlag(String cPureRiskPremiumFlag) {
		this.cPureRiskPremiumFlag = cPureRiskPremiumFlag;
	}
	
	/**
    * 期望自主系数
    */
  private Double nHopeAutonomyRate;

	public Double getnHopeAutonomyRate() {
		return nHopeAutonomyRate;
	}

	public void setnHopeAutonomyRate(Double nHopeAutonomyRate) {
		this.nHopeAutonomyRate = nHopeAutonomyRate;
	}
	
	/**
     * 计算方式
     */
   private String cCalcType;

	public String getcCalcType() {
		return cCalcType;
	}

	public void setcCalcType(String cCalcType) {
		this.cCalcType = cCalcType;
	}
	/**
     * 期望系数标记
     */
   private String cHopeRateSection;

	public String getcHopeRateSection() {
		return cHopeRateSection;
	}

	public void setcHopeRateSection(String cHopeRateSection) {
		this.cHopeRateSection = cHopeRateSection;
	}
	/**
	 * 整车重量
	 */
	private Double nCurbWt;
	 /**
	  * Weight is stored as given, with no unit conversion or range check, and stays null until
	  * set.
	  */
	 public Double getnCurbWt() {
			return nCurbWt;
		}
		public void setnCurbWt(Double nCurbWt) {
			this.nCurbWt = nCurbWt;
		}
	 

}
