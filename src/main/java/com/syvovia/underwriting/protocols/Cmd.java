package com.syvovia.underwriting.protocols;

/**
 * Command names for server requests; callers pass toString(), so Cmd.ReportStaytime is sent as
 * "ReportStaytime".
 */
public enum Cmd {
	CheckAccount,
	Login,
	ForgetPasswd,
	ModifyPasswd,
	OnOffWork,
	ListRequisition,
	RequisitionDetail,
	MyRequisitionList,
	ImageInfoList,
	UnderwritingHandle,
	RelieveReceive,
	HistoryRequisitionList,
	SearchRequisitionStatus,
	Logout,
	GetVersion,
	ReportApi,
	ReportInvoke,
	ReportKeepAlive,
	ReportRuntime,
	ReportStartup,
	ReportStaytime,
}
