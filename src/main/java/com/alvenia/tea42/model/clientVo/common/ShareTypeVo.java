/*
 * Lists the share target codes as string constants and builds three fixed ArrayLists of
 * ShareTypeVo for different contexts. The lists differ in which codes appear and in what order.
 * Each factory builds a new list on every call, so callers can change the result without affecting
 * later calls.
 */
package com.alvenia.tea42.model.clientVo.common;

import java.util.ArrayList;

public class ShareTypeVo {

    /**
     * Codes are the strings "1" through "7", not ints, so comparisons against type need String
     * equality.
     */
    public static final String WX_FRIEND = "1";             //微信好友
    public static final String WX_TIME_LINE = "2";         //微信朋友圈
    public static final String WB_TIME_LINE = "3";          //微博
    public static final String QQ_FRIEND = "4";            //QQ好友
    public static final String QQ_ZONE = "5";               //QQ空间
    public static final String UU_FRIEND = "6";          //UU好友
    public static final String CONTACT_FRIEND = "7";      //通讯录


    //--------------------------------------------------------------------------------------------------------------------------------------//
    //类型
    public String type;

    //--------------------------------------------------------------------------------------------------------------------------------------//
    //接口
    public ShareTypeVo(String type) {
        this.type = type;
    }

    /**
     * Six entries: every code except UU_FRIEND, with WB_TIME_LINE third, right after the two WX
     * codes.
     */
    public static ArrayList<ShareTypeVo> generateSettingShareType() {
        ArrayList<ShareTypeVo> shareTypeVoArrayList = new ArrayList<>();

        shareTypeVoArrayList.add(new ShareTypeVo(WX_FRIEND));
        shareTypeVoArrayList.add(new ShareTypeVo(WX_TIME_LINE));
        shareTypeVoArrayList.add(new ShareTypeVo(WB_TIME_LINE));
        shareTypeVoArrayList.add(new ShareTypeVo(QQ_FRIEND));
        shareTypeVoArrayList.add(new ShareTypeVo(QQ_ZONE));
        shareTypeVoArrayList.add(new ShareTypeVo(CONTACT_FRIEND));

        return shareTypeVoArrayList;
    }

    /**
     * The only factory that includes UU_FRIEND, placed first, giving seven entries. Here
     * WB_TIME_LINE moves to after QQ_ZONE.
     */
    public static ArrayList<ShareTypeVo> generateRecommend() {
        ArrayList<ShareTypeVo> shareTypeVoArrayList = new ArrayList<>();

        shareTypeVoArrayList.add(new ShareTypeVo(UU_FRIEND));
        shareTypeVoArrayList.add(new ShareTypeVo(WX_FRIEND));
        shareTypeVoArrayList.add(new ShareTypeVo(WX_TIME_LINE));
        shareTypeVoArrayList.add(new ShareTypeVo(QQ_FRIEND));
        shareTypeVoArrayList.add(new ShareTypeVo(QQ_ZONE));
        shareTypeVoArrayList.add(new ShareTypeVo(WB_TIME_LINE));
        shareTypeVoArrayList.add(new ShareTypeVo(CONTACT_FRIEND));

        return shareTypeVoArrayList;
    }

    /**
     * Holds the same six codes as generateSettingShareType, but with WB_TIME_LINE after QQ_ZONE.
     * That matches generateRecommend without UU_FRIEND.
     */
    public static ArrayList<ShareTypeVo> generateInvitation() {
        ArrayList<ShareTypeVo> shareTypeVoArrayList = new ArrayList<>();

        shareTypeVoArrayList.add(new ShareTypeVo(WX_FRIEND));
        shareTypeVoArrayList.add(new ShareTypeVo(WX_TIME_LINE));
        shareTypeVoArrayList.add(new ShareTypeVo(QQ_FRIEND));
        shareTypeVoArrayList.add(new ShareTypeVo(QQ_ZONE));
        shareTypeVoArrayList.add(new ShareTypeVo(WB_TIME_LINE));
        shareTypeVoArrayList.add(new ShareTypeVo(CONTACT_FRIEND));

        return shareTypeVoArrayList;
    }
}
