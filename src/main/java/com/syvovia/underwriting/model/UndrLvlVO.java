/*
 * Serializable record of one underwriter level entry: department, product, level code and name, a
 * second level code in levelCde_New, and a selection flag, each behind pass-through accessors.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

/**
 * 核保师汇总信息
 * 
 */
public class UndrLvlVO implements Serializable {

    /**
     * 新增核保级别字段
     */
    private String levelCde_New;

    /**
     * The property name levelCde_New includes the underscore as written. It is separate from
     * levelCde, and nothing here keeps the two in step.
     */
    public String getLevelCde_New() {
		return levelCde_New;
	}
	public void setLevelCde_New(String levelCde_New) {
		this.levelCde_New = levelCde_New;
	}

	/**
     * 部门代码
     */
    private String dptCde;

    /**
     * 险种
     */
    private String prodCde;

    /**
     * 处理级别
     */
    private String levelCde;

    /**
     * 级别名称
     */
    private String levelName;

    /**
     * 是否选定
     */
    private Boolean isSelecp = false;

    public String getDptCde() {
        return dptCde;
    }

    public void setDptCde(String dptCde) {
        this.dptCde = dptCde;
    }

    public String getProdCde() {
        return prodCde;
    }

    public void setProdCde(String prodCde) {
        this.prodCde = prodCde;
    }

    public String getLevelCde() {
        return levelCde;
    }

    public void setLevelCde(String levelCde) {
        this.levelCde = levelCde;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

	/**
	 * Starts as Boolean false, so a new object reports false, not null; setIsSelecp(null) replaces
	 * that with null, and unboxing it in a condition throws.
	 */
	public Boolean getIsSelecp() {
		return isSelecp;
	}

	public void setIsSelecp(Boolean isSelecp) {
		this.isSelecp = isSelecp;
	}
}
