/*
 * Holds one change record (date, changed item, value before and value after) as four independent
 * strings with getters and setters; nothing is parsed or checked.
 */
package com.calrorix.spider.baike.entity;

// 变更信息
public class ChangeInfo {
	private String changeDate;      // 变更日期
	private String changeItem;      // 变更事项
	private String changeBefore;    // 变更前
	private String changeAfter;     // 变更后

	public String getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(String changeDate) {
		this.changeDate = changeDate;
	}

	public String getChangeItem() {
		return changeItem;
	}

	public void setChangeItem(String changeItem) {
		this.changeItem = changeItem;
	}

	public String getChangeBefore() {
		return changeBefore;
	}

	public void setChangeBefore(String changeBefore) {
		this.changeBefore = changeBefore;
	}

	public String getChangeAfter() {
		return changeAfter;
	}

	public void setChangeAfter(String changeAfter) {
		this.changeAfter = changeAfter;
	}

	@Override
	public String toString() {
		// Each field is joined as it stands, so a field never set appears as "null", e.g.
		// "ChangeInfo [changeDate=null, ...]".
		return "ChangeInfo [changeDate=" + changeDate + ", changeItem=" + changeItem + ", changeBefore="
				+ changeBefore + ", changeAfter=" + changeAfter + "]";
	}
	
}
