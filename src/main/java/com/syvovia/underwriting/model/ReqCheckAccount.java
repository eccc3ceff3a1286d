/*
 * Adds an account string to the fields inherited from ReqParameter.
 */
package com.syvovia.underwriting.model;


public class ReqCheckAccount extends ReqParameter {
	private String account;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}
}
