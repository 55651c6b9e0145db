/*
 * Pairs the text of one report type with the number of reports of that type; the text is null and
 * the count 0 until set.
 */
package com.alvenia.domain.vo.serverVo.v_1_21;

public class ReportTypeCountVo {
	
	// 举报类型文字描述
	private String reportTypeStr;
	
	// 对应举报类型的个数
	private int count;

	public String getReportTypeStr() {
		return reportTypeStr;
	}

	public void setReportTypeStr(String reportTypeStr) {
		this.reportTypeStr = reportTypeStr;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
