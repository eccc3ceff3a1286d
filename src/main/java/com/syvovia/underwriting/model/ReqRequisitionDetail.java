/*
 * Adds account, queryType and orderId strings and a RequisitionNew object to the fields inherited
 * from ReqParameter.
 */
package com.syvovia.underwriting.model;


public class ReqRequisitionDetail extends ReqParameter {
	private String account;
	private String queryType;
	private String orderId;
	/**
	 * The RequisitionNew is kept by reference, so changes made to it after setRequisition show up
	 * in this request.
	 */
	private RequisitionNew requisition;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public RequisitionNew getRequisition() {
		return requisition;
	}

	public void setRequisition(RequisitionNew requisition) {
		this.requisition = requisition;
	}
}
