package com.syvovia.underwriting.model;

/**
 * 忘记密码接口 返回报文解释类
 * 
 */
public class ResForgetPasswd extends ResParameter {

}
