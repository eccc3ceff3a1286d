/*
 * Extends ResParameter with one Requisition field; both accessors pass the same reference through
 * without copying, and the field starts null.
 */
package com.syvovia.underwriting.model;

/**
 * 查看核保任务处理结果，从手机端核保确认提交核心后的同步返回报文解释类
 * 
 */
public class ResUnderwritingHandle extends ResParameter {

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
