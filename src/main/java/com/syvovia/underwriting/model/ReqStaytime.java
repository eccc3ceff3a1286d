/*
 * Extends ReqMdr with three string fields and an Integer, each exposed through a plain getter and
 * setter.
 */
package com.syvovia.underwriting.model;

public class ReqStaytime extends ReqMdr {
	private String page_name;
	private String page_type;
	private String vehicle_model;
	/**
	 * Defaults to 0, so an unset value reads as 0, but setRuntime(null) still stores null.
	 */
	private Integer runtime = 0;

	public String getPage_name() {
		return page_name;
	}

	public void setPage_name(String page_name) {
		this.page_name = page_name;
	}

	public Integer getRuntime() {
		return runtime;
	}

	public void setRuntime(Integer runtime) {
		this.runtime = runtime;
	}

	public String getVehicle_model() {
		return vehicle_model;
	}

	public void setVehicle_model(String vehicle_model) {
		this.vehicle_model = vehicle_model;
	}

	public String getPage_type() {
		return page_type;
	}

	public void setPage_type(String page_type) {
		this.page_type = page_type;
	}

}
