/*
 * Generic result holder with a success flag, an error string and an untyped payload that callers
 * must cast; result is false until set.
 */
package com.syvovia.underwriting.response;


public class Res {
	private boolean result;
	private String error;
	private Object payload;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public Object getPayload() {
		return payload;
	}

	public void setPayload(Object payload) {
		this.payload = payload;
	}
}
