/*
 * Adds four strings, account, orderId, taskId and cundrOpn, to the cmd, index and size inherited
 * from ReqParameter.
 */
package com.syvovia.underwriting.model;


public class ReqRelieveReceive extends ReqParameter {
	private String account;
	/**
	 * orderId and taskId are strings, not numbers, so they are passed on without any parsing or
	 * range check.
	 */
	private String orderId;
	private String taskId;
	private String cundrOpn;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getCundrOpn() {
		return cundrOpn;
	}

	public void setCundrOpn(String cundrOpn) {
		this.cundrOpn = cundrOpn;
	}
}
