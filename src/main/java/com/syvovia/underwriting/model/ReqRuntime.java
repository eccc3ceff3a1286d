/*
 * Extends ReqMdr with one Integer field that starts at 0 rather than null.
 */
package com.syvovia.underwriting.model;

public class ReqRuntime extends ReqMdr {
	private Integer runtime = 0;

	public Integer getRuntime() {
		return runtime;
	}

	public void setRuntime(Integer runtime) {
		this.runtime = runtime;
	}

}
