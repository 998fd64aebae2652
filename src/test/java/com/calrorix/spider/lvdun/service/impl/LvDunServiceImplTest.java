/*
 * Walks the whole LvDunServiceImpl call chain against the local server, whose "localhost" pages
 * are reached on port 80. The search result list is read first, then queryComCredit fills the
 * section links, and only after that can basic info, shareholders with their contributions and
 * changes be read. The local search keeps every record whose name contains the key, so the list
 * can hold more than the exact name.
 */
package com.calrorix.spider.lvdun.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calrorix.spider.lvdun.entity.ChangeInfo;
import com.calrorix.spider.lvdun.entity.Company;
import com.calrorix.spider.lvdun.entity.CompanyBasicInfo;
import com.calrorix.spider.lvdun.entity.ShareholderContributionInfo;
import com.calrorix.spider.lvdun.entity.ShareholderInfo;
import com.calrorix.spider.lvdun.service.LvDunService;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInSites;

public class LvDunServiceImplTest {

	private final LvDunService service = new LvDunServiceImpl();

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandInSites.start();
	}

	@Test
	public void listsCompaniesAndReadsOneOfThem() {
		List<Company> list = service.queryComList("南京途牛金融信息服务有限公司", "localhost");
		// Two results because a longer name containing the key also matches the search.
		assertEquals(2, list.size());
		Company com = list.get(1);
		assertEquals("南京途牛金融信息服务有限公司", com.getComName());
		assertEquals("localhost", com.getHost());
		assertTrue(com.getReferUrl().startsWith("http://localhost/search?"));

		// Must come before the calls below, since it sets the basic, shareholder and change URLs
		// they fetch.
		service.queryComCredit(com);
		assertEquals("互联网和相关服务", com.getIndustryOwned());
		assertEquals("10000万人民币", com.getRegisteredCapital());

		CompanyBasicInfo basic = service.queryComBasicInfo(com);
		assertEquals("91320100MA1MXXXX01", basic.getSocialCreditCode());
		assertEquals("320102000000001", basic.getRegistorNo());
		assertEquals("南京市玄武区玄武大道699-32号", basic.getComAddress());
		assertEquals("2045-06-29", basic.getBizEnd());

		List<ShareholderInfo> shareholders = service.queryShareholderInfo(com);
		assertEquals(3, shareholders.size());
		ShareholderInfo second = shareholders.get(1);
		assertEquals("自然人股东", second.getShareholderType());
		assertEquals("严海峰", second.getShareholderName());
		// Two contribution rows from the second shareholder's own detail page, reached through the
		// relative link in its name cell.
		assertEquals(2, second.getShareholderContributionInfo().size());
		ShareholderContributionInfo contribution = second.getShareholderContributionInfo().get(1);
		assertEquals("严海峰", contribution.getShareholderName());
		assertEquals("500", contribution.getSubscribed_capital_contribution());
		assertEquals("知识产权", contribution.getSubscribed_investment_methods());
		// Paid-in amount is column 5, after the paid-in form, so this also checks the column
		// order.
		assertEquals("0", contribution.getPaid_in_contribution());

		List<ChangeInfo> changes = service.queryChangeInfo(com);
		// All seven changes sit in one table on one page, with no paging.
		assertEquals(7, changes.size());
		assertEquals("注册资本变更", changes.get(1).getChangeItem());
		assertEquals("10000万人民币", changes.get(1).getChangeAfter());
	}

	@Test
	public void unknownNameGivesAnEmptyList() {
		// No record contains this name, so the result list has no links and nothing is added.
		assertTrue(service.queryComList("不存在的公司", "localhost").isEmpty());
	}
}
