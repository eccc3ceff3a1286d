/*
 * Base of the request classes, with a cmd string and two Integer fields, index and size; being
 * Integer rather than int, they stay null until set.
 */
package com.syvovia.underwriting.model;


public class ReqParameter {
	private String cmd;
	private Integer index;
	private Integer size;

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public Integer getIndex() {
		return index;
	}

	public void setIndex(Integer index) {
		this.index = index;
	}

	public Integer getSize() {
		return size;
	}

	public void setSize(Integer size) {
		this.size = size;
	}
}
