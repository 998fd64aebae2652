/*
 * Gets a company's change records from one fixed search site over HTTPS. getChangeRecords searches
 * by name, follows only the result whose text equals the name exactly, and turns each row of its
 * change table into a JSON object. queryPage adds fixed browser-like headers plus the given
 * Referer, and all calls share one static client built by HttpClientUtil.
 */
package com.calrorix.spider.xizhi.service;

import com.calrorix.spider.util.HttpClientUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.http.Consts;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class XiZhiService {

	/**
	 * One client for every instance and call, so connections and cookies are shared across
	 * searches.
	 */
	private static CloseableHttpClient httpclient = HttpClientUtil.createSSLClientDefault();

	private static void setRequestHeaderGet(HttpGet httpget) {
		httpget.setHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
		httpget.setHeader("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3");
		httpget.setHeader("Connection", "keep-alive");
		httpget.setHeader("Host", "www.xizhi.com");
		httpget.setHeader("User-Agent",
				"Mozilla/5.0 (Windows NT 6.1; WOW64; rv:41.0) Gecko/20100101 Firefox/41.0");
	}

	private static Document queryPage(String url, String refererUrl) throws IOException {
		HttpGet httpget = new HttpGet(url);
		setRequestHeaderGet(httpget);
		httpget.setHeader("Referer", refererUrl);
		HttpResponse response = httpclient.execute(httpget);
		String ent_str = EntityUtils.toString(response.getEntity(), "UTF-8");
		// No base URI is given, so abs:href would be empty; getChangeRecords therefore prefixes
		// the site address to the raw href itself.
		return Jsoup.parse(ent_str);
	}

	/**
	 * Searches the site for entName and reads the change records of the result whose name equals
	 * entName exactly, as {changeDate, changeItem, changeBefore, changeAfter} items. The array is
	 * empty when no result matches; errors are printed and leave it as far as it got.
	 */
	public JSONArray getChangeRecords(String entName) {
		JSONArray changes = new JSONArray();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("wd", entName));
		try {
			String url = "https://www.xizhi.com/search?"
					+ EntityUtils.toString(new UrlEncodedFormEntity(params, Consts.UTF_8));
			Document doc = queryPage(url, "https://www.xizhi.com/");
			for (Element a_tag : doc.select("div.company-item a.company-name")) {
				// Exact text match, so a longer name that merely contains entName, such as a
				// branch's, is skipped.
				if (!entName.equals(a_tag.text())) {
					continue;
				}
				Document comDoc = queryPage("https://www.xizhi.com" + a_tag.attr("href"), url);
				Elements trs = comDoc.select("table.change-records tbody tr");
				JSONObject item = null;
				// Each row needs four cells; a shorter row throws and the catch keeps the items
				// already added.
				for (int i = 0; i < trs.size(); i++) {
					item = new JSONObject();
					item.put("changeDate", trs.get(i).getElementsByTag("td").get(0).text());
					item.put("changeItem", trs.get(i).getElementsByTag("td").get(1).text());
					item.put("changeBefore", trs.get(i).getElementsByTag("td").get(2).text());
					item.put("changeAfter", trs.get(i).getElementsByTag("td").get(3).text());
					changes.add(item);
				}
				// Only the first exact match is read, even if the search lists the same name
				// again.
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return changes;
	}
}
