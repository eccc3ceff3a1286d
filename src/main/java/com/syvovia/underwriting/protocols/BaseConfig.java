/*
 * Holds process-wide static settings: two fixed failure messages that BasicController puts into a
 * BasePacket, mutable user and device fields, and fixed service endpoints. BasePacket's
 * constructor copies account, udid, ostype, osmodel, osversion and appversion into each new
 * request. These fields must therefore be assigned before a packet is built, and later changes do
 * not reach packets already made.
 */
package com.syvovia.underwriting.protocols;

public abstract class BaseConfig {
	public static final String action_error_null="请求失败，未找到您的请求!";
	public static final String action_error_other="账号验证失败。";
	public static  String account="";
	public static  String password="";
	public static  String name="";
	public static  String phone="";
	public static  String ostype="android";
	public static  String osmodel;
	public static  String osversion;
	public static  String udid;
	public static  String postion;
	public static  String appversion;
	public static  String RegistrationID;
	public static  String REQUISITION_FLAG;
	public static  String isReinSure;
	public static  int height;
	public static  int width;
	public static  String NEWWEB_SERVICE = "newWebService";
	public static final String NCUrl = "https://service.example:6918/mamApp/mdr"; // 模块监控埋点接口
	public static final String TJUrl = "https://service.example:6918/UnderwritingApp/mdrback/ymunderstat2?account=";
	public static final String SXUrl = "https://service.example:6918/UnderwritingApp/mdrback/detailunderstat2?account=";
	public static final String DBUrl = "https://service.example:6918/UnderwritingApp/user";
	public static final String QDUrl = "https://service.example:6918/UnderwritingApp/underwriting";
}
