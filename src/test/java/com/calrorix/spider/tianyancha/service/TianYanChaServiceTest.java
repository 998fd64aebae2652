package com.calrorix.spider.tianyancha.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInSites;

public class TianYanChaServiceTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandInSites.start();
	}

	/**
	 * The search answers only after sign-in, and lists the branch before the company of exactly
	 * that name.
	 */
	@Test
	public void signsInThenPicksTheExactNameAmongSeveralResults() {
		JSONObject obj = new TianYanChaService().getEntData("南京途牛金融信息服务有限公司");
		JSONObject entInfo = obj.getJSONObject("entInfo");
		assertEquals("南京途牛金融信息服务有限公司", entInfo.getString("entName"));
		assertEquals("91320100MA1MXXXX01", entInfo.getString("creditCode"));
		assertEquals("025-80000001", entInfo.getString("entPhone"));
		assertEquals("南京市玄武区市场监督管理局", entInfo.getString("registAuthority"));
		assertFalse("more than five changes are not read from the page", obj.has("changes"));
		JSONArray shareholders = obj.getJSONObject("annualReports").getJSONArray("shareholderInfo");
		assertEquals(6, shareholders.size());
		assertEquals("严海峰", shareholders.getJSONObject(3).getString("shareholder"));
		assertEquals("知识产权", shareholders.getJSONObject(3).getString("subConFormName"));
	}

	/** A base info without a legal-person link still gives the rest of the detail. */
	@Test
	public void detailWithoutLegalPersonLink() {
		JSONObject entInfo = new TianYanChaService().getEntData("苏州禾木信息技术有限公司").getJSONObject("entInfo");
		assertFalse(entInfo.has("entLegalPerson"));
		assertEquals("91320594MA1W000011", entInfo.getString("creditCode"));
	}

	/** A sign-in that fails in transport is tried once, and the search ends with returnCode 999. */
	@Test(timeout = 10000)
	public void failedSignInEndsTheSearch() {
		System.setProperty("standins.signInDown", "true");
		try {
			assertEquals("999", new TianYanChaService().getEntData("南京途牛金融信息服务有限公司").getString("returnCode"));
		} finally {
			System.clearProperty("standins.signInDown");
		}
	}
}
