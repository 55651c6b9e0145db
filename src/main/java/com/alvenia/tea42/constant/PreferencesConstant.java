/*
 * Defines string constants used as keys for login identity, first-visit flags, chat and message
 * alert switches, the push time window and filter settings. The class has no state or logic; every
 * value is a literal, so editing a value changes the key text seen by every caller, while renaming
 * a constant changes only the Java name.
 */
package com.alvenia.tea42.constant;

public class PreferencesConstant {
	/**
	 * 关系扩展字段1
	 */
	public static final String BESIDE_RELATIONSHIP_1 = "beside_relationship_1";
	/**
	 * 关系扩展字段2
	 */
	public static final String BESIDE_RELATIONSHIP_2 = "beside_relationship_2";
	/**
	 * 聊天限制设置
	 */
	public static final String CHAT_GOSSIP_CONDITION = "settionField_chatLimit";

	/**
	 * clientId
	 */
	public static final String CLIENT_ID = "clientid";
	/**
	 * 登陆用户id
	 */
	public static final String UID = "uid";
	/**
	 * 登陆用户uuid
	 */
	public static final String UUID = "uuid";
	public static final String TOKEN = "token";
	/**
	 * 第一次登陆
	 */
	public static final String FIRST_LOGIN = "first_login";
	/**
	 * 聊天页面 通用规则强调
	 */
	public static final String CHAT_NOT_FRIEND_TIP = "chat_not_friend_tip";
	/**
	 * 闲聊页面 通用规则强调
	 */
	public static final String GOSSIP_TIP = "gossip_tip";
	/**
	 * 闲聊页面 聊天规则强调
	 */
	public static final String INFO_GOSSIP_TIP = "info_gossip_tip";
	/**
	 * 广场页面 第一次进入时
	 */
	public static final String PLAYGROUND_FIRST = "playground_first";
	/**
	 * 富豪出现 第一次进入时
	 */
	public static final String REWARD_FIRST = "reward_first";
	/**
	 * 闲聊 第一次提问
	 */
	public static final String GOSSIP_FIRST_QUESTION = "gossip_first_question";
	/**
	 * android接收消息时候的个人设置
	 */
	public static final String CHAT_MESSAGE_VIBRATE = "chat_message_vibrate";
	/**
	 * These two keys share the chat_message_ prefix with CHAT_MESSAGE_VIBRATE and fall under its
	 * comment.
	 */
	public static final String CHAT_MESSAGE_VOICE = "chat_message_voice";
	public static final String CHAT_MESSAGE_SPEAK_MODE = "chat_message_speak_mode";
	/**
	 * 推送设置
	 */
	public static final String CHAT_MESSAGE_NOTICE = "chat_message_notice";
	/**
	 * The message_ keys below group with CHAT_MESSAGE_NOTICE; their values are snake_case except
	 * the two time keys at the end.
	 */
	public static final String MESSAGE_OPEN = "message_open";
	public static final String MESSAGE_FRIEND = "message_friend";
	public static final String MESSAGE_HEART = "message_heart";
	public static final String MESSAGE_MMP = "message_mmp";
	public static final String MESSAGE_INTERACTION = "message_interaction";
	public static final String MESSAGE_VISITOR = "message_visitor";
	public static final String MESSAGE_INFO = "message_info";
	public static final String MESSAGE_GOSSIP = "message_gossip";
	/**
	 * Values here are camelCase, so a key's text can't be derived from its constant name:
	 * MESSAGE_BEGIN_TIME maps to pushStartTime.
	 */
	public static final String MESSAGE_BEGIN_TIME = "pushStartTime";
	public static final String MESSAGE_END_TIME = "pushEndTime";
	/**
	 * 筛选个性设置
	 */
	public static final String RECOMMEND_OPEN = "commendFlag";
	/**
	 * Constant names and values differ in this group, so look keys up by constant rather than by
	 * the text.
	 */
	public static final String FRIEND_VERIFY_OPEN = "zdjhyFlag";
	public static final String RECOMMEND_SINGLE_FIRST_IN = "recommend_single_first_in";
	public static final String SINGLE_RECOMMEND_FIRST = "single_recommend_first";
	public static final String MMP_FIRST_CHAT = "mmp_first_chat";
	/**
	 * CHAT_SATISFY_MY_DEMAND also maps to a differently named value, fitsDemandFlag.
	 */
	public static final String CHAT_SATISFY_MY_DEMAND = "fitsDemandFlag";
	/**
	 * IM昵称
	 */
	public static final String IM_NICKNAME = "im_nickname";
	/**
	 * 通讯录同步开关
	 */
	public static final String CONTACT_OPEN = "contact_open";

}
