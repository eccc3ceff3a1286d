package com.syvovia.underwriting.model;

import java.util.List;

/**
 * 获取当前的活动用户信息
 * 
 */
public class ResActiveUser {

    /**
     * 用户在线信息计数。
     */
    private List<ActiveUser> counts;

    /**
     * 当前用户在线
     */
    private Long cur_online_user;

    /**
     * 上一统计窗口内用户的活跃情况
     */
    private Long prev_active_user;
}
