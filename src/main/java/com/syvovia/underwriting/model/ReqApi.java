/*
 * Extends ReqMdr with three string fields, six Long fields and a Boolean. The Longs start at zero
 * and the Boolean at true, so an object never filled in reports zeros and true rather than nulls.
 */
package com.syvovia.underwriting.model;

public class ReqApi extends ReqMdr {

	private String agreeOrRefus;

	private String status;

	private String api_name;

	/**
	 * Starts at 0L rather than null, but every setter accepts null. Code reading t1 through t4
	 * must still handle null if a caller cleared them.
	 */
	private Long t1 = 0L;

	private Long t2 = 0L;

	private Long t3 = 0L;

	private Long t4 = 0L;

	/**
	 * Like rsize, defaults to zero, so an unset size and a real size of zero look the same.
	 */
	private Long tsize = 0L;

	private Long rsize = 0L;

	/**
	 * Defaults to true, so it reads true unless a caller sets otherwise.
	 */
	private Boolean result = true;

	public String getAgreeOrRefus() {
		return agreeOrRefus;
	}

	public void setAgreeOrRefus(String agreeOrRefus) {
		this.agreeOrRefus = agreeOrRefus;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getApi_name() {
		return api_name;
	}

	public void setApi_name(String api_name) {
		this.api_name = api_name;
	}

	public Long getT1() {
		return t1;
	}

	public void setT1(Long t1) {
		this.t1 = t1;
	}

	public Long getT2() {
		return t2;
	}

	public void setT2(Long t2) {
		this.t2 = t2;
	}

	public Long getT3() {
		return t3;
	}

	public void setT3(Long t3) {
		this.t3 = t3;
	}

	public Long getT4() {
		return t4;
	}

	public void setT4(Long t4) {
		this.t4 = t4;
	}

	public Long getTsize() {
		return tsize;
	}

	public void setTsize(Long tsize) {
		this.tsize = tsize;
	}

	public Long getRsize() {
		return rsize;
	}

	public void setRsize(Long rsize) {
		this.rsize = rsize;
	}

	public Boolean getResult() {
		return result;
	}

	public void setResult(Boolean result) {
		this.result = result;
	}

}
