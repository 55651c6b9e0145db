/*
 * Defines invite channels as int constants and wraps one in an object; generateAllTypeList builds
 * the full set of them.
 */
package com.alvenia.tea42.model.clientVo.friend;

import java.util.ArrayList;

public class FriendInviteTypeVo {

	public static final int QRCODE = 5;
	public static final int CONTACT = 1;
	public static final int WEIXIN = 2;
	public static final int QQ = 3;
	public static final int WEIBO = 4;


    public int type;

    public FriendInviteTypeVo(int type) {
        this.type = type;
    }

    public static ArrayList<FriendInviteTypeVo> generateAllTypeList() {
        // Builds a new list on each call, with QRCODE first even though its value is 5, followed
        // by CONTACT through WEIBO as 1 to 4.
        ArrayList<FriendInviteTypeVo> allTypeList = new ArrayList<FriendInviteTypeVo>();
        allTypeList.add(new FriendInviteTypeVo(FriendInviteTypeVo.QRCODE));
        allTypeList.add(new FriendInviteTypeVo(FriendInviteTypeVo.CONTACT));
        allTypeList.add(new FriendInviteTypeVo(FriendInviteTypeVo.WEIXIN));
        allTypeList.add(new FriendInviteTypeVo(FriendInviteTypeVo.QQ));
        allTypeList.add(new FriendInviteTypeVo(FriendInviteTypeVo.WEIBO));
        return allTypeList;
    }
}
