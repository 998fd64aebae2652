/*
 * Looks up a company by exact name on a business-information site and returns its details as JSON.
 * getEntData runs a search through queryComList, picks the result whose name matches exactly, then
 * passes its link to queryEntDetail. That method parses the detail page and calls
 * queryAnnualReports to fill shareholder rows from the latest report. When the search page comes
 * back without results, queryComList logs in once: toLogin gathers cookies, login posts the
 * credentials and builds cookie_login, then the search is repeated with that cookie. The HTTP
 * client and the cookie strings are static and shared by every instance, while login_flag and
 * cookieMap belong to one instance.
 */
package com.calrorix.spider.tianyancha.service;

import com.calrorix.spider.util.HttpClientUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class TianYanChaService {

	/**
	 * Shared by every request in this class, so connections and any client-side state are reused
	 * across instances.
	 */
	private static CloseableHttpClient httpclient = HttpClientUtil.createSSLClientDefault();
	/**
	 * Stays empty until login builds it; the detail, change-info and report requests add it as a
	 * Cookie header once it is set.
	 */
	private static String cookie_login = "";
	/**
	 * Overwritten with setCookie's merged result after nearly every request; setCookie returns
	 * null when a response has no Set-Cookie header.
	 */
	private static String cookie_received = "";
	/**
	 * Counts login attempts for this instance; queryComList stops trying to log in once it is 1 or
	 * more.
	 */
	private int login_flag = 0;

	/**
	 * Browser-like headers for full page loads; callers set Referer and Cookie afterwards.
	 */
	private static void setRequestHeaderGet(HttpGet httpget) {

		httpget.setHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
		httpget.setHeader("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3");
		httpget.setHeader("Connection", "keep-alive");
		httpget.setHeader("Host", "www.tianyancha.com");
		httpget.setHeader("User-Agent",
				"Mozilla/5.0 (Windows NT 6.1; WOW64; rv:41.0) Gecko/20100101 Firefox/41.0");
		httpget.setHeader("Accept-Encoding", "gzip, deflate");
		
	}
	/**
	 * Headers for fragment requests; X-Requested-With marks them as AJAX calls.
	 */
	private static void setRequestHeaderGetXhr(HttpGet httpget) {
		httpget.setHeader("Accept", "*/*");  
		httpget.setHeader("Accept-Encoding", "gzip, deflate, br");  
		httpget.setHeader("Accept-Language", "zh-CN,zh;q=0.8");
		httpget.setHeader("Connection", "keep-alive");
		httpget.setHeader("Host", "www.tianyancha.com");
		httpget.setHeader("User-Agent",
				"Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36");
		httpget.setHeader("X-Requested-With", "XMLHttpRequest");
	}

	/**
	 * Headers for the JSON login POST.
	 */
	private static void setRequestHeaderPost(HttpPost httppost) {
		httppost.setHeader("User-Agent",
				"Mozilla/5.0 (Windows NT 6.1; WOW64; rv:41.0) Gecko/20100101 Firefox/41.0");
		httppost.setHeader("Host", "www.tianyancha.com");
		httppost.setHeader("Content-Type", "application/json;charset=utf-8");
		httppost.setHeader("Connection", "keep-alive");
		httppost.setHeader("Cache-Control", "no-cache");
		httppost.setHeader("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3");
		httppost.setHeader("Accept-Encoding", "gzip, deflate");
		httppost.setHeader("Accept", "application/json, text/plain, */*");
	}

	/**
	 * 使用MD5对明文进行加密 得到32位的十六进制字符串
	 */
	private static String MD5(String sourceStr) {
		String result = "";
		StringBuffer buf = null;
		
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(sourceStr.getBytes());
			byte[] b = md.digest();
			buf = new StringBuffer("");
			// Each digest byte is made unsigned and padded to two hex digits, so 16 bytes give 32
			// characters; for example byte -1 becomes 255, giving "ff", and byte 10 gives "a",
			// padded to "0a".
			for (int offset = 0; offset < b.length; offset++) {
				int i = b[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			result = buf.toString();
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable the empty string is returned.
			System.out.println(e);
		}
		return result;
	}

	/**
	 * Returns one map per search hit, or null on any exception or when the login wall appears
	 * again after a login attempt.
	 */
	private List<Map<String, String>> queryComList(String key, String cookie) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("key", key));
		params.add(new BasicNameValuePair("checkFrom", "searchBox"));

		HttpResponse response = null;
		try {
			// The form entity serves as a query-string encoder; for example key "a b" yields
			// "key=a+b&checkFrom=searchBox".
			String url = "https://www.tianyancha.com/search?"
					+ EntityUtils.toString(new UrlEncodedFormEntity(params, Consts.UTF_8));
			HttpGet httpget = new HttpGet(url);
			setRequestHeaderGet(httpget);
			httpget.setHeader("Referer", "https://www.tianyancha.com/");
			// getEntData passes an empty string on the first call, and the retry passes
			// cookie_login.
			if (cookie != "") {
				httpget.setHeader("Cookie", cookie);
			}
			response = httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();

			String ent_str = EntityUtils.toString(entity);
			Document doc = Jsoup.parse(ent_str);
			
			// Merges this response's cookies into cookieMap; the returned string is not read in
			// this method.
			cookie_received = setCookie(response);
			
			// The presence of this container is what separates a results page from the login wall
			// handled in the else branch.
			Elements div_all = doc.getElementsByClass("search_result_container");

			List<Map<String, String>> entJsonList = new ArrayList<Map<String, String>>();
			if (!div_all.isEmpty()) {
				Map<String, String> obj = null;

				Elements div_list = div_all.get(0).getElementsByClass("search_right_item");
				
				for (int i = 0; i < div_list.size(); i++) {
					obj = new HashMap<String, String>();

					// Each item must have a link, a search_row_new block and at least three spans
					// for legal person, capital and date in that order; otherwise an
					// IndexOutOfBoundsException reaches the generic catch and the method returns
					// null.
					Element a_tag = div_list.get(i).getElementsByTag("a").get(0);
					String ent_url = a_tag.attr("href");
					String ent_name = a_tag.text();

					Element ent_info_div = div_list.get(i).getElementsByClass("search_row_new").get(0);
					String ent_legalPerson = ent_info_div.getElementsByTag("span").get(0).ownText();
					String ent_registCapital = ent_info_div.getElementsByTag("span").get(1).ownText();
					String ent_registDate = ent_info_div.getElementsByTag("span").get(2).ownText();

					obj.put("entName", ent_name);
					obj.put("leagePerson", ent_legalPerson);
					obj.put("registCapital", ent_registCapital);
					obj.put("registDate", ent_registDate);
					obj.put("entUrl", ent_url);
					entJsonList.add(obj);
				}
				// The body has already been read, so aborting only releases the connection.
				httpget.abort();
				return entJsonList;
			} else {
				// 被登录插件拦截
				// 判断之前是否尝试过登录（成功或失败），如果尝试过，则直接返回空
				if (login_flag >= 1) {
					return null;
				}
				// 未登录同查询详情页前先进行登录
				toLogin(url);
				// Rebuilds the same login?from=<search url> address that toLogin requested, for
				// use as the POST's Referer.
				List<NameValuePair> param2 = new ArrayList<NameValuePair>();
				param2.add(new BasicNameValuePair("from", url));
				String str = EntityUtils.toString(new UrlEncodedFormEntity(param2, Consts.UTF_8));
				String refererUrl = "https://www.tianyancha.com/login?" + str;
				login(refererUrl);
				// login increments login_flag before posting, so if this retry meets the wall
				// again it returns null instead of recursing further.
				return queryComList(key, cookie_login);
			}
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			return null;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Loads the login page only for its Set-Cookie headers, which go into cookieMap; errors are
	 * printed and the method returns normally.
	 */
	private void toLogin(String refererUrl) {
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("from", refererUrl));
		
		HttpResponse response = null;
		try {
			String url = "https://www.tianyancha.com/login?"
					+ EntityUtils.toString(new UrlEncodedFormEntity(params, Consts.UTF_8));
			HttpGet httpget = new HttpGet(url);
			setRequestHeaderGet(httpget);
			httpget.setHeader("Referer", "https://www.tianyancha.com/");
			response = httpclient.execute(httpget);
			cookie_received = setCookie(response);
			httpget.abort();

		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void login(String referUrl) {
		// The password is sent as its 32-character MD5 hex string in the cdpassword field of a
		// JSON body.
		String mobile = "MOBILE_PLACEHOLDER";
		String password = "PASSWORD_PLACEHOLDER";
		boolean autoLogin = true;
		String loginway = "PL";
		String cdpassword = MD5(password);
		String auth_token = null;
		String data = null;
		HttpPost httppost = new HttpPost("https://www.tianyancha.com/cd/login.json");
		HttpResponse response = null;
		JSONObject params=new JSONObject();  
		params.put("autoLogin", autoLogin);
		params.put("cdpassword", cdpassword);
		params.put("loginway", loginway);
		params.put("mobile", mobile);
		// Counted before the request, so a failed login still ends queryComList's single retry.
		login_flag ++;
		try {  
			
	        StringEntity s = new StringEntity( params.toString()); 
	        s.setContentType("application/json");
	        httppost.setEntity(s); 
	        
	        setRequestHeaderPost(httppost);
	        httppost.setHeader("Referer", referUrl);
	    	response = httpclient.execute(httppost);
	    	HttpEntity entity = response.getEntity();
	    	
	    	cookie_received = setCookie(response);
	    	
			String ent_str = EntityUtils.toString(entity);
			
			// Only a 200 response is parsed: the "data" field is kept as a raw JSON string and its
			// "token" becomes auth_token; on other statuses both stay null.
			if (null!=response.getStatusLine()
				&& response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
			
				JSONObject json =JSONObject.fromObject(ent_str); 
				data = json.getString("data");
				auth_token =JSONObject.fromObject(json.get("data")).getString("token");
			}
			Map<String,String>  map = new HashMap<String, String>();
			map.put("auth_token",auth_token);
			// Turns the raw user-info JSON into a doubly encoded "tyc-user-info=..." pair that
			// setLoginCookie then takes apart.
			data = transUrlEncode(data);
			cookie_login =setLoginCookie(cookie_received,data,auth_token);
			httppost.abort();
	        
	    } catch (UnsupportedEncodingException e) {  
	        e.printStackTrace();  
	    } catch (ClientProtocolException e) {  
	        e.printStackTrace();  
	    } catch (IllegalStateException e) {
	        e.printStackTrace();  
	    } catch (IOException e) {  
	        e.printStackTrace();  
	    }  
	
	}

	/**
	 * Encodes the value twice. '{"a":1}' first becomes %7B%22a%22%3A1%7D; the split takes the part
	 * after "=", and the second pass turns each % into %25, returning
	 * tyc-user-info=%257B%2522a%2522%253A1%257D. It returns null on a parse or IO error.
	 */
	private static String transUrlEncode(String data) {
		List<NameValuePair> param1 = new ArrayList<NameValuePair>();
		param1.add(new BasicNameValuePair("tyc-user-info",data));
		String str;
		try {
			str = EntityUtils.toString(new UrlEncodedFormEntity(param1, Consts.UTF_8)).split("=")[1];
			List<NameValuePair> param2 = new ArrayList<NameValuePair>();
			param2.add(new BasicNameValuePair("tyc-user-info",str));
			return EntityUtils.toString(new UrlEncodedFormEntity(param2, Consts.UTF_8));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Holds every cookie seen by this instance, keyed by name, so later responses replace earlier
	 * values and unrelated ones persist.
	 */
	private Map<String, String> cookieMap = new HashMap<String, String>(64);
	private String setCookie(HttpResponse httpResponse) {
		// All Set-Cookie headers are joined with ";" and split again, so attribute pairs such as
		// Path=/ are stored as entries alongside the cookies.
		Header[] headers = httpResponse.getHeaders("Set-Cookie");
		// With no Set-Cookie header nothing is merged and null is returned.
		if (headers == null || headers.length == 0) {
			return null;
		}
		String cookie = "";
		for (int i = 0; i < headers.length; i++) {
			cookie += headers[i].getValue();
			if (i != headers.length - 1) {
				cookie += ";";
			}
		}
		String[] cookies = cookie.split(";");
		for (String c : cookies) {
			c = c.trim();
			if (cookieMap.containsKey(c.split("=")[0])) {
				cookieMap.remove(c.split("=")[0]);
			}
			// The value is everything after the first "=": "a=b=c" stores "b=c", and a bare
			// "HttpOnly" stores an empty value.
			cookieMap.put(c.split("=")[0], c.split("=").length == 1 ? "" : c.split("=").length == 2 ? c.split("=")[1] : c.split("=", 2)[1]);
		}
		String cookiesTmp = "";
		// HashMap iteration order decides the order of pairs in the result.
		for (String key : cookieMap.keySet()) {
			cookiesTmp += key + "=" + cookieMap.get(key) + ";";
		}
		// Removes the trailing ";" left by the loop.
		return cookiesTmp.substring(0, cookiesTmp.length() - 1);
	}
	private String setLoginCookie(String cookie,String tyc_user_info,String auth_token) {
		// Takes the encoded value after "tyc-user-info=". For example, "tyc-user-info=%257B" with
		// token "t1" gives " tyc-user-info=%257B; auth_token=t1;".
		tyc_user_info = tyc_user_info.split("tyc-user-info=")[1];
		StringBuffer sb = new StringBuffer();
		
		sb.append(" tyc-user-info=").append(tyc_user_info).append("; auth_token=").append(auth_token).append(";");
		return sb.toString();
	}

	// 企业信息主方法
	private JSONObject queryEntDetail(String url) {

		// Scrapes fixed positions on the detail page; any missing element or index throws, reaches
		// a catch, and the method returns null.
		HttpGet httpget = new HttpGet(url);
		setRequestHeaderGet(httpget);
		
		if (cookie_login != "") {
			httpget.setHeader("Cookie", cookie_login);
		}
		
		try {
			HttpResponse response = httpclient.execute(httpget);
			cookie_received = setCookie(response);
			HttpEntity entity = response.getEntity();
			String ent_str = EntityUtils.toString(entity);
			Document doc = Jsoup.parse(ent_str);
			
			JSONObject allDatas = new JSONObject();
			
			JSONObject entInfo = new JSONObject();
			// The first span is the name; phone, email and address are located by their label text
			// and read from the label's next sibling.
			Element com_header_info = doc.getElementsByClass("company_header_width").get(0);
			Elements com_spans = com_header_info.getElementsByTag("span");
			entInfo.put("entName", com_spans.get(0).ownText());
			if(com_spans.toString().contains("电话：")){
				entInfo.put("entPhone",com_header_info.getElementsMatchingOwnText("电话：").get(0).nextElementSibling().ownText());
			}
			if(com_spans.toString().contains("邮箱：")){
				entInfo.put("entEmailAdress",com_header_info.getElementsMatchingOwnText("邮箱：").get(0).nextElementSibling().ownText());
			}
			if(com_spans.toString().contains("地址：")){
				// When the header contains a link, text() is used so nested link text becomes part
				// of the address.
				if(com_header_info.getElementsByTag("a").isEmpty()){
					entInfo.put("entAddress",com_header_info.getElementsMatchingOwnText("地址：").get(0).nextElementSibling().ownText());
				}else{
					entInfo.put("entAddress",com_header_info.getElementsMatchingOwnText("地址：").get(0).nextElementSibling().text());
				}
			}
			Element _container_baseInfo = doc.getElementById("_container_baseInfo");
			
			// The legal person is set only when a human-top block exists, taken from the first
			// link whose href matches /human/.
			if(!_container_baseInfo.getElementsByClass("human-top").isEmpty()){
				entInfo.put("entLegalPerson",_container_baseInfo.getElementsByAttributeValueMatching("href", "/human/").get(0).ownText());
			}
			Element tbody1 = _container_baseInfo.getElementsByTag("tbody").get(0);
			// The second cell of the first table holds the capital, registration date and status
			// values in that order.
			Element td1 = tbody1.getElementsByTag("td").get(1);
			entInfo.put("entRegistCapital",td1.getElementsByClass("baseinfo-module-content-value").get(0).ownText());
			entInfo.put("entRegistDate",td1.getElementsByClass("baseinfo-module-content-value").get(1).ownText());
			entInfo.put("entStatus",td1.getElementsByClass("baseinfo-module-content-value").get(2).ownText());
			
			Element tbody2 = _container_baseInfo.getElementsByTag("tbody").get(1);
			Elements tds = tbody2.getElementsByTag("td");
			// The second table is read by fixed cell indexes that skip the label cells, so any
			// change in the table layout shifts every field after it.
			entInfo.put("businessRegistNo",tds.get(1).ownText());
			entInfo.put("organizationCode",tds.get(3).ownText());
			entInfo.put("creditCode",tds.get(6).ownText());
			entInfo.put("entType",tds.get(8).ownText());
			entInfo.put("taxpayerIdentificationNo",tds.get(10).ownText());
			entInfo.put("industry",tds.get(12).ownText());
			// The term text is split on "至"; if that separator is absent, index 1 throws and the
			// whole result becomes null.
			entInfo.put("businessTermFrom",tds.get(14).text().split("至")[0]);
			entInfo.put("businessTermEnd",tds.get(14).text().split("至")[1]);
			entInfo.put("approvalDate",tds.get(16).ownText());
			entInfo.put("registAuthority",tds.get(18).ownText());
			entInfo.put("registAddress",tds.get(20).ownText());
			entInfo.put("entEngilshName",tds.get(22).ownText());
			// The business scope comes from the element with ng-if "!showDetail", using its own
			// text only.
			entInfo.put("businessScope",tds.get(24).getElementsByAttributeValue("ng-if", "!showDetail").get(0).ownText());
			
			
			allDatas.put("entInfo", entInfo);
			
			JSONArray changes = new JSONArray();
			int changeItemSize = 0;
			Element change_div = doc.getElementById("nav-main-changeCount");
			if(change_div != null){
				// The count must be a plain integer, or NumberFormatException ends the method with
				// null.
				changeItemSize = Integer.valueOf(change_div.getElementsByTag("span").get(0).ownText());
				// 如果工商变更记录不超过五条，直接在详情页抓取
				if(changeItemSize <= 5){
					if(doc.getElementById("_container_changeinfo") != null){
						// Each row needs four cells: date, item, value before and value after.
						Elements trs = doc.getElementById("_container_changeinfo").getElementsByTag("tbody").get(0).getElementsByTag("tr");
						JSONObject item = null;
						for(int i = 0 ;i < trs.size() ; i++){
							item = new JSONObject();
							item.put("changeDate",trs.get(i).getElementsByTag("td").get(0).text());
							item.put("changeItem",trs.get(i).getElementsByTag("td").get(1).text());
							item.put("changeBefore",trs.get(i).getElementsByTag("td").get(2).text());
							item.put("changeAfter",trs.get(i).getElementsByTag("td").get(3).text());
							changes.add(item);
						}
					}
					allDatas.put("changes", changes);
				}
			}
			
			JSONObject annualReports = new JSONObject();
			
			Element report_div = doc.getElementById("nav-main-reportCount");
			if(report_div != null){
				// The latest report's link is taken from the first element beside the report
				// count, and queryAnnualReports adds its data to annualReports directly.
				String lastYearReportUrl = "https://www.tianyancha.com" + report_div.siblingElements().get(0).getElementsByTag("a").get(0).attr("href");
				queryAnnualReports(lastYearReportUrl,url,annualReports);
			}
			// Always present, though empty when there is no report link or the report request
			// fails.
			allDatas.put("annualReports", annualReports);

			httpget.abort();
			
			return allDatas;

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fetches one page of change records, with ps as page size, pn as page number and "_" as a
	 * timestamp, and appends the rows to changeInfos; errors are only printed, so the array may be
	 * partly filled.
	 */
	private static void queryEntChangeInfo(long time, String id, int pn, int ps,JSONArray changeInfos,String refererUrl){
	
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("ps", String.valueOf(ps)));
		params.add(new BasicNameValuePair("pn", String.valueOf(pn)));
		params.add(new BasicNameValuePair("id", id));
		params.add(new BasicNameValuePair("_", String.valueOf(time)));
		
		HttpResponse response = null;
		try {
			String url = "https://www.tianyancha.com/pagination/changeinfo.xhtml?"
					+ EntityUtils.toString(new UrlEncodedFormEntity(params, Consts.UTF_8));
			HttpGet httpget = new HttpGet(url);
			setRequestHeaderGetXhr(httpget);
			httpget.setHeader("Referer", refererUrl);
			if (cookie_login != "") {
				httpget.setHeader("Cookie", cookie_login);
			}
			response = httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();
			 // 获取返回数据  
			String ent_str = EntityUtils.toString(entity,"UTF-8");
			Document doc = Jsoup.parse(ent_str);
			System.out.println(doc);
			// Expects at least one tbody, and each row needs four cells in the same order as the
			// detail-page table.
			Elements trs = doc.getElementsByTag("tbody").get(0).getElementsByTag("tr");
			JSONObject item = null;
			for(int i = 0 ;i < trs.size() ; i++){
				item = new JSONObject();
				item.put("changeDate",trs.get(i).getElementsByTag("td").get(0).text());
				item.put("changeItem",trs.get(i).getElementsByTag("td").get(1).text());
				item.put("changeBefore",trs.get(i).getElementsByTag("td").get(2).text());
				item.put("changeAfter",trs.get(i).getElementsByTag("td").get(3).text());
				changeInfos.add(item);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Fills annualReports with a "shareholderInfo" array read from the report_holder table; an
	 * exception before the put leaves the key absent.
	 */
	private void queryAnnualReports(String url,String refererUrl,JSONObject annualReports){
		HttpResponse response = null;
		HttpGet httpget = new HttpGet(url);
		try {
			setRequestHeaderGetXhr(httpget);
			
			httpget.setHeader("Referer", refererUrl);
			if (cookie_login != "") {
				httpget.setHeader("Cookie", cookie_login);
			}
			response = httpclient.execute(httpget);
			HttpEntity entity = response.getEntity();
			 // 获取返回数据  
			String ent_str = EntityUtils.toString(entity,"UTF-8");
			Document doc = Jsoup.parse(ent_str);
			
			JSONArray shis = new JSONArray();
			JSONObject shi = null;
			Elements shareholderInfo_div = doc.getElementsByClass("report_holder");
			if (!shareholderInfo_div.isEmpty()) {
				// Each row needs seven cells: shareholder, subscribed amount, date and form, then
				// paid-in amount, date and form.
				Element shareholderInfo_tbody = shareholderInfo_div.get(0).getElementsByTag("tbody").get(0);
				Elements trs = shareholderInfo_tbody.getElementsByTag("tr");
				for(int i =0 ; i < trs.size() ;i++){
					shi = new JSONObject();
					shi.put("shareholder",trs.get(i).getElementsByTag("td").get(0).text());
					shi.put("liSubConAm",trs.get(i).getElementsByTag("td").get(1).text());
					shi.put("subConDate",trs.get(i).getElementsByTag("td").get(2).text());
					shi.put("subConFormName",trs.get(i).getElementsByTag("td").get(3).text());
					shi.put("liAcConAm",trs.get(i).getElementsByTag("td").get(4).text());
					shi.put("acConDate",trs.get(i).getElementsByTag("td").get(5).text());
					shi.put("acConFormName",trs.get(i).getElementsByTag("td").get(6).text());

					shis.add(shi);
				}
			}
			// Set even when no report_holder block exists, in which case the array is empty.
			annualReports.put("shareholderInfo", shis);
			
			httpget.abort();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Public entry point. Every hit whose name equals entName exactly triggers a detail fetch, and
	 * the last one wins. If that fetch fails, null is returned. With no exact match, or a failed
	 * search, the result is {"returnCode":"999"}.
	 */
	public JSONObject getEntData(String entName) {
		JSONObject obj = new JSONObject();
		boolean flag = false;
		List<Map<String, String>> list = queryComList(entName, "");
		if (list != null && list.size() > 0) {
			for (Map<String, String> li : list) {
				if (entName.equals(li.get("entName"))) {
					flag = true;
					obj = queryEntDetail(li.get("entUrl"));
				}
			}
		}
		if (flag) {
			return obj;
		} else {
			obj.put("returnCode", "999");
			return obj;
		}
	}
}
