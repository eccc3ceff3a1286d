/*
 * Adds a single Requisition to the ResParameter fields; the getter returns that same object, which
 * stays null until setRequisition.
 */
package com.syvovia.underwriting.model;

/**
 * 投保单详情返回的报文解释类
 * 
 */
public class ResRequisitionDetail extends ResParameter {

    /**
     * 投保请求书
     */
    private Requisition requisition;

    public Requisition getRequisition() {
        return requisition;
    }

    public void setRequisition(Requisition requisition) {
        this.requisition = requisition;
    }

}
