/*
 * Field-free marker: only its class, not any data, marks a list element as a divider.
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 分割线
 * 
 */
public class ListDividerVo {

	public ListDividerVo() {
	}

}
