/*
 * Defines int codes for relation and heart states: relation codes are 1, 5 and 6, and heart codes
 * run 0 to 3, so the two groups overlap in value.
 */
package com.alvenia.tea42.constant;

public class StatusConstant {
	/**
	 * 好友关系
	 */
	public final static int RELATION_FRIEND = 1;
	/**
	 * 关系状态等级2 
	 */
	public final static int RELATION_FRIEND_LEVEL_2 = 5;
	/**
	 * 关系状态等级3
	 */
	public final static int RELATION_FRIEND_LEVEL_3 = 6;
	/**
	 * 心动状态类型:互相喜欢
	 */
	public final static int HEART_BOTH = 1;
	/**
	 * 心动状态类型:我对TA有好感（我喜欢TA）
	 */
	public final static int HEART_MY = 2;
	/**
	 * 心动状态类型:TA对我有好感
	 */
	public final static int HEART_TA = 3;
	/**
	 * 心动状态类型:未设状态
	 */
	public final static int HEART_NON = 0;
}
