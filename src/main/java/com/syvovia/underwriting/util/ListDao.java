/*
 * Keeps a fixed table of branch names grouped under an initial letter and answers which names of
 * one group are not yet in a given list. The static block fills the table when the class loads;
 * addData clears and rebuilds it, so calling it again restores the same contents. getData reads
 * one group and filters it against the caller's list.
 */
package com.syvovia.underwriting.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListDao  {
	
	//按首字母分组的分公司
	public static HashMap<String, ArrayList<String>> companys = new HashMap<String, ArrayList<String>>();
	
	static {
		addData();
	}
	
	public static void addData(){
		companys.clear();
		
		// A new list is created for every letter so that no two keys share one list.
		ArrayList<String> company = new ArrayList<String>();
		company.add("北京分公司");
		companys.put("B", company);
		company = new ArrayList<String>();
		company.add("重庆分公司");
		companys.put("C", company);
		company = new ArrayList<String>();
		company.add("大连分公司");
		companys.put("D", company);
		company = new ArrayList<String>();
		company.add("广东分公司");
		company.add("甘肃分公司");
		companys.put("G", company);
		company = new ArrayList<String>();
		company.add("河南分公司");
		company.add("湖北分公司");
		company.add("河北分公司");
		companys.put("H", company);
		company = new ArrayList<String>();
		company.add("江苏分公司");
		company.add("江西分公司");
		companys.put("J", company);
		company = new ArrayList<String>();
		company.add("辽宁分公司");
		companys.put("L", company);
		company = new ArrayList<String>();
		company.add("宁波分公司");
		company.add("内蒙古分公司");
		companys.put("N", company);
		company = new ArrayList<String>();
		company.add("青岛分公司");
		companys.put("Q", company);
		company = new ArrayList<String>();
		company.add("陕西分公司");
		company.add("四川分公司");
		company.add("深圳分公司");
		company.add("山东分公司");
		company.add("山西分公司");
		company.add("上海分公司");	
		companys.put("S", company);
		company = new ArrayList<String>();
		company.add("新疆分公司");
		companys.put("X", company);
		company = new ArrayList<String>();
		company.add("云南分公司");
		company.add("示例保险航保中心");
		company.add("示例保险总公司");
		companys.put("Y", company);
		company = new ArrayList<String>();
		company.add("浙江分公司");
		company.add("总公司营业部");
		companys.put("Z", company);
	}
	
	//返回该字母下尚未出现在 headData 中的分公司
	public static List<String> getData(String key,List<String> headData){
		// key must be one of the letters put by addData; any other key gets null from the map.
		ArrayList<String> data = companys.get(key);
		List<String> data_two_tmp = new ArrayList<String>();
		boolean flag = false;
		// Keeps the table's order and drops exact string matches; for key "G" and headData holding
		// "甘肃分公司", the result is just "广东分公司".
		for(int i=0; i<data.size(); i++){
			flag = false;
			for(int j=0; j<headData.size(); j++){
				if(data.get(i).equals(headData.get(j))){
					flag = true;
					break;
				}
			}
			if(!flag){
				data_two_tmp.add(data.get(i));
			}
		}
		return data_two_tmp;
	}
	
}
