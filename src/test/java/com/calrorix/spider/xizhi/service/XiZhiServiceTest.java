/*
 * Checks XiZhiService.getChangeRecords against the local XiZhi pages: the exact name must be
 * picked among several matching search results and all its change rows read, in table order.
 */
package com.calrorix.spider.xizhi.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.StandInSites;

public class XiZhiServiceTest {

	@BeforeClass
	public static void startStandIns() throws Exception {
		StandInSites.start();
	}

	@Test
	public void changeRecordsOfTheExactNameAmongSeveralResults() {
		JSONArray changes = new XiZhiService().getChangeRecords("南京途牛金融信息服务有限公司");
		// Seven rows, all from the one change table of the exact-name result.
		assertEquals(7, changes.size());
		JSONObject first = changes.getJSONObject(0);
		assertEquals("2015-09-10", first.getString("changeDate"));
		assertEquals("投资人变更", first.getString("changeItem"));
		assertEquals("南京途牛科技有限公司", first.getString("changeBefore"));
		assertEquals("南京途牛投资管理有限公司", first.getString("changeAfter"));
	}

	@Test
	public void unknownNameGivesAnEmptyArray() {
		// No search result at all leaves the JSON array empty rather than raising an error.
		assertTrue(new XiZhiService().getChangeRecords("不存在的公司").isEmpty());
	}
}
