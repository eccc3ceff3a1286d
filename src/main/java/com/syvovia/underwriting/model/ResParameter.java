/*
 * Serializable base of the response classes, holding a resultStatus and a resultMsg string;
 * subclasses add their own payload fields.
 */
package com.syvovia.underwriting.model;

import java.io.Serializable;

public class ResParameter implements Serializable {
	private String resultStatus;
	private String resultMsg;

	public String getResultStatus() {
		return resultStatus;
	}

	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}

	public String getResultMsg() {
		return resultMsg;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
}
