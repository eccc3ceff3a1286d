/*
 * Holds a session status string and an Employee on top of what ResParameter carries, as a plain
 * bean with a getter and setter for each.
 */
package com.syvovia.underwriting.result;

import com.syvovia.underwriting.model.*;

public class ReqTest extends ResParameter {
	private String sessionStatus;
	private Employee employee;

	public String getSessionStatus() {
		return sessionStatus;
	}

	public void setSessionStatus(String sessionStatus) {
		this.sessionStatus = sessionStatus;
	}

	public Employee getEmployee() {
		return employee;
	}

	public void setEmployee(Employee employee) {
		this.employee = employee;
	}
}
