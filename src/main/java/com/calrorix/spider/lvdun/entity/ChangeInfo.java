package com.calrorix.spider.lvdun.entity;

/**
 * One change record of a company: date, item, and the text before and after, all kept as text.
 */
public class ChangeInfo {
	
	private String changeDate; //变更日期
	private String changeItem; //变更事项
	private String changeBefore; //变更前
	private String changeAfter; //变更后
	
	/**
	 * @return the changeDate
	 */
	public String getChangeDate() {
		return changeDate;
	}
	/**
	 * @param changeDate the changeDate to set
	 */
	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}
	/**
	 * @return the changeItem
	 */
	public String getChangeItem() {
		return changeItem;
	}
	/**
	 * @param changeItem the changeItem to set
	 */
	public void setChangeItem(String changeItem) {
		this.changeItem = changeItem;
	}
	/**
	 * @return the changeBefore
	 */
	public String getChangeBefore() {
		return changeBefore;
	}
	/**
	 * @param changeBefore the changeBefore to set
	 */
	public void setChangeBefore(String changeBefore) {
		this.changeBefore = changeBefore;
	}
	/**
	 * @return the changeAfter
	 */
	public String getChangeAfter() {
		return changeAfter;
	}
	/**
	 * @param changeAfter the changeAfter to set
	 */
	public void setChangeAfter(String changeAfter) {
		this.changeAfter = changeAfter;
	}
	@Override
	public String toString() {
		return "ChangeInfo [changeDate=" + changeDate + ", changeItem="
				+ changeItem + ", changeBefore=" + changeBefore
				+ ", changeAfter=" + changeAfter + "]";
	}
	
}
