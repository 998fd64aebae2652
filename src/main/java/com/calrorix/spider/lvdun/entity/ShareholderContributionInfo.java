package com.calrorix.spider.lvdun.entity;

/**
 * One contribution entry of a shareholder: subscribed and paid-in amount, method and date, all
 * kept as text with no parsing.
 */
public class ShareholderContributionInfo {
	
	/**
	 * The underscored field names carry into the getter and setter names, so bean-based mapping
	 * sees properties like subscribed_capital_contribution; renaming a field without its accessors
	 * changes that mapping.
	 */
	private String shareholderName; //股东名称
	/**
	 * Per the field notes, amounts are in units of 10,000 yuan, so "50" stands for 500,000 yuan;
	 * multiply by 10,000 before comparing with figures in plain yuan.
	 */
	private String subscribed_capital_contribution; //认缴出资额（万元）
	private String subscribed_investment_methods; //认缴出资方式
	private String subscription_date; //认缴出资日期
	private String paid_in_form_of_investment; // 实缴出资方式
	private String paid_in_contribution; //实缴出资额（万元）
	private String paid_in_date; //实际出资日期
	
	/**
	 * @return the shareholderName
	 */
	public String getShareholderName() {
		return shareholderName;
	}
	/**
	 * @param shareholderName the shareholderName to set
	 */
	public void setShareholderName(String shareholderName) {
		this.shareholderName = shareholderName;
	}
	/**
	 * @return the subscribed_capital_contribution
	 */
	public String getSubscribed_capital_contribution() {
		return subscribed_capital_contribution;
	}
	/**
	 * @param subscribed_capital_contribution the subscribed_capital_contribution to set
	 */
	public void setSubscribed_capital_contribution(
			String subscribed_capital_contribution) {
		this.subscribed_capital_contribution = subscribed_capital_contribution;
	}
	/**
	 * @return the subscribed_investment_methods
	 */
	public String getSubscribed_investment_methods() {
		return subscribed_investment_methods;
	}
	/**
	 * @param subscribed_investment_methods the subscribed_investment_methods to set
	 */
	public void setSubscribed_investment_methods(
			String subscribed_investment_methods) {
		this.subscribed_investment_methods = subscribed_investment_methods;
	}
	/**
	 * @return the subscription_date
	 */
	public String getSubscription_date() {
		return subscription_date;
	}
	/**
	 * @param subscription_date the subscription_date to set
	 */
	public void setSubscription_date(String subscription_date) {
		this.subscription_date = subscription_date;
	}
	/**
	 * @return the paid_in_form_of_investment
	 */
	public String getPaid_in_form_of_investment() {
		return paid_in_form_of_investment;
	}
	/**
	 * @param paid_in_form_of_investment the paid_in_form_of_investment to set
	 */
	public void setPaid_in_form_of_investment(String paid_in_form_of_investment) {
		this.paid_in_form_of_investment = paid_in_form_of_investment;
	}
	/**
	 * @return the paid_in_contribution
	 */
	public String getPaid_in_contribution() {
		return paid_in_contribution;
	}
	/**
	 * @param paid_in_contribution the paid_in_contribution to set
	 */
	public void setPaid_in_contribution(String paid_in_contribution) {
		this.paid_in_contribution = paid_in_contribution;
	}
	/**
	 * @return the paid_in_date
	 */
	public String getPaid_in_date() {
		return paid_in_date;
	}
	/**
	 * @param paid_in_date the paid_in_date to set
	 */
	public void setPaid_in_date(String paid_in_date) {
		this.paid_in_date = paid_in_date;
	}
	@Override
	public String toString() {
		return "ShareholderContributionInfo [shareholderName=" + shareholderName
				+ ", subscribed_capital_contribution="
				+ subscribed_capital_contribution
				+ ", subscribed_investment_methods="
				+ subscribed_investment_methods + ", subscription_date="
				+ subscription_date + ", paid_in_form_of_investment="
				+ paid_in_form_of_investment + ", paid_in_contribution="
				+ paid_in_contribution + ", paid_in_date=" + paid_in_date + "]";
	}
	

}
