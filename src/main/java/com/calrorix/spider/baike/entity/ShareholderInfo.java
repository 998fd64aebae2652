/*
 * Carries one shareholder's subscribed and paid-in contribution details as seven independent
 * string fields, set and read through plain accessors with no validation or conversion.
 */
package com.calrorix.spider.baike.entity;

// 股东信息
public class ShareholderInfo {
	/**
	 * Starts with an uppercase letter, unlike the other fields, but its accessors are still named
	 * getShareholderName and setShareholderName, so code that goes through the accessors is
	 * unaffected.
	 */
	private String ShareholderName;    // 股东名称
	/**
	 * Amounts stay text, so a blank or non-numeric value is kept as is and must be checked before
	 * any numeric use.
	 */
	private String subscribed_capital_contribution;    // 认缴出资额(万元)
	private String subscribed_investment_methods;      // 认缴出资方式
	private String subscription_date;                  // 认缴出资日期
	private String paid_in_form_of_investment;         // 实缴出资方式
	private String paid_in_contribution;               // 实缴出资额(万元)
	private String paid_in_date;                       // 实缴出资日期

	public String getShareholderName() {
		return ShareholderName;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare
	 * assignment reaches the field without a this qualifier.
	 */
	public void setShareholderName(String shareholderName) {
		ShareholderName = shareholderName;
	}

	/**
	 * Accessor names keep the underscores of the fields, so anything that derives property names
	 * from getters and setters sees names such as subscribed_capital_contribution.
	 */
	public String getSubscribed_capital_contribution() {
		return subscribed_capital_contribution;
	}

	public void setSubscribed_capital_contribution(String subscribed_capital_contribution) {
		this.subscribed_capital_contribution = subscribed_capital_contribution;
	}

	public String getSubscribed_investment_methods() {
		return subscribed_investment_methods;
	}

	public void setSubscribed_investment_methods(String subscribed_investment_methods) {
		this.subscribed_investment_methods = subscribed_investment_methods;
	}

	public String getSubscription_date() {
		return subscription_date;
	}

	public void setSubscription_date(String subscription_date) {
		this.subscription_date = subscription_date;
	}

	public String getPaid_in_form_of_investment() {
		return paid_in_form_of_investment;
	}

	public void setPaid_in_form_of_investment(String paid_in_form_of_investment) {
		this.paid_in_form_of_investment = paid_in_form_of_investment;
	}

	public String getPaid_in_contribution() {
		return paid_in_contribution;
	}

	public void setPaid_in_contribution(String paid_in_contribution) {
		this.paid_in_contribution = paid_in_contribution;
	}

	public String getPaid_in_date() {
		return paid_in_date;
	}

	public void setPaid_in_date(String paid_in_date) {
		this.paid_in_date = paid_in_date;
	}

	@Override
	public String toString() {
		// Unset fields appear as the text null, which lets a reader of the output tell an unset
		// value from an empty string.
		return "ShareholderInfo [ShareholderName=" + ShareholderName + ", subscribed_capital_contribution="
				+ subscribed_capital_contribution + ", subscribed_investment_methods="
				+ subscribed_investment_methods + ", subscription_date=" + subscription_date
				+ ", paid_in_form_of_investment=" + paid_in_form_of_investment + ", paid_in_contribution="
				+ paid_in_contribution + ", paid_in_date=" + paid_in_date + "]";
	}
	
	
}
