/*
 * Message object: what selects an action from the constants below, while what2 and obj carry extra
 * data. Constant values are not contiguous (1 to 12, 22, 31, 100), so a new code must not reuse
 * any of them.
 */
package com.alvenia.tea42.model.clientVo;

public class Msg {
	public Msg() {
	}

	/**
	 * Leaves what2 at 0 and obj null, so receivers must not rely on them for messages built here.
	 */
	public Msg(int what) {
		super();
		this.what = what;
	}

	/**
	 * 赞币增加
	 */
	public static final int NEWS_GOOD = 1;
	/**
	 * 弹出新十招菜单
	 */
	public static final int NEWS_MORE = 2;
	/**
	 * 发表评论
	 */
	public static final int NEWS_ADD_COMMENT = 3;
	/**
	 * 删除评论
	 */
	public static final int NEWS_DEL_COMMENT = 4;
	public static final int NEWS_DISABLE = 5;
	/**
	 * 显示评论
	 */
	public static final int NEWS_COMMENT_MORE = 6;
	/**
	 * 切换派讯的同步和异步
	 */
	public static final int NEWS_PLAYGROUND_SWITCH_CIRCLE = 7;
	/**
	 * Viewpager放大
	 */
	public static final int NEW_ZOOM = 8;
	/**
	 * 筛选设置之后需要刷新派讯农场
	 */
	public static final int NEWS_FILTER = 9;
	/*
	 * 有兑吧链接
	 * */
	public static final int NEWS_DUIBA = 10;
	// 运营活动红点提醒
	public static final int TASK = 31;
	public static final int TOPIC_CHOOSE = 100;
	// 个人主页头像
	public static final int USER_HOME_AVATAR = 11;
	public static final int USER_HOME_ADD_PHOTO = 12;

	// 增加缘值
	public static final int CONSUME_GOLD_CHARGE = 22;

	public int what;
	public int what2;
	public Object obj;

}
