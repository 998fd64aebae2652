package com.calrorix.spider.lvdun.entity;

/**
 * Registration details for one company, all kept as strings. Dates, capital and codes are never
 * parsed here, so format checks and comparisons fall to the caller.
 */
public class CompanyBasicInfo {
	
	private String socialCreditCode; 	// 社会信用代码
	private String registorStatus; 		// 登记状态
	/**
	 * This date and establishmentDate, bizFrom and bizEnd are text, so sorting them as strings
	 * gives date order only if every value uses one zero-padded format such as yyyy-MM-dd.
	 */
	private String approvalDate;		//核准日期
	private String registrationAuthority;	//登记机关
	private String businessScope; 			//经营范围
	private String bizFrom; 				//营业期限自
	private String bizEnd;					//营业有效期
	private String comAddress;
	private String establishmentDate;		//成立日期
	/**
	 * Text like Company.registeredCapital but not linked to it; setting one object leaves the
	 * other unchanged.
	 */
	private String registeredCapital;		//注册资本
	private String legalPerson;				//法人代表
	private String companyType; 			//企业类型
	/**
	 * comName and industryOwned also exist on Company; the two classes hold independent copies
	 * that can drift apart.
	 */
	private String comName;
	/**
	 * registorNo and socialCreditCode are separate fields, and nothing here requires either one to
	 * be set.
	 */
	private String registorNo; 				//注册号
	private String industryOwned; 			//行业
	
	/**
	 * @return the socialCreditCode
	 */
	public String getSocialCreditCode() {
		return socialCreditCode;
	}
	/**
	 * @param socialCreditCode the socialCreditCode to set
	 */
	public void setSocialCreditCode(String socialCreditCode) {
		this.socialCreditCode = socialCreditCode;
	}
	/**
	 * @return the registorStatus
	 */
	public String getRegistorStatus() {
		return registorStatus;
	}
	/**
	 * @param registorStatus the registorStatus to set
	 */
	public void setRegistorStatus(String registorStatus) {
		this.registorStatus = registorStatus;
	}
	/**
	 * @return the approvalDate
	 */
	public String getApprovalDate() {
		return approvalDate;
	}
	/**
	 * @param approvalDate the approvalDate to set
	 */
	public void setApprovalDate(String approvalDate) {
		this.approvalDate = approvalDate;
	}
	/**
	 * @return the registrationAuthority
	 */
	public String getRegistrationAuthority() {
		return registrationAuthority;
	}
	/**
	 * @param registrationAuthority the registrationAuthority to set
	 */
	public void setRegistrationAuthority(String registrationAuthority) {
		this.registrationAuthority = registrationAuthority;
	}
	/**
	 * @return the businessScope
	 */
	public String getBusinessScope() {
		return businessScope;
	}
	/**
	 * @param businessScope the businessScope to set
	 */
	public void setBusinessScope(String businessScope) {
		this.businessScope = businessScope;
	}
	
	/**
	 * @return the bizFrom
	 */
	public String getBizFrom() {
		return bizFrom;
	}
	/**
	 * @param bizFrom the bizFrom to set
	 */
	public void setBizFrom(String bizFrom) {
		this.bizFrom = bizFrom;
	}
	/**
	 * @return the bizEnd
	 */
	public String getBizEnd() {
		return bizEnd;
	}
	/**
	 * @param bizEnd the bizEnd to set
	 */
	public void setBizEnd(String bizEnd) {
		this.bizEnd = bizEnd;
	}
	/**
	 * @return the comAddress
	 */
	public String getComAddress() {
		return comAddress;
	}
	/**
	 * @param comAddress the comAddress to set
	 */
	public void setComAddress(String comAddress) {
		this.comAddress = comAddress;
	}
	/**
	 * @return the establishmentDate
	 */
	public String getEstablishmentDate() {
		return establishmentDate;
	}
	/**
	 * @param establishmentDate the establishmentDate to set
	 */
	public void setEstablishmentDate(String establishmentDate) {
		this.establishmentDate = establishmentDate;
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
	 * @return the legalPerson
	 */
	public String getLegalPerson() {
		return legalPerson;
	}
	/**
	 * @param legalPerson the legalPerson to set
	 */
	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}
	/**
	 * @return the companyType
	 */
	public String getCompanyType() {
		return companyType;
	}
	/**
	 * @param companyType the companyType to set
	 */
	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}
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
	 * @return the registorNo
	 */
	public String getRegistorNo() {
		return registorNo;
	}
	/**
	 * @param registorNo the registorNo to set
	 */
	public void setRegistorNo(String registorNo) {
		this.registorNo = registorNo;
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
	 * Prints every field in declaration order, with null for unset ones.
	 */
	@Override
	public String toString() {
		return "CompanyBasicInfo [socialCreditCode=" + socialCreditCode
				+ ", registorStatus=" + registorStatus + ", approvalDate="
				+ approvalDate + ", registrationAuthority="
				+ registrationAuthority + ", businessScope=" + businessScope
				+ ", bizFrom=" + bizFrom + ", bizEnd=" + bizEnd
				+ ", comAddress=" + comAddress + ", establishmentDate="
				+ establishmentDate + ", registeredCapital="
				+ registeredCapital + ", legalPerson=" + legalPerson
				+ ", companyType=" + companyType + ", comName=" + comName
				+ ", registorNo=" + registorNo + ", industryOwned="
				+ industryOwned + "]";
	}
	
}
