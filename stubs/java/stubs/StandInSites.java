/*
 * Stand-in for the sites that the services read and that this machine cannot reach: TianYanCha
 * (www.tianyancha.com), GSXT (www.gsxt.gov.cn), XiZhi (www.xizhi.com) and LvDun (localhost).
 * One server listens on 127.0.0.1, port 80 (http) and 443 (https, self-signed stubs/standins.p12),
 * and answers by the request's Host header; stubs/hosts points those names here. Every page and
 * JSON answer is built from the records of stubs/sites.json. It is not part of the library.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import net.sf.json.JSONArray;
import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

public class StandInSites {

	private static JSONArray companies;
	private static final Set<String> tokens = Collections.synchronizedSet(new HashSet<String>());

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Stand-in sites on 127.0.0.1:80 and :443; Ctrl-C ends them.");
	}

	/** Starts the server once per JVM; later calls do nothing. */
	public static synchronized void start() throws Exception {
		if (companies != null) {
			return;
		}
		companies = JSONObject.fromObject(new String(Files.readAllBytes(Paths.get("stubs/sites.json")), "UTF-8"))
				.getJSONArray("companies");
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/standins.p12")) {
			keyStore.load(in, "standins".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, "standins".toCharArray());
		SSLContext sslContext = SSLContext.getInstance("TLS");
		sslContext.init(kmf.getKeyManagers(), null, null);
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
		http.createContext("/", StandInSites::handle);
		https.createContext("/", StandInSites::handle);
		http.start();
		https.start();
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).split(":")[0];
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = params(ex.getRequestURI().getRawQuery());
			Scanner body = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
			if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("form-urlencoded") && body.hasNext()) {
				q.putAll(params(body.next()));
			}
			if ("www.tianyancha.com".equals(host)) {
				tianYanCha(ex, path, q);
			} else if ("www.gsxt.gov.cn".equals(host)) {
				gsxt(ex, path, q);
			} else if ("www.xizhi.com".equals(host)) {
				xiZhi(ex, path, q);
			} else if ("localhost".equals(host)) {
				lvDun(ex, path, q);
			} else {
				send(ex, 404, "text/html", "not found");
			}
		} catch (RuntimeException e) {
			send(ex, 404, "text/html", "not found");
		}
	}

	// ---- TianYanCha ----

	private static void tianYanCha(HttpExchange ex, String path, Map<String, String> q) throws IOException {
		String[] p = path.split("/");
		if (path.equals("/search")) {
			StringBuilder h = new StringBuilder();
			if (signedIn(ex)) {
				h.append("<div class=\"search_result_container\">");
				for (JSONObject c : search(q.get("key"))) {
					h.append("<div class=\"search_right_item\"><a href=\"https://www.tianyancha.com/company/")
							.append(c.getString("id")).append("\">").append(c.getString("comName"))
							.append("</a><div class=\"search_row_new\">").append(tds(c, "span", "legalPerson",
									"registeredCapital", "establishmentDate")).append("</div></div>");
				}
				h.append("</div>");
			} else {
				h.append("<div class=\"login-hold\">请登录后查看搜索结果</div>");
			}
			page(ex, h);
		} else if (path.equals("/login")) {
			ex.getResponseHeaders().add("Set-Cookie", "TYCID=" + UUID.randomUUID() + "; Path=/");
			ex.getResponseHeaders().add("Set-Cookie", "tyc-login-from=" + q.get("from").hashCode() + "; Path=/");
			page(ex, new StringBuilder("<form id=\"login\">手机号 密码</form>"));
		} else if (path.equals("/cd/login.json")) {
			if (Boolean.getBoolean("standins.signInDown")) {
				// A sign-in outage that a test may set: issued sessions are gone and the connection
				// drops unanswered.
				tokens.clear();
				ex.close();
				return;
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.add(token);
			json(ex, new JSONObject().element("state", "ok").element("data", new JSONObject().element("token", token)));
		} else if (path.startsWith("/company/") && p.length == 3) {
			JSONObject c = company(p[2]);
			StringBuilder h = new StringBuilder("<div class=\"company_header_width\"><span>")
					.append(c.getString("comName")).append("</span><span>电话：</span><span>").append(c.getString("phone"))
					.append("</span><span>邮箱：</span><span>").append(c.getString("email"))
					.append("</span><span>地址：</span><span>").append(c.getString("comAddress")).append("</span></div>");
			h.append("<div id=\"_container_baseInfo\"><table><tbody><tr><td>");
			if (!c.getString("legalPerson").isEmpty()) {
				h.append("<div class=\"human-top\"><a href=\"/human/").append(c.getString("id")).append("\">")
						.append(c.getString("legalPerson")).append("</a></div>");
			}
			h.append("</td><td>");
			for (String k : new String[] { "registeredCapital", "establishmentDate", "registorStatus" }) {
				h.append("<div class=\"baseinfo-module-content-value\">").append(c.getString(k)).append("</div>");
			}
			h.append("</td></tr></tbody></table><table><tbody><tr><td>工商注册号</td><td>").append(c.getString("registorNo"))
					.append("</td><td>组织机构代码</td><td>").append(c.getString("orgCode"))
					.append("</td></tr><tr><td></td><td>统一信用代码</td><td>").append(c.getString("socialCreditCode"))
					.append("</td><td>公司类型</td><td>").append(c.getString("companyType"))
					.append("</td><td>纳税人识别号</td><td>").append(c.getString("taxpayerIdentificationNo"))
					.append("</td><td>行业</td><td>").append(c.getString("industryOwned"))
					.append("</td><td>营业期限</td><td><span>").append(c.getString("bizFrom")).append("</span>至<span>")
					.append(c.getString("bizEnd")).append("</span></td><td>核准日期</td><td>").append(c.getString("approvalDate"))
					.append("</td><td>登记机关</td><td>").append(c.getString("registrationAuthority"))
					.append("</td><td>注册地址</td><td>").append(c.getString("comAddress"))
					.append("</td><td>英文名称</td><td>").append(c.getString("englishName"))
					.append("</td><td>经营范围</td><td><span ng-if=\"!showDetail\">").append(c.getString("businessScope"))
					.append("</span></td></tr></tbody></table></div>");
			JSONArray changes = c.getJSONArray("changes");
			h.append("<div id=\"nav-main-changeCount\">变更记录<span>").append(changes.size()).append("</span></div>");
			if (changes.size() <= 5) {
				h.append("<div id=\"_container_changeinfo\"><table><thead><tr><th>变更时间</th><th>变更项目</th>"
						+ "<th>变更前</th><th>变更后</th></tr></thead><tbody>");
				for (int i = 0; i < changes.size(); i++) {
					h.append("<tr>").append(tds(changes.getJSONObject(i), "td", "date", "item", "before", "after")).append("</tr>");
				}
				h.append("</tbody></table></div>");
			}
			JSONArray reports = c.getJSONArray("annualReports");
			if (!reports.isEmpty()) {
				String year = reports.getJSONObject(reports.size() - 1).getString("year");
				h.append("<div><div id=\"nav-main-reportCount\">企业年报<span>").append(reports.size())
						.append("</span></div><div><a href=\"/reportContent/").append(c.getString("id")).append("/")
						.append(year).append("\">").append(year).append("年度报告</a></div></div>");
			}
			page(ex, h);
		} else if (path.startsWith("/reportContent/") && p.length == 4) {
			JSONObject c = company(p[2]);
			report(c, p[3]);
			StringBuilder h = new StringBuilder("<div class=\"report_holder\"><table><thead><tr><th>股东</th><th>认缴出资额</th>"
					+ "<th>认缴出资时间</th><th>认缴出资方式</th><th>实缴出资额</th><th>实缴出资时间</th><th>实缴出资方式</th></tr></thead><tbody>");
			for (JSONObject r : contributions(c)) {
				h.append("<tr>").append(tds(r, "td", "name", "subAmount", "subDate", "subForm", "paidAmount", "paidDate",
						"paidForm")).append("</tr>");
			}
			page(ex, h.append("</tbody></table></div>"));
		} else {
			send(ex, 404, "text/html", "not found");
		}
	}

	private static boolean signedIn(HttpExchange ex) {
		List<String> cookies = ex.getRequestHeaders().get("Cookie");
		for (String header : cookies == null ? new ArrayList<String>() : cookies) {
			for (String c : header.split(";")) {
				if (c.trim().startsWith("auth_token=") && tokens.contains(c.trim().substring("auth_token=".length()))) {
					return true;
				}
			}
		}
		return false;
	}

	// ---- GSXT ----

	private static void gsxt(HttpExchange ex, String path, Map<String, String> q) throws IOException {
		String[] p = path.split("/");
		if (path.matches("/corp/\\w+\\.html")) {
			JSONObject c = company(p[2].replace(".html", ""));
			String[] fields = c.getString("registeredCapital").isEmpty()
					? new String[] { "socialCreditCode", "comName", "companyType", "legalPerson", "bizFrom", "bizEnd",
							"registrationAuthority", "establishmentDate", "registorStatus", "approvalDate", "comAddress",
							"businessScope" }
					: new String[] { "socialCreditCode", "comName", "companyType", "legalPerson", "registeredCapital",
							"establishmentDate", "bizFrom", "bizEnd", "registrationAuthority", "approvalDate",
							"registorStatus", "comAddress", "businessScope" };
			StringBuilder h = new StringBuilder("<div id=\"primaryInfo\">");
			for (String k : fields) {
				h.append("<dl><dt>").append(k).append("：</dt><dd>").append(c.getString(k)).append("</dd></dl>");
			}
			String id = c.getString("id");
			h.append("</div><input type=\"hidden\" id=\"entType\" value=\"").append(c.getString("entTypeCode"))
					.append("\"><div id=\"url\"><script type=\"text/javascript\">\n\tvar alterInfoUrl = \"/corp/alter/")
					.append(id).append("\";\n\tvar anCheYearInfo = \"/corp/reports/").append(id)
					.append("\";\n\tvar annRepDetailUrl = \"/corp/report/").append(id).append("\";\n</script></div>");
			page(ex, h);
		} else if (path.startsWith("/corp/alter/")) {
			JSONArray rows = new JSONArray();
			for (Object o : company(p[3]).getJSONArray("changes")) {
				JSONObject r = (JSONObject) o;
				rows.add(new JSONObject().element("altDate", millis(r.getString("date"))).element("altItem_CN",
						r.getString("item")).element("altBe", r.getString("before")).element("altAf", r.getString("after")));
			}
			json(ex, rowsPage(rows, q));
		} else if (path.startsWith("/corp/reports/")) {
			JSONObject c = company(p[3]);
			JSONArray years = new JSONArray();
			for (Object o : c.getJSONArray("annualReports")) {
				String year = ((JSONObject) o).getString("year");
				years.add(new JSONObject().element("anCheYear", year).element("anCheId", c.getString("id") + "-" + year)
						.element("entType", c.getString("entTypeCode")));
			}
			json(ex, years);
		} else if (path.startsWith("/corp/report/")) {
			report(company(p[3]), q.get("anCheId").split("-")[1]);
			page(ex, new StringBuilder("<div id=\"url\"><script type=\"text/javascript\">\n\tvar VAnnualReportBaseinfoUrl = "
					+ "\"/corp/annual/base/\";\n\tvar vAnnualReportBaseInfoForJsUrl = \"/corp/annual/links/\";\n</script></div>"));
		} else if (path.matches("/corp/annual/\\w+/\\w+-\\d+\\.html")) {
			String[] anChe = p[4].replace(".html", "").split("-");
			JSONObject c = company(anChe[0]);
			JSONObject r = report(c, anChe[1]);
			if (p[3].equals("links")) {
				json(ex, new JSONObject().element("sponsorUrl", "/corp/sponsor/" + p[4].replace(".html", "")));
			} else {
				json(ex, new JSONObject().element("anCheYear", r.getString("year")).element("entName", c.getString("comName"))
						.element("tel", r.getString("tel")).element("email", r.getString("email"))
						.element("empNum", r.getString("employees")));
			}
		} else if (path.startsWith("/corp/sponsor/")) {
			String[] anChe = p[3].split("-");
			JSONObject c = company(anChe[0]);
			report(c, anChe[1]);
			JSONArray rows = new JSONArray();
			for (JSONObject r : contributions(c)) {
				rows.add(new JSONObject().element("invName", r.getString("name")).element("liSubConAm", r.getString("subAmount"))
						.element("subConDate", millis(r.getString("subDate"))).element("subConFormName", r.getString("subForm"))
						.element("liAcConAm", r.getString("paidAmount")).element("acConDate", millis(r.getString("paidDate")))
						.element("acConForm_CN", r.getString("paidForm")));
			}
			json(ex, rowsPage(rows, q));
		} else {
			send(ex, 404, "text/html", "not found");
		}
	}

	/** Epoch milliseconds of a yyyy-MM-dd date at local midnight, or JSON null for an empty date. */
	private static Object millis(String date) {
		return date.isEmpty() ? JSONNull.getInstance()
				: LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** The page of rows that the form's start and length ask for, with totalPage and recordsTotal. */
	private static JSONObject rowsPage(JSONArray rows, Map<String, String> q) {
		int start = Integer.parseInt(q.get("start"));
		int length = Integer.parseInt(q.get("length"));
		return new JSONObject().element("draw", Integer.parseInt(q.get("draw")))
				.element("data", rows.subList(Math.min(start, rows.size()), Math.min(start + length, rows.size())))
				.element("totalPage", (rows.size() + length - 1) / length).element("recordsTotal", rows.size());
	}

	// ---- XiZhi ----

	private static void xiZhi(HttpExchange ex, String path, Map<String, String> q) throws IOException {
		if (path.equals("/search")) {
			StringBuilder h = new StringBuilder("<div class=\"company-list\">");
			for (JSONObject c : search(q.get("wd"))) {
				h.append("<div class=\"company-item\"><a class=\"company-name\" href=\"/company/").append(c.getString("id"))
						.append("\">").append(c.getString("comName")).append("</a></div>");
			}
			page(ex, h.append("</div>"));
		} else if (path.startsWith("/company/")) {
			JSONObject c = company(path.substring("/company/".length()));
			page(ex, new StringBuilder("<h1>").append(c.getString("comName")).append("</h1>").append(changeTable("change-records", c)));
		} else {
			send(ex, 404, "text/html", "not found");
		}
	}

	private static String changeTable(String cls, JSONObject c) {
		StringBuilder h = new StringBuilder("<table class=\"").append(cls)
				.append("\"><thead><tr><th>变更日期</th><th>变更事项</th><th>变更前</th><th>变更后</th></tr></thead><tbody>");
		for (Object o : c.getJSONArray("changes")) {
			h.append("<tr>").append(tds((JSONObject) o, "td", "date", "item", "before", "after")).append("</tr>");
		}
		return h.append("</tbody></table>").toString();
	}

	// ---- LvDun ----

	private static void lvDun(HttpExchange ex, String path, Map<String, String> q) throws IOException {
		String[] p = path.split("/");
		StringBuilder h = new StringBuilder();
		if (path.equals("/search")) {
			h.append("<ul class=\"com-list\">");
			for (JSONObject c : search(q.get("key"))) {
				h.append("<li><a class=\"com-name\" href=\"/company/").append(c.getString("id")).append("\">")
						.append(c.getString("comName")).append("</a></li>");
			}
			h.append("</ul>");
		} else if (path.startsWith("/company/") && p.length == 3) {
			JSONObject c = company(p[2]);
			String base = "/company/" + c.getString("id");
			h.append("<div class=\"com-credit\"><span class=\"industry\">").append(c.getString("industryOwned"))
					.append("</span><span class=\"registered-capital\">").append(c.getString("registeredCapital"))
					.append("</span><a class=\"basic-info\" href=\"").append(base).append("/basic\">基本信息</a>")
					.append("<a class=\"shareholder-info\" href=\"").append(base).append("/shareholders\">股东信息</a>")
					.append("<a class=\"change-info\" href=\"").append(base).append("/changes\">变更信息</a></div>");
		} else if (path.matches("/company/\\w+/basic")) {
			JSONObject c = company(p[2]);
			h.append("<table class=\"basic-info\">");
			for (String k : new String[] { "socialCreditCode", "registorStatus", "approvalDate", "registrationAuthority",
					"businessScope", "bizFrom", "bizEnd", "comAddress", "establishmentDate", "registeredCapital", "legalPerson",
					"companyType", "comName", "registorNo", "industryOwned" }) {
				h.append("<tr><th>").append(k).append("</th><td id=\"").append(k).append("\">").append(c.getString(k))
						.append("</td></tr>");
			}
			h.append("</table>");
		} else if (path.matches("/company/\\w+/shareholders")) {
			JSONArray shareholders = company(p[2]).getJSONArray("shareholders");
			h.append("<table class=\"shareholder-info\"><thead><tr><th>股东类型</th><th>股东</th><th>证照类型</th><th>证照号码</th>"
					+ "</tr></thead><tbody>");
			for (int i = 0; i < shareholders.size(); i++) {
				JSONObject s = shareholders.getJSONObject(i);
				h.append("<tr><td>").append(s.getString("type")).append("</td><td><a href=\"shareholder/").append(i + 1)
						.append("\">").append(s.getString("name")).append("</a></td>").append(tds(s, "td", "certType", "certNo"))
						.append("</tr>");
			}
			h.append("</tbody></table>");
		} else if (path.matches("/company/\\w+/shareholder/\\d+")) {
			JSONObject s = company(p[2]).getJSONArray("shareholders").getJSONObject(Integer.parseInt(p[4]) - 1);
			h.append("<table class=\"contribution-info\"><thead><tr><th>股东</th><th>认缴出资额（万元）</th><th>认缴出资方式</th>"
					+ "<th>认缴出资日期</th><th>实缴出资方式</th><th>实缴出资额（万元）</th><th>实缴出资日期</th></tr></thead><tbody>");
			for (Object o : s.getJSONArray("contributions")) {
				h.append("<tr><td>").append(s.getString("name")).append("</td>").append(tds((JSONObject) o, "td", "subAmount",
						"subForm", "subDate", "paidForm", "paidAmount", "paidDate")).append("</tr>");
			}
			h.append("</tbody></table>");
		} else if (path.matches("/company/\\w+/changes")) {
			h.append(changeTable("change-info", company(p[2])));
		} else {
			send(ex, 404, "text/html", "not found");
			return;
		}
		page(ex, h);
	}

	// ---- records ----

	/** The company with that id; an unknown id throws, which handle answers with 404. */
	private static JSONObject company(String id) {
		for (Object o : companies) {
			if (((JSONObject) o).getString("id").equals(id)) {
				return (JSONObject) o;
			}
		}
		throw new IllegalArgumentException("no company " + id);
	}

	private static JSONObject report(JSONObject c, String year) {
		for (Object o : c.getJSONArray("annualReports")) {
			if (((JSONObject) o).getString("year").equals(year)) {
				return (JSONObject) o;
			}
		}
		throw new IllegalArgumentException("no report " + year);
	}

	private static List<JSONObject> search(String key) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Object o : companies) {
			if (key != null && !key.isEmpty() && ((JSONObject) o).getString("comName").contains(key)) {
				found.add((JSONObject) o);
			}
		}
		return found;
	}

	/** One row per contribution entry of each shareholder, with the shareholder's name. */
	private static List<JSONObject> contributions(JSONObject c) {
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (Object s : c.getJSONArray("shareholders")) {
			for (Object o : ((JSONObject) s).getJSONArray("contributions")) {
				rows.add(JSONObject.fromObject(o).element("name", ((JSONObject) s).getString("name")));
			}
		}
		return rows;
	}

	// ---- HTTP ----

	private static String tds(JSONObject r, String tag, String... keys) {
		StringBuilder h = new StringBuilder();
		for (String k : keys) {
			h.append("<").append(tag).append(">").append(r.getString(k)).append("</").append(tag).append(">");
		}
		return h.toString();
	}

	private static Map<String, String> params(String raw) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		return q;
	}

	private static void page(HttpExchange ex, StringBuilder body) throws IOException {
		send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + body
				+ "</body></html>");
	}

	private static void json(HttpExchange ex, Object json) throws IOException {
		send(ex, 200, "application/json; charset=utf-8", json.toString());
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
