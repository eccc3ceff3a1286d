package com.syvovia.underwriting.model;

/**
 * 暂存列表请求: the same fields as the pending-list request (unset ones are not sent).
 */
public class ReqMyRequisitionList extends ReqListRequisition {
}
