/*
 * Carries one row of a business change table, its date, item and the text before and after the
 * change, as four free strings that callers fill through the setters and read back through the
 * getters.
 */
package com.calrorix.spider.business.entity;

/**
 * 工商变更部分的一条变更记录
 * 
 * @className QiChaChaBusinessChangeRecord.java
 */
public class QiChaChaBusinessChangeRecord {

	private String changeDate;
	
	private String changeItem;
	
	private String changeBefore;
	
	private String changeAfter;
	
	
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
		// Only string joining happens here, so unset fields show as "null" and the dates keep
		// whatever text the caller set.
		return "QiChaChaBusinessChangeRecord [changeDate=" + changeDate + ", changeItem=" + changeItem
				+ ", changeBefore=" + changeBefore + ", changeAfter=" + changeAfter + "]";
	}

	
}
