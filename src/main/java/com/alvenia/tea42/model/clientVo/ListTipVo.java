/*
 * Tip row data: the tip text, an optional gravity kept as a String, and a background colour int.
 * The three constructors fill fields from left to right, and omitted ones stay null or 0, so an
 * unset backColor cannot be told apart from an explicit 0.
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 列表中提示用户的视图
 * 
 */
public class ListTipVo {
	private String tip;
	private String gravity;

	private int backColor;

	public ListTipVo(String tip) {
		this.tip = tip;
	}

	public ListTipVo(String tip, String gravity) {
		this.tip = tip;
		this.gravity = gravity;
	}

	public ListTipVo(String tip, String gravity, int backColor) {
		this.tip = tip;
		this.gravity = gravity;
		this.backColor = backColor;
	}

	public String getTip() {
		return tip;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}

	public String getGravity() {
		return gravity;
	}

	public void setGravity(String gravity) {
		this.gravity = gravity;
	}

	public int getBackColor() {
		return backColor;
	}

	public void setBackColor(int backColor) {
		this.backColor = backColor;
	}
}
