/*
 * Runs CombAllInfo.queryEntInfo against the local server that StandInSites.start opens and parses
 * the returned string as JSON. The local TianYanCha company page shows its change table only when
 * a company has five changes or fewer, so one test expects the three changes of a branch to come
 * from that page and another expects seven changes, which only the XiZhi change table carries. An
 * unknown name must give just a return code.
 */
package com.calrorix.spider.comb.service;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInSites;

public class CombAllInfoTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandInSites.start();
	}

	@Test
	public void fiveOrFewerChangesComeFromTianYanChasPage() {
		JSONObject obj = JSONObject.fromObject(new CombAllInfo().queryEntInfo("南京途牛金融信息服务有限公司上海分公司"));
		JSONObject entInfo = obj.getJSONObject("entInfo");
		assertEquals("南京途牛金融信息服务有限公司上海分公司", entInfo.getString("entName"));
		assertEquals("周明远", entInfo.getString("entLegalPerson"));
		assertEquals("91310115MA1K300010", entInfo.getString("creditCode"));
		assertEquals("2036-04-11", entInfo.getString("businessTermEnd"));
		assertEquals("在隶属企业经营范围内从事经营活动。", entInfo.getString("businessScope"));
		JSONArray changes = obj.getJSONArray("changes");
		// Three changes is at most five, so the company page holds the table these come from.
		assertEquals(3, changes.size());
		assertEquals("2018-06-15", changes.getJSONObject(1).getString("changeDate"));
		assertEquals("上海市浦东新区世纪大道100号8层", changes.getJSONObject(1).getString("changeAfter"));
		assertEquals("500", obj.getJSONObject("annualReports").getJSONArray("shareholderInfo").getJSONObject(0)
				.getString("liSubConAm"));
	}

	@Test
	public void moreThanFiveChangesComeFromXiZhi() {
		JSONObject obj = JSONObject.fromObject(new CombAllInfo().queryEntInfo("南京途牛金融信息服务有限公司"));
		assertEquals("10000万人民币", obj.getJSONObject("entInfo").getString("entRegistCapital"));
		JSONArray changes = obj.getJSONArray("changes");
		// Seven changes exceed five, so the company page has no change table and all seven rows
		// must come from the XiZhi change table.
		assertEquals(7, changes.size());
		assertEquals("高级管理人员备案", changes.getJSONObject(5).getString("changeItem"));
		assertEquals("王成", changes.getJSONObject(5).getString("changeBefore"));
	}

	@Test
	public void unknownNameGivesReturnCode999() {
		// The whole answer is compared as a string, so any extra key would fail this test.
		assertEquals("{\"returnCode\":\"999\"}", new CombAllInfo().queryEntInfo("不存在的公司"));
	}
}
