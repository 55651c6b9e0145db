/*
 * Footer state: title text plus a status of NORMAL or LOADING. reset() puts status back to NORMAL
 * but keeps the title.
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 列表中提示用户的视图
 * 
 */
public class RVFooterVo {
	public String title;
	public int status;
	public static final int NORMAL = 1;
	public static final int LOADING = 2;

	public RVFooterVo(String title, int status) {
		this.title = title;
		this.status = status;
	}

	public void reset() {
		status = NORMAL;
	}
}
