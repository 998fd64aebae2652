package com.calrorix.spider.gsxt.service;

import net.sf.json.JSONObject;

public interface BusinessInfoService {
	
	
	/**
	 * Returns a JSONObject for the given entName, while queryComBasicInfo returns a string.
	 */
	public JSONObject testInterface(String entName);
	
		
	
	/**
	 * 根据企业的名称、注册号或者信用代码，获取该公司的基本信息。
	 * <br>接口支持输入关键字进行无差别查询，但是输入关键字不同，结果数量不同
	 * <br>如果用户的输入为企业名称，可以输入企业、现用名、曾用名、英文名进行搜索
	 * <br>如果用户输入注册号：输入注册号、统一社会信用代码、组织机构代码
	 * <br>注意：输入公司名称字段较少，或者输入注册号，可能有多组结果
	 * 
	 * @param entName		企业名称、注册号或者信用代码
	 * @return	json
	 */
	public String queryComBasicInfo(String entName);
}
