/*
 * Serializable holder for an employee's name, mobile number and two lists of EmpDptVO and
 * UndrLvlVO records; the setters keep the given lists, not copies.
 */
package com.syvovia.underwriting.model;

import java.util.List;
import java.io.Serializable;

public class Employee implements Serializable {
	private String name;
	private String mobile;
	/**
	 * Both lists stay null until set, so callers must allow for null.
	 */
	private List<EmpDptVO> empDptVOList;
	private List<UndrLvlVO> undrLvlVOList;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public List<EmpDptVO> getEmpDptVOList() {
		return empDptVOList;
	}

	public void setEmpDptVOList(List<EmpDptVO> empDptVOList) {
		this.empDptVOList = empDptVOList;
	}

	public List<UndrLvlVO> getUndrLvlVOList() {
		return undrLvlVOList;
	}

	public void setUndrLvlVOList(List<UndrLvlVO> undrLvlVOList) {
		this.undrLvlVOList = undrLvlVOList;
	}
}
