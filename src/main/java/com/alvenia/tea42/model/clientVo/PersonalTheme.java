/*
 * Field-free class with only a no-argument constructor; instances carry no data.
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 个人主页主题
 * 
 */
public class PersonalTheme {

	public PersonalTheme() {
	}
}
