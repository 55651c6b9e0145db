/*
 * Field-free marker whose class alone identifies a loading row in a list.
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 列表中提示用户正在加载的视图
 * 
 */
public class ListLoadingVo {

	public ListLoadingVo() {
	}
}
