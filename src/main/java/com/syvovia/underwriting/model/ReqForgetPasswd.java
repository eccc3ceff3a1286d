/*
 * Carries four strings, account, phoneNum, oldPasswd and newPasswd, on top of the cmd, index and
 * size inherited from ReqParameter.
 */
package com.syvovia.underwriting.model;


public class ReqForgetPasswd extends ReqParameter {
	private String account;
	private String phoneNum;
	/**
	 * The passwords are held as plain strings, with no masking or clearing here.
	 */
	private String oldPasswd;
	private String newPasswd;

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getOldPasswd() {
		return oldPasswd;
	}

	public void setOldPasswd(String oldPasswd) {
		this.oldPasswd = oldPasswd;
	}

	public String getNewPasswd() {
		return newPasswd;
	}

	public void setNewPasswd(String newPasswd) {
		this.newPasswd = newPasswd;
	}
}
