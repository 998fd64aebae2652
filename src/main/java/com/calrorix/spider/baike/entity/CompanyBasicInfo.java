/*
 * Holds the basic registration record of one company as plain text fields, along with lists of
 * change entries, lists of shareholder entries and several page links. Values enter only through
 * setters and leave through getters. Nothing is validated, parsed or derived, so dates, capital
 * and codes stay exactly as the caller supplied them, including null or empty strings. No field
 * depends on another, so setters may be called in any order, and toString renders every field into
 * one line for logging.
 */
package com.calrorix.spider.baike.entity;

import java.util.List;

public class CompanyBasicInfo {
	private String socialCreditCode; // 统一社会信用代码
	private String registorStatus; // 登记状态
	private String approvalDate; // 核准/备案日期
	private String registrationAuthority; // 登记机关
	private String businessScope; // 经营范围
	/**
	 * The two ends of the business term are kept as separate raw strings, and nothing here checks
	 * that bizFrom comes before bizEnd.
	 */
	private String bizFrom; // 营业期限自
	private String bizEnd; // 营业期限至
	private String comAddress; // 住所
	private String establishmentDate; // 成立日期
	/**
	 * Kept as text, so any unit or formatting in the source value survives unchanged; callers must
	 * parse it themselves before doing arithmetic.
	 */
	private String registeredCapital; // 注册资本
	private String legalPerson; // 法定代表人
	private String companyType; // 公司(企业)类型
	private String comName; // 公司(企业)名称
	private String registorNo; // 公司(企业)注册号
	private String industryOwned; // 所属行业
	private String orgCode; // 组织机构代码
	private String basicInfoUrl; // 基本信息详情页
	private String moreInfoUrl; // 基本信息更多详情(/more)
	/**
	 * The list reference is stored as given and stays null until set, so a caller must check for
	 * null before iterating.
	 */
	private List<ChangeInfo> changeInfos; // 变更信息
	private List<ShareholderInfo> shareholderInfos; // 股东信息
	private String reportUrl; // 实际详情报告查询链接

	public String getSocialCreditCode() {
		return socialCreditCode;
	}
	public void setSocialCreditCode(String socialCreditCode) {
		this.socialCreditCode = socialCreditCode;
	}
	public String getRegistorStatus() {
		return registorStatus;
	}
	public void setRegistorStatus(String registorStatus) {
		this.registorStatus = registorStatus;
	}
	public String getApprovalDate() {
		return approvalDate;
	}
	public void setApprovalDate(String approvalDate) {
		this.approvalDate = approvalDate;
	}
	public String getRegistrationAuthority() {
		return registrationAuthority;
	}
	public void setRegistrationAuthority(String registrationAuthority) {
		this.registrationAuthority = registrationAuthority;
	}
	public String getBusinessScope() {
		return businessScope;
	}
	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}
	public String getBizFrom() {
		return bizFrom;
	}
	public void setBizFrom(String bizFrom) {
		this.bizFrom = bizFrom;
	}
	public String getBizEnd() {
		return bizEnd;
	}
	public void setBizEnd(String bizEnd) {
		this.bizEnd = bizEnd;
	}
	public String getComAddress() {
		return comAddress;
	}
	public void setComAddress(String comAddress) {
		this.comAddress = comAddress;
	}
	public String getEstablishmentDate() {
		return establishmentDate;
	}
	public void setEstablishmentDate(String establishmentDate) {
		this.establishmentDate = establishmentDate;
	}
	public String getRegisteredCapital() {
		return registeredCapital;
	}
	public void setRegisteredCapital(String registeredCapital) {
		this.registeredCapital = registeredCapital;
	}
	public String getLegalPerson() {
		return legalPerson;
	}
	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}
	public String getCompanyType() {
		return companyType;
	}
	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}
	public String getComName() {
		return comName;
	}
	public void setComName(String comName) {
		this.comName = comName;
	}
	public String getRegistorNo() {
		return registorNo;
	}
	public void setRegistorNo(String registorNo) {
		this.registorNo = registorNo;
	}
	public String getIndustryOwned() {
		return industryOwned;
	}
	public void setIndustryOwned(String industryOwned) {
		this.industryOwned = industryOwned;
	}
	public String getOrgCode() {
		return orgCode;
	}
	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
	public String getBasicInfoUrl() {
		return basicInfoUrl;
	}
	public void setBasicInfoUrl(String basicInfoUrl) {
		this.basicInfoUrl = basicInfoUrl;
	}
	public String getMoreInfoUrl() {
		return moreInfoUrl;
	}
	public void setMoreInfoUrl(String moreInfoUrl) {
		this.moreInfoUrl = moreInfoUrl;
	}
	public List<ChangeInfo> getChangeInfos() {
		return changeInfos;
	}
	/**
	 * Keeps the caller's list object itself, so later additions to that list show up through
	 * getChangeInfos and toString. Passing null makes the getter return null, not an empty list.
	 */
	public void setChangeInfos(List<ChangeInfo> changeInfos) {
		this.changeInfos = changeInfos;
	}
	public List<ShareholderInfo> getShareholderInfos() {
		return shareholderInfos;
	}
	/**
	 * Same sharing as setChangeInfos: the stored list is the caller's own object, and null is kept
	 * as null.
	 */
	public void setShareholderInfos(List<ShareholderInfo> shareholderInfos) {
		this.shareholderInfos = shareholderInfos;
	}
	public String getReportUrl() {
		return reportUrl;
	}
	public void setReportUrl(String reportUrl) {
		this.reportUrl = reportUrl;
	}
	@Override
	public String toString() {
		// String concatenation turns each unset field into the text null, so an empty object
		// prints as CompanyBasicInfo [socialCreditCode=null, registorStatus=null, ...
		// reportUrl=null]. The two lists are printed through their own toString, which calls
		// toString on each element.
		return "CompanyBasicInfo [socialCreditCode=" + socialCreditCode + ", registorStatus=" + registorStatus
				+ ", approvalDate=" + approvalDate + ", registrationAuthority=" + registrationAuthority
				+ ", businessScope=" + businessScope + ", bizFrom=" + bizFrom + ", bizEnd=" + bizEnd + ", comAddress="
				+ comAddress + ", establishmentDate=" + establishmentDate + ", registeredCapital=" + registeredCapital
				+ ", legalPerson=" + legalPerson + ", companyType=" + companyType + ", comName=" + comName
				+ ", registorNo=" + registorNo + ", industryOwned=" + industryOwned + ", orgCode=" + orgCode
				+ ", basicInfoUrl=" + basicInfoUrl + ", moreInfoUrl=" + moreInfoUrl + ", changeInfos=" + changeInfos
				+ ", shareholderInfos=" + shareholderInfos + ", reportUrl=" + reportUrl + "]";
	}
	
	
	
}
