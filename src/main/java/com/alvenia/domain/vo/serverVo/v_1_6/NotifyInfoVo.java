/*
 * Describes one notification: its id, creation time, a type code from the TYPE_ constants, a
 * display string for the type, the related user, content text and an entity id. type and
 * typeString are set separately, so nothing keeps them in step and callers must set both. Every
 * field is stored as given.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;

public class NotifyInfoVo implements Serializable{

	/**
	 * Codes 1 through 12 are distinct and contiguous. A new instance holds type 0, which matches
	 * none of them.
	 */
	public static final int  TYPE_UserInfo_AddIn=1;
	
	public static final int  TYPE_REQ_PHOTO=2;
	public static final int  TYPE_REQ_USER_INFO=3;
	public static final int  TYPE_REQ_TAG=4;
	public static final int  TYPE_REQ_IMPRESSION_4_ME=5;
	public static final int  TYPE_REQ_IMPRESSION_TA_FRIEND_4_TA=6;
    //观点有了新问题
    public static final int  TYPE_VIEW_OPTION_NEW_QUESTION=7;
    //观点有了新回复
    public static final int TYPE_VIEW_OPTION_NEW_REPLY=8;
    //收藏盒子----增加了
    public static final int TYPE_HEART_BOX_ADD=9;
    //收藏盒子----删除了
    public static final int TYPE_HEART_BOX_REMOVE=10;
    //有了新的红娘推荐
    public static final int  TYPE_REQ_MATCH_MAKE=11;
    //有新的 印象通知
    public static final int TYPE_FRIEND_IMPRESSION_4_ME=12;

	private long nid;
	/**
	 * A long time value whose unit is decided by whoever fills it.
	 */
	private long createTime;
	
	private int type;

    private String typeString;
	private ShortUserInfo shortUserInfo;

    private String content;

    /**
     * A single long id whose target this class does not fix. It stays 0 if never set.
     */
    private long entityId;

    public long getEntityId() {
        return entityId;
    }

    public void setEntityId(long entityId) {
        this.entityId = entityId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public long getNid() {
		return nid;
	}
	public void setNid(long nid) {
		this.nid = nid;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public ShortUserInfo getShortUserInfo() {
		return shortUserInfo;
	}
	public void setShortUserInfo(ShortUserInfo shortUserInfo) {
		this.shortUserInfo = shortUserInfo;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
}
