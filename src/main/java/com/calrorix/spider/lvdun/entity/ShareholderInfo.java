package com.calrorix.spider.lvdun.entity;

import java.util.List;

/**
 * One shareholder of a company, with the pages its data came from and its contribution entries.
 */
public class ShareholderInfo {
	
	private String shareholderType; //股东类型
	/**
	 * The field starts with a capital S, but its accessors are getShareholderName and
	 * setShareholderName, so bean tools see shareholderName while field-based tools and toString
	 * see ShareholderName.
	 */
	private String ShareholderName; //股东名称
	private String certificateType; //证件类型
	private String certificateNo; //证件号码
	private String host;
	private String shareholderDetailUrl; //股东详情页面地址
	private String shareholderSourceUrl; //股东信息源地址
	
	/**
	 * Null until set. The setter stores the caller's list itself, so later changes to that list
	 * show through the getter.
	 */
	private List<ShareholderContributionInfo> shareholderContributionInfo; //股东认缴出资详情信息
	
	/**
	 * @return the shareholderType
	 */
	public String getShareholderType() {
		return shareholderType;
	}

	/**
	 * @param shareholderType the shareholderType to set
	 */
	public void setShareholderType(String shareholderType) {
		this.shareholderType = shareholderType;
	}

	/**
	 * @return the shareholderName
	 */
	public String getShareholderName() {
		return ShareholderName;
	}

	/**
	 * @param shareholderName the shareholderName to set
	 */
	public void setShareholderName(String shareholderName) {
		// No this. is needed here: the lowercase parameter name differs from the field in case, so
		// it does not shadow the field.
		ShareholderName = shareholderName;
	}

	/**
	 * @return the certificateType
	 */
	public String getCertificateType() {
		return certificateType;
	}

	/**
	 * @param certificateType the certificateType to set
	 */
	public void setCertificateType(String certificateType) {
		this.certificateType = certificateType;
	}

	/**
	 * @return the certificateNo
	 */
	public String getCertificateNo() {
		return certificateNo;
	}

	/**
	 * @param certificateNo the certificateNo to set
	 */
	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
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
	 * @return the shareholderDetailUrl
	 */
	public String getShareholderDetailUrl() {
		return shareholderDetailUrl;
	}

	/**
	 * @param shareholderDetailUrl the shareholderDetailUrl to set
	 */
	public void setShareholderDetailUrl(String shareholderDetailUrl) {
		this.shareholderDetailUrl = shareholderDetailUrl;
	}
	
	/**
	 * @return the shareholderContributionInfo
	 */
	public List<ShareholderContributionInfo> getShareholderContributionInfo() {
		return shareholderContributionInfo;
	}

	/**
	 * @param shareholderContributionInfo the shareholderContributionInfo to set
	 */
	public void setShareholderContributionInfo(
			List<ShareholderContributionInfo> shareholderContributionInfo) {
		this.shareholderContributionInfo = shareholderContributionInfo;
	}
	
	/**
	 * @return the shareholderSourceUrl
	 */
	public String getShareholderSourceUrl() {
		return shareholderSourceUrl;
	}

	/**
	 * @param shareholderSourceUrl the shareholderSourceUrl to set
	 */
	public void setShareholderSourceUrl(String shareholderSourceUrl) {
		this.shareholderSourceUrl = shareholderSourceUrl;
	}

	@Override
	public String toString() {
		// Contribution entries print through their own toString, so one shareholder's line can
		// include several nested entries.
		return "ShareholderInfo [shareholderType=" + shareholderType
				+ ", ShareholderName=" + ShareholderName + ", certificateType="
				+ certificateType + ", certificateNo=" + certificateNo
				+ ", host=" + host + ", shareholderDetailUrl="
				+ shareholderDetailUrl + ", shareholderSourceUrl="
				+ shareholderSourceUrl + ", shareholderContributionInfo="
				+ shareholderContributionInfo + "]";
	}

	
	
}
