package com.syvovia.underwriting.model;

/**
 * 用户登出接口 返回报文解释类
 * 
 */
public class ResLogout extends ResParameter {

}
