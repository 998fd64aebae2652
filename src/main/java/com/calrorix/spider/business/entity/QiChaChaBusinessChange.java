/*
 * Holds one business-change entry: a text field plus a list of record objects, both filled through
 * setters and printed by toString.
 */
package com.calrorix.spider.business.entity;

import java.util.List;

/**
 * 工商信息页面的工商变更部分
 * 
 * @className QiChaChaBusinessChange.java
 */
public class QiChaChaBusinessChange {

	private String changeContent;
	
	private List<QiChaChaBusinessChangeRecord> changeRecord;
	
	
	public String getChangeContent() {
		return changeContent;
	}

	public void setChangeContent(String changeContent) {
		this.changeContent = changeContent;
	}

	public List<QiChaChaBusinessChangeRecord> getChangeRecord() {
		return changeRecord;
	}

	public void setChangeRecord(List<QiChaChaBusinessChangeRecord> changeRecord) {
		this.changeRecord = changeRecord;
	}

	@Override
	public String toString() {
		// Nested records are printed through the list's own toString, and unset fields print as
		// null.
		return "QiChaChaBusinessChange [changeContent=" + changeContent + ", changeRecord=" + changeRecord + "]";
	}

	
}
