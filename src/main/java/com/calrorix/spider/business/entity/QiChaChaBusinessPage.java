/*
 * Groups one page's parsed result: the info block and a list of change entries, both null until
 * set.
 */
package com.calrorix.spider.business.entity;

import java.util.List;

/**
 * 工商信息页面
 * 
 * @className QiChaChaBusinessPage.java
 */
public class QiChaChaBusinessPage {

	private QiChaChaBusinessInfo info;
	
	private List<QiChaChaBusinessChange> changes;

	
	public QiChaChaBusinessInfo getInfo() {
		return info;
	}

	public void setInfo(QiChaChaBusinessInfo info) {
		this.info = info;
	}

	public List<QiChaChaBusinessChange> getChanges() {
		return changes;
	}

	public void setChanges(List<QiChaChaBusinessChange> changes) {
		this.changes = changes;
	}


	@Override
	public String toString() {
		// Output nests the info and each change through their own toString.
		return "QiChaChaBusinessPage [info=" + info + ", changes=" + changes + "]";
	}

}
