/*
 * Reads a company-information site page by page. queryComList searches by name and returns one
 * Company per result link, each remembering its host and the search URL. queryComCredit then fills
 * industry, capital and the links to the basic, shareholder and change pages, so it has to run
 * before queryComBasicInfo, queryShareholderInfo and queryChangeInfo, which fetch those links with
 * the company page as Referer. Every fetch goes through queryPage and the one static client.
 * Failures are printed and swallowed: lists come back with the rows read so far, the company as
 * far as it was filled, and basic info as null.
 */
package com.calrorix.spider.lvdun.service.impl;

import com.calrorix.spider.lvdun.entity.ChangeInfo;
import com.calrorix.spider.lvdun.entity.Company;
import com.calrorix.spider.lvdun.entity.CompanyBasicInfo;
import com.calrorix.spider.lvdun.entity.ShareholderContributionInfo;
import com.calrorix.spider.lvdun.entity.ShareholderInfo;
import com.calrorix.spider.lvdun.service.LvDunService;
import com.calrorix.spider.util.HttpClientUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

public class LvDunServiceImpl implements LvDunService {

	/**
	 * One client is shared by every call and every instance of this class.
	 */
	private static CloseableHttpClient httpclient = HttpClientUtil.createSSLClientDefault();

	/**
	 * Every request carries these fixed browser-like headers; the Host header is taken from the
	 * argument, which queryComList also uses to build the URL, so the two name the same site.
	 */
	private static void setRequestHeaderGet(HttpGet httpget, String host) {
		httpget.setHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
		httpget.setHeader("Accept-Language", "zh-CN,zh;q=0.8,en-US;q=0.5,en;q=0.3");
		httpget.setHeader("Connection", "keep-alive");
		httpget.setHeader("Host", host);
		httpget.setHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:41.0) Gecko/20100101 Firefox/41.0");
	}

	/**
	 * Reads a page of the site; its links resolve against url, so abs:href gives full addresses.
	 */
	private static Document queryPage(String url, String host, String refererUrl) throws IOException {
		HttpGet httpget = new HttpGet(url);
		setRequestHeaderGet(httpget, host);
		httpget.setHeader("Referer", refererUrl);
		// The body is parsed whatever the status code; a not-found page simply has none of the
		// expected elements, which each caller then meets as an empty selection or an exception.
		HttpResponse response = httpclient.execute(httpget);
		// Reading the whole entity into a string consumes it, which lets the shared client reuse
		// the connection for the next call.
		String result = EntityUtils.toString(response.getEntity(), "UTF-8");
		return Jsoup.parse(result, url);
	}

	@Override
	public List<Company> queryComList(String comName, String host) {
		List<Company> comList = new ArrayList<Company>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("key", comName));
		try {
			// The name is form-encoded as UTF-8, so a name with a space such as "A B" becomes
			// "key=A+B" and Chinese characters become %XX escapes.
			String url = "http://" + host + "/search?" + EntityUtils.toString(new UrlEncodedFormEntity(params, Consts.UTF_8));
			Document doc = queryPage(url, host, "http://" + host + "/");
			// One Company per matching link, in page order; a page with no such link yields the
			// empty list.
			for (Element a : doc.select("ul.com-list a.com-name")) {
				Company com = new Company();
				com.setComName(a.text());
				com.setComUrl(a.attr("abs:href"));
				com.setHost(host);
				// The search URL is kept so that queryComCredit can send it as Referer for the
				// company page.
				com.setReferUrl(url);
				comList.add(com);
			}
		} catch (IOException e) {
			// The list is returned as far as it was filled; callers cannot tell an error from an
			// empty result.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return comList;
	}

	@Override
	public Company queryComCredit(Company com) {
		try {
			Document doc = queryPage(com.getComUrl(), com.getHost(), com.getReferUrl());
			// get(0) throws when the page has no div.com-credit; the catch below then returns com
			// with its fields as they were before the call.
			Element credit = doc.select("div.com-credit").get(0);
			// An absent class gives empty text and an empty attr rather than null, so a missing
			// link leaves an empty URL and the later query that fetches it fails inside its own
			// catch.
			com.setIndustryOwned(credit.getElementsByClass("industry").text());
			com.setRegisteredCapital(credit.getElementsByClass("registered-capital").text());
			com.setBasicInfoUrl(credit.getElementsByClass("basic-info").attr("abs:href"));
			com.setShareholderInfoUrl(credit.getElementsByClass("shareholder-info").attr("abs:href"));
			com.setChangeInfoUrl(credit.getElementsByClass("change-info").attr("abs:href"));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return com;
	}

	/**
	 * Each field is read from the cell whose id is the field's name; null when the page fails.
	 */
	@Override
	public CompanyBasicInfo queryComBasicInfo(Company com) {
		try {
			Document doc = queryPage(com.getBasicInfoUrl(), com.getHost(), com.getComUrl());
			CompanyBasicInfo basicInfo = new CompanyBasicInfo();
			// getElementById gives null for an absent id, so .text() throws and the catch turns
			// the whole result into null; one missing cell loses all fifteen fields.
			basicInfo.setSocialCreditCode(doc.getElementById("socialCreditCode").text());
			basicInfo.setRegistorStatus(doc.getElementById("registorStatus").text());
			basicInfo.setApprovalDate(doc.getElementById("approvalDate").text());
			basicInfo.setRegistrationAuthority(doc.getElementById("registrationAuthority").text());
			basicInfo.setBusinessScope(doc.getElementById("businessScope").text());
			basicInfo.setBizFrom(doc.getElementById("bizFrom").text());
			basicInfo.setBizEnd(doc.getElementById("bizEnd").text());
			basicInfo.setComAddress(doc.getElementById("comAddress").text());
			basicInfo.setEstablishmentDate(doc.getElementById("establishmentDate").text());
			basicInfo.setRegisteredCapital(doc.getElementById("registeredCapital").text());
			basicInfo.setLegalPerson(doc.getElementById("legalPerson").text());
			basicInfo.setCompanyType(doc.getElementById("companyType").text());
			basicInfo.setComName(doc.getElementById("comName").text());
			basicInfo.setRegistorNo(doc.getElementById("registorNo").text());
			basicInfo.setIndustryOwned(doc.getElementById("industryOwned").text());
			return basicInfo;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * One entry per row of the shareholder table (type, name, certificate type and number), each
	 * with the contribution rows of the shareholder's detail page.
	 */
	@Override
	public List<ShareholderInfo> queryShareholderInfo(Company com) {
		List<ShareholderInfo> shareholders = new ArrayList<ShareholderInfo>();
		try {
			Document doc = queryPage(com.getShareholderInfoUrl(), com.getHost(), com.getComUrl());
			// Only body rows are read, so a header row in thead is skipped; a row with fewer than
			// four cells throws at get(3) and ends the loop, keeping the shareholders already
			// added.
			for (Element tr : doc.select("table.shareholder-info tbody tr")) {
				Elements tds = tr.getElementsByTag("td");
				ShareholderInfo shareholder = new ShareholderInfo();
				shareholder.setShareholderType(tds.get(0).text());
				shareholder.setShareholderName(tds.get(1).text());
				shareholder.setCertificateType(tds.get(2).text());
				shareholder.setCertificateNo(tds.get(3).text());
				// Host and source URL are stored on the shareholder because queryContributionInfo
				// takes only the shareholder and needs them for its headers.
				shareholder.setHost(com.getHost());
				shareholder.setShareholderSourceUrl(com.getShareholderInfoUrl());
				// The link in the name cell resolves against the shareholder page URL, e.g. a
				// relative "shareholder/2" under ".../company/x/shareholders" becomes
				// ".../company/x/shareholder/2".
				shareholder.setShareholderDetailUrl(tds.get(1).getElementsByTag("a").attr("abs:href"));
				// One extra request per shareholder, made in sequence; an IOException here leaves
				// this method and ends the loop, so this shareholder and the later ones are
				// missing.
				shareholder.setShareholderContributionInfo(queryContributionInfo(shareholder));
				shareholders.add(shareholder);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return shareholders;
	}

	/**
	 * Exceptions are not caught here; queryShareholderInfo catches them for the whole table.
	 */
	private List<ShareholderContributionInfo> queryContributionInfo(ShareholderInfo shareholder) throws IOException {
		List<ShareholderContributionInfo> contributions = new ArrayList<ShareholderContributionInfo>();
		Document doc = queryPage(shareholder.getShareholderDetailUrl(), shareholder.getHost(), shareholder.getShareholderSourceUrl());
		// Each row must have at least seven cells, otherwise get(6) throws and the rows after it
		// are lost along with the calling shareholder's entry.
		for (Element tr : doc.select("table.contribution-info tbody tr")) {
			Elements tds = tr.getElementsByTag("td");
			ShareholderContributionInfo contribution = new ShareholderContributionInfo();
			contribution.setShareholderName(tds.get(0).text());
			contribution.setSubscribed_capital_contribution(tds.get(1).text());
			contribution.setSubscribed_investment_methods(tds.get(2).text());
			contribution.setSubscription_date(tds.get(3).text());
			// The paid-in columns come in the order form then amount, the reverse of the
			// subscribed columns (amount then method), so the indices differ between the two
			// groups.
			contribution.setPaid_in_form_of_investment(tds.get(4).text());
			contribution.setPaid_in_contribution(tds.get(5).text());
			contribution.setPaid_in_date(tds.get(6).text());
			contributions.add(contribution);
		}
		return contributions;
	}

	@Override
	public List<ChangeInfo> queryChangeInfo(Company com) {
		List<ChangeInfo> changes = new ArrayList<ChangeInfo>();
		try {
			Document doc = queryPage(com.getChangeInfoUrl(), com.getHost(), com.getComUrl());
			// Columns are read by position: date, item, before, after; a row with fewer than four
			// cells ends the loop, keeping the earlier records.
			for (Element tr : doc.select("table.change-info tbody tr")) {
				Elements tds = tr.getElementsByTag("td");
				ChangeInfo change = new ChangeInfo();
				change.setChangeDate(tds.get(0).text());
				change.setChangeItem(tds.get(1).text());
				change.setChangeBefore(tds.get(2).text());
				change.setChangeAfter(tds.get(3).text());
				changes.add(change);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return changes;
	}
}
