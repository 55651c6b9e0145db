/*
 * Holds a text entry and whether it is checked, for one checkable list row.
 */
package com.alvenia.tea42.model.vo.clientVo.mmp;

public class ListCheckVo {
	
	private String mContent;
	private boolean isCheck;
	
	
	/**
	 * The no-argument form leaves the content null and the flag false until the setters run.
	 */
	public ListCheckVo() {
		super();
	}
	
	public ListCheckVo(String mContent, boolean isCheck) {
		super();
		this.mContent = mContent;
		this.isCheck = isCheck;
	}

	public String getmContent() {
		return mContent;
	}
	public void setmContent(String mContent) {
		this.mContent = mContent;
	}
	public boolean isCheck() {
		return isCheck;
	}
	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
	
	

}
