/*
 * Response carrying one Requisition on top of resultStatus and resultMsg; implementing
 * Serializable repeats what ResParameter already declares.
 */
package com.syvovia.underwriting.result;

import com.syvovia.underwriting.model.*;
import java.io.Serializable;

public class ReqDetail extends ResParameter implements Serializable {
	private Requisition requisition;

	public Requisition getRequisition() {
		return requisition;
	}

	public void setRequisition(Requisition requisition) {
		this.requisition = requisition;
	}
}
