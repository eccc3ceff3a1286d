/*
 * Adds an osType string to the fields inherited from ReqParameter.
 */
package com.syvovia.underwriting.model;


public class ReqGetVersion extends ReqParameter {
	private String osType;

	public String getOsType() {
		return osType;
	}

	public void setOsType(String osType) {
		this.osType = osType;
	}
}
