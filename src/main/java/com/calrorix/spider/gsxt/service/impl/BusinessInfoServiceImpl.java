/*
 * Scrapes one company's record from a business-registry site and returns it as a single JSON
 * string. The company's detail page is fetched and parsed with Jsoup: licence fields come from its
 * HTML, and the endpoint paths for further requests come from inline script variables. Those
 * endpoints are then called in a fixed order: paged change records, the annual-report list, the
 * latest report's page, its URL list, its paged shareholder contributions, and its basic info. The
 * order matters because each later URL comes from an earlier response. Every request goes through
 * one static HTTP client. A failure at any step is printed, and the JSON built up to that point is
 * returned.
 */
package com.calrorix.spider.gsxt.service.impl;

import com.calrorix.spider.gsxt.service.BusinessInfoService;
import com.calrorix.spider.util.HttpClientUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BusinessInfoServiceImpl implements BusinessInfoService {

	/**
	 * Static, so one client is shared by every instance of this class and by every request made in
	 * it.
	 */
	private static CloseableHttpClient httpclient = HttpClientUtil.createSSLClientDefault();

	/**
	 * Browser-style headers for HTML page requests; each caller sets Referer separately because it
	 * differs per request.
	 */
	private static void setRequestHeaderGet(HttpGet httpget) {
		httpget.setHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
		httpget.setHeader("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3");
		httpget.setHeader("Connection", "keep-alive");
		httpget.setHeader("Host", "www.gsxt.gov.cn");
		httpget.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:41.0) Gecko/20100101 Firefox/41.0");
	}

	/**
	 * Headers for the JSON endpoints: a form-encoded body, a JSON Accept header, and
	 * X-Requested-With so the request looks like a page script's call rather than a navigation.
	 */
	private static void setRequestHeaderPost(HttpPost httppost) {
		httppost.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:41.0) Gecko/20100101 Firefox/41.0");
		httppost.setHeader("Host", "www.gsxt.gov.cn");
		httppost.setHeader("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		httppost.setHeader("Connection", "keep-alive");
		httppost.setHeader("Cache-Control", "no-cache");
		httppost.setHeader("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3");
		httppost.setHeader("Accept-Encoding", "gzip, deflate");
		httppost.setHeader("Accept", "application/json, text/javascript, */*; q=0.01");
		httppost.setHeader("Pragma", "no-cache");
		httppost.setHeader("X-Requested-With", "XMLHttpRequest");
	}

	/**
	 * Result keys are businessLicenseInfo, alertInfo, shareholderInfoJson and cheYearBasicInfo,
	 * added in that order. An exception thrown partway stops the chain, and only the keys put so
	 * far are returned. A non-200 status yields "{}".
	 */
	@Override
	public String queryComBasicInfo(String url) {
		HttpResponse response = null;
		JSONObject basicPageJson = new JSONObject();
		try {
			HttpGet httpget = new HttpGet(url);
			setRequestHeaderGet(httpget);
			httpget.setHeader("Referer", "http://www.gsxt.gov.cn/corp-query-search-1.html");
			response = httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();
			// The body is read and parsed before the status check, so a non-200 response is still
			// consumed, and its content is then ignored.
			String result = EntityUtils.toString(entity, "UTF-8");
			Document doc = Jsoup.parse(result);
			JSONObject businessLicenseInfo = null, urlJson = null;
			JSONArray alertInfoJson = null, shareholderInfoJson = null;
			JSONObject cheYearBasicInfo = null;
			if (response.getStatusLine() != null && HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				// Each dl under primaryInfo carries its value in the first dd. Fields are picked
				// by position, not by label, so the page's dl order must match these indexes.
				Element primaryInfoDiv = doc.getElementById("primaryInfo");
				Elements dls = primaryInfoDiv.getElementsByTag("dl");
				businessLicenseInfo = new JSONObject();
				businessLicenseInfo.put("socialCreditCode", dls.get(0).getElementsByTag("dd").get(0).text()); // 统一社会信用代码
				businessLicenseInfo.put("enterpriseName", dls.get(1).getElementsByTag("dd").get(0).text());// 企业名称
				businessLicenseInfo.put("enterpriseType", dls.get(2).getElementsByTag("dd").get(0).text());// 企业类型
				businessLicenseInfo.put("legalPerson", dls.get(3).getElementsByTag("dd").get(0).text());// 法定代表人
				// Two layouts are told apart by count. With 13 or more dl elements (index 12
				// exists), index 4 is registered capital and scope is at 12. With fewer, there is
				// no capital, the dates come in a different order, and scope is at 11.
				if (dls.size() > 12) {
					businessLicenseInfo.put("registeredCapital", dls.get(4).getElementsByTag("dd").get(0).text());// 注册资本
					businessLicenseInfo.put("establishmentDate", dls.get(5).getElementsByTag("dd").get(0).text()); // 成立日期
					businessLicenseInfo.put("bizFrom", dls.get(6).getElementsByTag("dd").get(0).text());// 营业期限自
					businessLicenseInfo.put("bizEnd", dls.get(7).getElementsByTag("dd").get(0).text());// 营业期限至
					businessLicenseInfo.put("registrationAuthority", dls.get(8).getElementsByTag("dd").get(0).text());// 登记机关
					businessLicenseInfo.put("approvalDate", dls.get(9).getElementsByTag("dd").get(0).text());	// 核准日期
					businessLicenseInfo.put("registorStatus", dls.get(10).getElementsByTag("dd").get(0).text());// 登记状态
					businessLicenseInfo.put("enterpriseAddress", dls.get(11).getElementsByTag("dd").get(0).text());// 企业地址
					businessLicenseInfo.put("scope", dls.get(12).getElementsByTag("dd").get(0).text());// 经营范围
				} else {
					businessLicenseInfo.put("bizFrom", dls.get(4).getElementsByTag("dd").get(0).text());// 营业期限自
					businessLicenseInfo.put("bizEnd", dls.get(5).getElementsByTag("dd").get(0).text());// 营业期限至
					businessLicenseInfo.put("registrationAuthority", dls.get(6).getElementsByTag("dd").get(0).text());// 登记机关
					businessLicenseInfo.put("establishmentDate", dls.get(7).getElementsByTag("dd").get(0).text());// 成立日期
					businessLicenseInfo.put("registorStatus", dls.get(8).getElementsByTag("dd").get(0).text());// 登记状态
					businessLicenseInfo.put("approvalDate", dls.get(9).getElementsByTag("dd").get(0).text()); // 核准日期
					businessLicenseInfo.put("enterpriseAddress", dls.get(10).getElementsByTag("dd").get(0).text());// 企业地址
					businessLicenseInfo.put("scope", dls.get(11).getElementsByTag("dd").get(0).text());// 经营范围
				}
				basicPageJson.put("businessLicenseInfo", businessLicenseInfo);
				urlJson = new JSONObject();
				// Only the first script inside the element with id "url" is read; the endpoint
				// paths are declared there as JavaScript variables.
				Elements urls = doc.getElementById("url").getElementsByTag("script").eq(0);
				for (Element e : urls) {
					// Splitting on "var" gives one chunk per declaration. For a chunk such as `
					// alterInfoUrl = "/p/q.html";`, splitting on `= "` and trimming gives
					// `/p/q.html";`, and cutting at the last quote leaves `/p/q.html`, which is
					// then prefixed with the host. The contains checks match substrings, so every
					// name that appears in a chunk is matched.
					String[] data = e.data().toString().split("var");
					for (String variable : data) {
						if (variable.contains("=")) {
							// alterInfo
							if (variable.contains("alterInfoUrl")) {
								String alterInfoUrl = variable.split("= \"")[1].trim();
								urlJson.put("alterInfoUrl", "http://www.gsxt.gov.cn"
										+ alterInfoUrl.substring(0, alterInfoUrl.lastIndexOf("\"")));
							}
							// cheYearInfo
							if (variable.contains("anCheYearInfo")) {
								String anCheYearInfo = variable.split("= \"")[1].trim();
								urlJson.put("anCheYearInfo", "http://www.gsxt.gov.cn"
										+ anCheYearInfo.substring(0, anCheYearInfo.lastIndexOf("\"")));
							}
							if (variable.contains("annRepDetailUrl")) {
								String annRepDetailUrl = variable.split("= \"")[1].trim();
								urlJson.put("annRepDetailUrl", "http://www.gsxt.gov.cn"
										+ annRepDetailUrl.substring(0, annRepDetailUrl.lastIndexOf("\"")));
							}
						}
					}
				}
				alertInfoJson = new JSONArray();
				// The first call fetches page 1 (length 5, start 0) and reports totalPage. With
				// totalPage 3, the loop then requests draw 2 with start 5 and draw 3 with start
				// 10, and every page appends to the same alertInfoJson. If the first call fails,
				// it returns null, and the lookup of totalPage then throws into the catch blocks
				// below.
				Map<String, Integer> sizeData = queryAlterInfo(urlJson.getString("alterInfoUrl"), url, alertInfoJson, 1, 5, 0);
				if (sizeData.get("totalPage") > 1) {
					for (int i = 1; i < sizeData.get("totalPage"); i++) {
						queryAlterInfo(urlJson.getString("alterInfoUrl"), url, alertInfoJson, i + 1, 5, 5 * i);
					}
				}
				basicPageJson.put("alertInfo", alertInfoJson);
				// The last entry of the annual-report list is the one whose report is followed up;
				// its anCheYear and anCheId drive the next requests.
				JSONArray cheYearInfo = queryCheYearInfo(urlJson.getString("anCheYearInfo"), url);
				if (cheYearInfo != null && cheYearInfo.size() > 0) {
					String anCheYear = (String) JSONObject.fromObject(cheYearInfo.get(cheYearInfo.size() - 1)).get("anCheYear");
					String anCheId = (String) JSONObject.fromObject(cheYearInfo.get(cheYearInfo.size() - 1)).get("anCheId");
					// The entType sent with the request comes from an input's value on the detail
					// page, not from the report entry.
					String entType = doc.getElementById("entType").val();
					String lastEntType = (String) JSONObject.fromObject(cheYearInfo.get(cheYearInfo.size() - 1)).get("entType");
					Document docCheYear = queryCheYearInfoDetail(urlJson.getString("annRepDetailUrl"), url, anCheId, entType, anCheYear);
					// The report page declares its own endpoint paths in the same inline-script
					// form as the detail page, so the same extraction is repeated here.
					Elements urlCheYear = docCheYear.getElementById("url").getElementsByTag("script").eq(0);
					for (Element e : urlCheYear) {
						String[] data = e.data().toString().split("var");
						for (String variable : data) {
							if (variable.contains("=")) {
								// baseInfo
								if (variable.contains("VAnnualReportBaseinfoUrl")) {
									String alterInfoUrl = variable.split("= \"")[1].trim();
									// Report-specific URLs are made by appending anCheId and
									// ".html" to the extracted path.
									urlJson.put("VAnnualReportBaseinfoUrl", "http://www.gsxt.gov.cn" + alterInfoUrl.substring(0, alterInfoUrl.lastIndexOf("\"")) + anCheId + ".html");
								}
								// urlList
								if (variable.contains("vAnnualReportBaseInfoForJsUrl")) {
									String anCheYearInfo = variable.split("= \"")[1].trim();
									urlJson.put("vAnnualReportBaseInfoForJsUrl", "http://www.gsxt.gov.cn" + anCheYearInfo.substring(0, anCheYearInfo.lastIndexOf("\"")) + anCheId + ".html");
								}

							}
						}
					}
					// The URL list returned here supplies the sponsorUrl path, which is the only
					// entry used. annRepDetailUrl serves as Referer for this request and for the
					// ones after it.
					JSONObject urlList = queryUrlList(urlJson.getString("vAnnualReportBaseInfoForJsUrl"), urlJson.getString("annRepDetailUrl"));
					String sponsorUrl = "http://www.gsxt.gov.cn" + urlList.getString("sponsorUrl");
					shareholderInfoJson = new JSONArray();
					// Paged in the same way as the change records, with five items per request,
					// all appending into shareholderInfoJson.
					Map<String, Integer> sizeData1 = queryShareholderInfo(sponsorUrl, urlJson.getString("annRepDetailUrl"), shareholderInfoJson, 1, 5, 0);
					if (sizeData1.get("totalPage") > 1) {
						for (int i = 1; i < sizeData1.get("totalPage"); i++) {
							queryShareholderInfo(sponsorUrl, urlJson.getString("annRepDetailUrl"), shareholderInfoJson, i + 1, 5, 5 * i);
						}
					}
					basicPageJson.put("shareholderInfoJson", shareholderInfoJson);
					// Basic report info is stored exactly as the endpoint returns it.
					cheYearBasicInfo = queryCheYearBasicInfo(urlJson.getString("VAnnualReportBaseinfoUrl"), urlJson.getString("annRepDetailUrl"));
					basicPageJson.put("cheYearBasicInfo", cheYearBasicInfo);
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return basicPageJson.toString();
	}

	/**
	 * 
	 * @param alterUrl
	 *            请求变更信息url
	 * @param refererUrl
	 *            请求来源url（链接到变更信息的url）
	 * @param alertInfoJson
	 *            请求返回数据json
	 * @param draw
	 *            页数
	 * @param length
	 *            每页显示条数
	 * @param start
	 *            显示起始位置
	 * @return
	 */
	private Map<String, Integer> queryAlterInfo(String alterUrl, String refererUrl, JSONArray alertInfoJson, int draw, int length, int start) {
		// The paging values go in a form-encoded POST body; draw is the 1-based page number and
		// start is the 0-based offset.
		HttpPost httppost = new HttpPost(alterUrl);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("draw", String.valueOf(draw)));
		params.add(new BasicNameValuePair("start", String.valueOf(start)));
		params.add(new BasicNameValuePair("length", String.valueOf(length)));
		HttpResponse response = null;
		try {
			httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			setRequestHeaderPost(httppost);
			httppost.setHeader("Referer", refererUrl);
			response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity, "UTF-8");
			// The response must be a JSON object with data, totalPage and recordsTotal; a missing
			// or non-numeric count makes Integer.valueOf throw.
			JSONObject json = JSONObject.fromObject(result);
			JSONArray list = JSONArray.fromObject(json.get("data"));
			int totalPage = Integer.valueOf(String.valueOf(json.get("totalPage")));
			int recordsTotal = Integer.valueOf(String.valueOf(json.get("recordsTotal")));
			// Records are appended only when recordsTotal is positive. The counts are returned in
			// either case, so the caller can still page.
			if (recordsTotal > 0) {
				JSONObject item = null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				for (int i = 0; i < list.size(); i++) {
					// altDate is read as epoch milliseconds and formatted as yyyy-MM-dd in the
					// JVM's default time zone; in a UTC zone, 0 becomes 1970-01-01.
					long date = Long.valueOf(JSONObject.fromObject(list.get(i)).get("altDate").toString());
					item = new JSONObject();
					String altItem_CN = (String) JSONObject.fromObject(list.get(i)).get("altItem_CN");
					// altItem_CN holds an HTML fragment; body().ownText() keeps only the text
					// directly in body, dropping text inside nested elements.
					Document doc = Jsoup.parse(altItem_CN);
					item.put("altItem", doc.getElementsByTag("body").get(0).ownText());
					item.put("altBefore", JSONObject.fromObject(list.get(i)).get("altBe"));
					// The output keys altBefore and alrAfter are spelled as they stand; consumers
					// of the JSON depend on these exact names.
					item.put("alrAfter", JSONObject.fromObject(list.get(i)).get("altAf"));
					item.put("altDate", sdf.format(new Date(date)));
					alertInfoJson.add(item);
				}
			}
			// The counts go back to the caller, which uses totalPage to decide how many more pages
			// to request.
			Map<String, Integer> sizeData = new HashMap<String, Integer>();
			sizeData.put("totalPage", totalPage);
			sizeData.put("recordsTotal", recordsTotal);
			return sizeData;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A POST with no body whose response is parsed as a JSON array of annual-report entries. Any
	 * exception, including a non-array body, gives null, and the caller then skips every
	 * report-related section.
	 */
	private JSONArray queryCheYearInfo(String url, String refererUrl) {
		HttpPost httppost = new HttpPost(url);
		HttpResponse response = null;
		try {
			setRequestHeaderPost(httppost);
			httppost.setHeader("Referer", refererUrl);
			response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity, "UTF-8");
			return JSONArray.fromObject(result);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The three values are form-encoded into a query string: entType "a b" becomes entType=a+b,
	 * giving url?anCheId=…&entType=a+b&anCheYear=…. The page is then fetched with GET and returned
	 * as a parsed document, or null on any exception.
	 */
	private Document queryCheYearInfoDetail(String url, String refererUrl, String anCheId, String entType, String anCheYear) {
		HttpResponse response = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("anCheId", anCheId));
		params.add(new BasicNameValuePair("entType", entType));
		params.add(new BasicNameValuePair("anCheYear", anCheYear));
		try {
			String urlNew = url + "?" + EntityUtils.toString(new UrlEncodedFormEntity(params, Consts.UTF_8));
			HttpGet httpget = new HttpGet(urlNew);
			setRequestHeaderGet(httpget);
			httpget.setHeader("Referer", refererUrl);
			response = httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity, "UTF-8");
			return Jsoup.parse(result);
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns the endpoint's JSON object unchanged; the caller reads only sponsorUrl from it. Null
	 * on any exception.
	 */
	private JSONObject queryUrlList(String url, String refererUrl) {
		HttpPost httppost = new HttpPost(url);
		HttpResponse response = null;
		try {
			setRequestHeaderPost(httppost);
			httppost.setHeader("Referer", refererUrl);
			response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity, "UTF-8");
			return JSONObject.fromObject(result);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same paging contract as queryAlterInfo, with the same draw, start and length body and the
	 * same returned counts, but it maps shareholder contribution records.
	 */
	private Map<String, Integer> queryShareholderInfo(String url, String refererUrl, JSONArray shareholderInfoJson, int draw, int length, int start) {
		HttpPost httppost = new HttpPost(url);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("draw", String.valueOf(draw)));
		params.add(new BasicNameValuePair("start", String.valueOf(start)));
		params.add(new BasicNameValuePair("length", String.valueOf(length)));
		HttpResponse response = null;
		try {
			httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			setRequestHeaderPost(httppost);
			httppost.setHeader("Referer", refererUrl);
			response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity, "UTF-8");
			JSONObject json = JSONObject.fromObject(result);
			JSONArray list = JSONArray.fromObject(json.get("data"));
			int totalPage = Integer.valueOf(String.valueOf(json.get("totalPage")));
			int recordsTotal = Integer.valueOf(String.valueOf(json.get("recordsTotal")));
			if (recordsTotal > 0) {
				JSONObject item = null;
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				for (int i = 0; i < list.size(); i++) {
					item = new JSONObject();
					JSONObject jsonData = JSONObject.fromObject(list.get(i));
					// With json-lib, String.valueOf gives "null" both for an absent key and for a
					// JSON null. Either way the date is skipped, and the item simply lacks that
					// key, instead of Long.valueOf throwing.
					if (!("null".equals(String.valueOf(jsonData.get("acConDate"))))) {
						long date1 = Long.valueOf(jsonData.get("acConDate").toString());
						item.put("acConDate", sdf.format(new Date(date1)));
					}
					if (!("null".equals(String.valueOf(jsonData.get("subConDate"))))) {
						long date2 = Long.valueOf(jsonData.get("subConDate").toString());
						item.put("subConDate", sdf.format(new Date(date2)));
					}
					// The other fields are copied as-is, without checking for presence, so missing
					// values go in as the library's representation of a missing value.
					item.put("invName", JSONObject.fromObject(list.get(i)).get("invName"));
					item.put("liAcConAm", JSONObject.fromObject(list.get(i)).get("liAcConAm"));
					item.put("liSubConAm", JSONObject.fromObject(list.get(i)).get("liSubConAm"));
					item.put("acConForm_CN", JSONObject.fromObject(list.get(i)).get("acConForm_CN"));
					item.put("subConFormName", JSONObject.fromObject(list.get(i)).get("subConFormName"));
					shareholderInfoJson.add(item);
				}
			}
			Map<String, Integer> sizeData = new HashMap<String, Integer>();
			sizeData.put("totalPage", totalPage);
			sizeData.put("recordsTotal", recordsTotal);
			return sizeData;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A POST with only headers and a Referer; the JSON object is returned as received, or null on
	 * any exception.
	 */
	private JSONObject queryCheYearBasicInfo(String url, String refererUrl) {
		HttpPost httppost = new HttpPost(url);
		HttpResponse response = null;
		try {
			setRequestHeaderPost(httppost);
			httppost.setHeader("Referer", refererUrl);
			response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();
			String result = EntityUtils.toString(entity, "UTF-8");
			return JSONObject.fromObject(result);
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Runs the full scrape and parses the returned string back into a JSON object; this needs
	 * queryComBasicInfo to return valid JSON, which it does even on failure ("{}").
	 */
	@Override
	public JSONObject testInterface(String url) {
		return JSONObject.fromObject(queryComBasicInfo(url));
	}

}
