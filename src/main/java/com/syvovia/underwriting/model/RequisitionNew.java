/*
 * Holds one underwriting task row as a mutable bean: identifiers, vehicle and owner details,
 * amounts, status, opinion codes and times. Every accessor is a plain pass-through getter or
 * setter with no validation or conversion, so any agreement between fields is left to the code
 * that fills the object. Only publicSigns has an initializer, the String "1"; every other field
 * starts null. Unlike RequisitionDetail, this class does not implement Serializable.
 */
package com.syvovia.underwriting.model;

public class RequisitionNew {

    /**
     * 投保请求书号
     */
    private String requisitionFlag; // 投保单号

    /**
     * 交强险、商业险、双证标识字段
     */
    private String policyType;
    /**
     * 车辆类型
     */
    private String vhlType;
    /**
     * 核保师可识别级别
     */
    private String undrLevel;
    /**
     * 核保师可识别级别 中文汉字输出
     */
    private String undrLevelName;
    /**
     * 车牌号/车架号
     */
    private String cplateNo;
    /**
     * 车型描述
     */
    private String cmodelNme;
    /**
     * 所属机构
     */
    private String cdptCde;

    /**
     * 车主姓名
     */
    private String cownerNme;
    /**
     * 保险金额
     */
    private Double namt;

    /**
     * 保费
     */
    private Double nprm;

    /**
     * 核心返回的条线状态
     */
    private String status;
    /**
     * 交强标准时间为 非空 则为交商险待核保
     * 商业标准时间为非空 则为商业险待核保
     */
    private String tinsrncBgnTm;
    /**
     * 交强标准时间为 非空 则为交商险待核保
     * 商业标准时间为非空 则为商业险待核保
     */
    private String tinsrncEndTm;
    /**
     * 产品名称 
     */
    private String cprodName;
    /**
     * 核保信息 
     */
    private String underwritingMsg;
    
    /*意见码*/
	private String cundrMrk;

	/*意见类型*/
	private String cundrOpn;

	/**
	 * 出单机构
	 */
	private String subCdptCde;
	/**
	 * tappTm and cappTyp are plain Strings with no existing comment; tappTm, like the other time
	 * fields, is stored unparsed.
	 */
	private String tappTm;
	private String cappTyp;
	/**
	 * A Long wrapper, not long, so a row without a task keeps null rather than 0; unboxing it into
	 * a primitive throws NullPointerException while it is null.
	 */
	private Long taskId;

	/**
	 * 处理时刻
	 */
	private String actionTm;
	/**
	 * 是否公营业务 
	 */
	private String publicSigns="1";//默认是非公营
	
	 /**
     * 订单号
     */
    private String orderId; 
	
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
	public Long getTaskId() {
		return taskId;
	}
	public void setTaskId(Long taskId) {
		this.taskId = taskId;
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
	/**
	 * Overwrites the "1" default. Passing null leaves the field null, and later readers then no
	 * longer get the default.
	 */
	public void setPublicSigns(String publicSigns) {
		this.publicSigns = publicSigns;
	}


    public String getOrderId() {
        return orderId;
    }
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

    /**
     * namt and nprm are wrapper Doubles in which null means not supplied; any arithmetic on them
     * needs a null guard.
     */
    public Double getNamt() {
        return namt;
    }

    public void setNamt(Double namt) {
        this.namt = namt;
    }

    public String getCplateNo() {
        return cplateNo;
    }

    /**
     * Stores the string as given, without trimming or case change, so two values that differ only
     * in spacing stay distinct.
     */
    public void setCplateNo(String cplateNo) {
        this.cplateNo = cplateNo;

    }

    public String getCmodelNme() {
        return cmodelNme;
    }

    public void setCmodelNme(String cmodelNme) {
        this.cmodelNme = cmodelNme;
    }

    /**
     * Nothing in this class works out a state from the two insurance time fields; any non-empty
     * test belongs to the caller.
     */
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

	/**
	 * cundrMrk and cundrOpn share names with UndrOpn's fields, but this row holds a single pair,
	 * not a list of opinions.
	 */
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
}
