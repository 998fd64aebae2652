/*
 * Carries the registration details of a company as plain strings, one field per item, with a
 * getter and setter each. No field is parsed or validated: dates, capital and codes keep whatever
 * text the caller sets, and a field left unset stays null. QiChaChaBusinessPage holds one instance
 * as its info part, and toString prints all eighteen fields in declaration order.
 */
package com.calrorix.spider.business.entity;

/**
 * 工商信息页面的工商信息部分
 * 
 * @className QiChaChaBusinessInfo.java
 */

public class QiChaChaBusinessInfo {

    /**
     * 统一社会信用代码
     */
    private String socialCreditCode;
    /**
     * 纳税人识别号
     */
    private String taxpayerIdentificationNo;
    /**
     * 注册号
     */
    private String registorNo;
    /**
     * 组织机构代码
     */
    private String organizationCode;

    /**
     * 法定代表人
     */
    private String legalPerson;
    /**
     * 注册资本
     */
    private String registeredCapital;
    /**
     * 经营状态
     */
    private String managementStatus;
    /**
     * 成立日期
     */
    private String establishmentDate;
    /**
     * 公司类型
     */
    private String companyType;
    /**
     * 人员规模
     */
    private String personnelScale;
    /**
     * 营业期限
     */
    private String businessTerm;
    /**
     * 登记机关
     */
    private String registrationAuthority;
    /**
     * 核准日期
     */
    private String approvalDate;
    /**
     * 英文名
     */
    private String englishName;
    /**
     * 所属地区
     */
    private String subordinateArea;
    /**
     * 所属行业
     */
    private String industryOwned;
    /**
     * 企业地址
     */
    private String enterpriseAddress;
    /**
     * 经营范围
     */
    private String businessScope;

    /**
     * The identifier fields below are set independently, and nothing here checks that the credit
     * code, taxpayer number, registration number and organization code agree with each other.
     */
    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getTaxpayerIdentificationNo() {
        return taxpayerIdentificationNo;
    }

    public void setTaxpayerIdentificationNo(String taxpayerIdentificationNo) {
        this.taxpayerIdentificationNo = taxpayerIdentificationNo;
    }

    public String getRegistorNo() {
        return registorNo;
    }

    public void setRegistorNo(String registorNo) {
        this.registorNo = registorNo;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    /**
     * The legal person is a single string, so no list of several representatives can be stored.
     */
    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    /**
     * Registered capital stays as text, so the amount and any unit or currency remain in one
     * string, and no numeric value is available unless the caller parses it.
     */
    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getManagementStatus() {
        return managementStatus;
    }

    public void setManagementStatus(String managementStatus) {
        this.managementStatus = managementStatus;
    }

    /**
     * The date has no enforced format, so ordering two records by comparing these strings only
     * holds if every source writes the same pattern, for example yyyy-MM-dd.
     */
    public String getEstablishmentDate() {
        return establishmentDate;
    }

    public void setEstablishmentDate(String establishmentDate) {
        this.establishmentDate = establishmentDate;
    }

    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public String getPersonnelScale() {
        return personnelScale;
    }

    public void setPersonnelScale(String personnelScale) {
        this.personnelScale = personnelScale;
    }

    /**
     * The business term is one string, so a start and end of the period are not held separately.
     */
    public String getBusinessTerm() {
        return businessTerm;
    }

    public void setBusinessTerm(String businessTerm) {
        this.businessTerm = businessTerm;
    }

    public String getRegistrationAuthority() {
        return registrationAuthority;
    }

    public void setRegistrationAuthority(String registrationAuthority) {
        this.registrationAuthority = registrationAuthority;
    }

    /**
     * Approval date is unchecked text like the establishment date, and its format may differ from
     * it.
     */
    public String getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getSubordinateArea() {
        return subordinateArea;
    }

    public void setSubordinateArea(String subordinateArea) {
        this.subordinateArea = subordinateArea;
    }

    public String getIndustryOwned() {
        return industryOwned;
    }

    public void setIndustryOwned(String industryOwned) {
        this.industryOwned = industryOwned;
    }

    /**
     * Address and business scope may be long free text, and nothing trims them or limits their
     * length.
     */
    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public String getBusinessScope() {
        return businessScope;
    }

    /**
     * As with every setter here, null or empty input is stored unchanged, and toString then prints
     * null or an empty value for this field.
     */
    public void setBusinessScope(String businessScope) {
        this.businessScope = businessScope;
    }

    @Override
    public String toString() {
        // The order follows the field declarations, so a newly added field must also be added to
        // this concatenation by hand or it will not appear in the output.
        return "QiChaChaBusinessInfo [socialCreditCode=" + socialCreditCode + ", taxpayerIdentificationNo="
                + taxpayerIdentificationNo + ", registorNo=" + registorNo + ", organizationCode=" + organizationCode
                + ", legalPerson=" + legalPerson + ", registeredCapital=" + registeredCapital + ", managementStatus="
                + managementStatus + ", establishmentDate=" + establishmentDate + ", companyType=" + companyType
                + ", personnelScale=" + personnelScale + ", businessTerm=" + businessTerm + ", registrationAuthority="
                + registrationAuthority + ", approvalDate=" + approvalDate + ", englishName=" + englishName
                + ", subordinateArea=" + subordinateArea + ", industryOwned=" + industryOwned + ", enterpriseAddress="
                + enterpriseAddress + ", businessScope=" + businessScope + "]";
    }
}
