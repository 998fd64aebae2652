/*
 * Declares the lookups for company records: a search by company name and host that returns Company
 * entries, plus per-Company queries that return credit, basic registration, shareholder and change
 * details.
 */
package com.calrorix.spider.lvdun.service;

import com.calrorix.spider.lvdun.entity.ChangeInfo;
import com.calrorix.spider.lvdun.entity.Company;
import com.calrorix.spider.lvdun.entity.CompanyBasicInfo;
import com.calrorix.spider.lvdun.entity.ShareholderInfo;

import java.util.List;

public interface LvDunService {
	
	List<Company> queryComList(String comName, String host);
	
	Company queryComCredit(Company com);
	
	CompanyBasicInfo queryComBasicInfo(Company com);
	
	List<ShareholderInfo> queryShareholderInfo(Company com);
	
	List<ChangeInfo> queryChangeInfo(Company com);
	
}
