/*
 * Response carrying a list of Requisition on top of resultStatus and resultMsg; the list is null
 * until set.
 */
package com.syvovia.underwriting.result;

import com.syvovia.underwriting.model.*;
import java.util.List;

public class ReqQiangdan extends ResParameter {
	private List<Requisition> requisitionList;

	public List<Requisition> getRequisitionList() {
		return requisitionList;
	}

	public void setRequisitionList(List<Requisition> requisitionList) {
		this.requisitionList = requisitionList;
	}
}
