/*
 * Holds two strings, cmd and datetime; it does not extend ReqParameter, so it has no index or
 * size.
 */
package com.syvovia.underwriting.model;


public class ReqMdr {
	private String cmd;
	private String datetime;

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
}
