/*
 * Builds a display item for one profile requirement check: the constructor stores type and match,
 * then init() picks the text and priority for that type.
 */
package com.alvenia.tea42.model.vo.clientVo.user;

public class InfoRequireCheckVo {
	
	public static final int AVATAR=1;
	
	public static final int CREDIT_100=2;
	
	
	public int type;
	
	public boolean match;
	
	public String content;
	
	public int priority;
	
	
	public InfoRequireCheckVo(int type, boolean match) {
		this.type = type;
		this.match = match;
		init();
	}
	
	private void init(){
		switch (type) {
		case AVATAR:
			this.content="头像通过审核";
			this.priority=1;
			break;
		case CREDIT_100:
			this.content="诚信值达到100以上";
			this.priority=2;
			break;
		// Any unrecognised type falls back to the general completeness text with priority 0.
		default:
			this.content="个人信息完善度";
			this.priority=0;
			break;
		}
	}
	

}
