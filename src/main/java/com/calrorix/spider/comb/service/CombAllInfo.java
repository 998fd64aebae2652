package com.calrorix.spider.comb.service;

import com.calrorix.spider.tianyancha.service.TianYanChaService;
import com.calrorix.spider.xizhi.service.XiZhiService;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class CombAllInfo {

	/**
	 * Returns the TianYanCha result as JSON text. If getEntData returns null, the has check below
	 * throws NullPointerException, since nothing guards it.
	 */
	private static String getAllData(String entName) 
	{
		TianYanChaService query = new TianYanChaService();
		JSONObject obj = query.getEntData(entName);
		// Fall back to XiZhi for change records when the result has neither an error code nor changes
		if (!obj.has("returnCode") && !obj.has("changes")) {
			XiZhiService service = new XiZhiService();
			JSONArray changes = service.getChangeRecords(entName);
			obj.put("changes", changes); 
		}
		
		return obj.toString();
		
	}

	
	public String queryEntInfo(String entName)
	{
		return getAllData(entName);
	}

	public static void main(String[] args) {
		String result = getAllData("南京途牛金融信息服务有限公司");
		System.out.println(result);
	}

}
