/*
 * Feeds GSXT company addresses on the local server to BusinessInfoServiceImpl and checks the
 * parsed license, change, shareholder and annual-report data. The local company page lists its
 * license fields as dl entries, thirteen when the record has a registered capital and twelve when
 * it has none, and in the twelve-field order the establishment date comes after the registration
 * authority. Change and contribution rows come back from rowsPage sliced by the form's start and
 * length, so reading all of them takes more than one request.
 */
package com.calrorix.spider.gsxt.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInSites;

public class BusinessInfoServiceImplTest {

	private final BusinessInfoServiceImpl service = new BusinessInfoServiceImpl();

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandInSites.start();
	}

	/** 13 dl fields, and change and shareholder records spread over two pages each. */
	@Test
	public void readsEveryPageOfACompany() {
		JSONObject obj = JSONObject.fromObject(service.queryComBasicInfo("http://www.gsxt.gov.cn/corp/tn01.html"));
		JSONObject license = obj.getJSONObject("businessLicenseInfo");
		assertEquals("91320100MA1MXXXX01", license.getString("socialCreditCode"));
		assertEquals("10000万人民币", license.getString("registeredCapital"));
		assertEquals("2015-06-30", license.getString("establishmentDate"));
		assertEquals("存续", license.getString("registorStatus"));
		assertEquals("金融信息服务；投资咨询；企业管理咨询；计算机软件开发。", license.getString("scope"));

		JSONArray alertInfo = obj.getJSONArray("alertInfo");
		// Seven rows in pages: with a length of 5, start 0 returns rows 0 to 4, start 5 returns
		// rows 5 and 6, and totalPage is (7 + 5 - 1) / 5 = 2.
		assertEquals(7, alertInfo.size());
		JSONObject last = alertInfo.getJSONObject(6);
		assertEquals("2020-11-02", last.getString("altDate"));
		assertEquals("经营范围变更", last.getString("altItem"));
		assertEquals("金融信息服务；投资咨询", last.getString("altBefore"));

		JSONArray shareholders = obj.getJSONArray("shareholderInfoJson");
		assertEquals(6, shareholders.size());
		JSONObject sixth = shareholders.getJSONObject(5);
		assertEquals("南京紫金创业投资有限公司", sixth.getString("invName"));
		assertEquals("2018-05-02", sixth.getString("acConDate"));
		JSONObject unpaid = shareholders.getJSONObject(3);
		assertEquals("2016-07-05", unpaid.getString("subConDate"));
		// An empty paid date is sent as JSON null by millis, and the service must then leave the
		// key out.
		assertFalse("a null date gives no key", unpaid.has("acConDate"));

		JSONObject report = obj.getJSONObject("cheYearBasicInfo");
		// The year comes from the list that /corp/reports/ returns for the company; its report
		// pages are then fetched by anCheId.
		assertEquals("2018", report.getString("anCheYear"));
		assertEquals("120", report.getString("empNum"));
	}

	@Test
	public void twelveFieldLayoutHasNoCapitalAndLaterEstablishmentDate() {
		// In the twelve-field layout registeredCapital is missing, so every later field sits one
		// place earlier than in the thirteen-field one.
		JSONObject license = service.testInterface("http://www.gsxt.gov.cn/corp/qh01.html").getJSONObject("businessLicenseInfo");
		assertFalse(license.has("registeredCapital"));
		assertEquals("2014-03-18", license.getString("bizFrom"));
		assertEquals("长期", license.getString("bizEnd"));
		assertEquals("南京市江宁区市场监督管理局", license.getString("registrationAuthority"));
		assertEquals("2014-03-18", license.getString("establishmentDate"));
		assertEquals("2021-05-06", license.getString("approvalDate"));
		assertEquals("组织成员种植、销售蔬菜和水果。", license.getString("scope"));
	}

	@Test
	public void nonOkAnswerGivesEmptyJson() {
		// An unknown company id makes the local server answer 404; both entry points must then
		// give empty results rather than fail.
		assertEquals("{}", service.queryComBasicInfo("http://www.gsxt.gov.cn/corp/nosuch.html"));
		assertEquals(0, service.testInterface("http://www.gsxt.gov.cn/corp/nosuch.html").size());
	}
}
