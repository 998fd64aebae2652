package com.calrorix.spider.lvdun.entity;

/**
 * Search-result record for one company. Every field is plain text with no validation, and each
 * stays null until its setter is called.
 */
public class Company {

	private String comName;
	private String comUrl;
	private String host; //爬取的站点host
	private String referUrl; //公司搜索地址
	private String industryOwned;
	/**
	 * Registered capital is kept as the page text, so any unit or currency stays inside the string
	 * and nothing here converts it.
	 */
	private String registeredCapital;
	private String basicInfoUrl;
	private String shareholderInfoUrl;
	private String changeInfoUrl;
	
	/**
	 * @return the comName
	 */
	public String getComName() {
		return comName;
	}
	/**
	 * @param comName the comName to set
	 */
	public void setComName(String comName) {
		this.comName = comName;
	}
	/**
	 * @return the comUrl
	 */
	public String getComUrl() {
		return comUrl;
	}
	/**
	 * @param comUrl the comUrl to set
	 */
	public void setComUrl(String comUrl) {
		this.comUrl = comUrl;
	}
	/**
	 * @return the host
	 */
	public String getHost() {
		return host;
	}
	/**
	 * @param host the host to set
	 */
	public void setHost(String host) {
		this.host = host;
	}
	/**
	 * @return the referUrl
	 */
	public String getReferUrl() {
		return referUrl;
	}
	/**
	 * @param referUrl the referUrl to set
	 */
	public void setReferUrl(String referUrl) {
		this.referUrl = referUrl;
	}
	/**
	 * @return the basicInfoUrl
	 */
	public String getBasicInfoUrl() {
		return basicInfoUrl;
	}
	/**
	 * @param basicInfoUrl the basicInfoUrl to set
	 */
	public void setBasicInfoUrl(String basicInfoUrl) {
		this.basicInfoUrl = basicInfoUrl;
	}
	/**
	 * @return the shareholderInfoUrl
	 */
	public String getShareholderInfoUrl() {
		return shareholderInfoUrl;
	}
	/**
	 * @param shareholderInfoUrl the shareholderInfoUrl to set
	 */
	public void setShareholderInfoUrl(String shareholderInfoUrl) {
		this.shareholderInfoUrl = shareholderInfoUrl;
	}
	/**
	 * @return the changeInfoUrl
	 */
	public String getChangeInfoUrl() {
		return changeInfoUrl;
	}
	/**
	 * @param changeInfoUrl the changeInfoUrl to set
	 */
	public void setChangeInfoUrl(String changeInfoUrl) {
		this.changeInfoUrl = changeInfoUrl;
	}
	/**
	 * @return the industryOwned
	 */
	public String getIndustryOwned() {
		return industryOwned;
	}
	/**
	 * @param industryOwned the industryOwned to set
	 */
	public void setIndustryOwned(String industryOwned) {
		this.industryOwned = industryOwned;
	}
	/**
	 * @return the registeredCapital
	 */
	public String getRegisteredCapital() {
		return registeredCapital;
	}
	/**
	 * @param registeredCapital the registeredCapital to set
	 */
	public void setRegisteredCapital(String registeredCapital) {
		this.registeredCapital = registeredCapital;
	}
	/**
	 * Lists every field in one line; unset fields print as the text null, so null and the literal
	 * word cannot be told apart.
	 */
	@Override
	public String toString() {
		return "Company [comName=" + comName + ", comUrl=" + comUrl + ", host="
				+ host + ", referUrl=" + referUrl + ", industryOwned="
				+ industryOwned + ", registeredCapital=" + registeredCapital
				+ ", basicInfoUrl=" + basicInfoUrl + ", shareholderInfoUrl="
				+ shareholderInfoUrl + ", changeInfoUrl=" + changeInfoUrl
				+ "]";
	}
	
}
