/*
 * Response model that adds one Requisition, null until set, to the fields ResParameter already
 * carries.
 */
package com.syvovia.underwriting.model;

public class ResRelieveReceive extends ResParameter {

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
