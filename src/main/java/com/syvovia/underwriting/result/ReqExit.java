/*
 * Response with no fields beyond the resultStatus and resultMsg of ResParameter.
 */
package com.syvovia.underwriting.result;

import com.syvovia.underwriting.model.ResParameter;

public class ReqExit extends ResParameter {
}
