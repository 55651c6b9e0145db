/*
 * Event carrying a friend's details: uid, name, role, avatar, status, a phoneAddressName string
 * and a count of single friends.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

import com.alvenia.domain.vo.serverVo.ImageVo;

/**
 * 好友信息事件
 */
public class FriendInfoEventLog extends BaseEventLog {

    private static final long serialVersionUID = 1L;

    private long uid;

    private String name;

    /**
     * role and status are raw int codes kept as given, with no range check; both default to 0.
     */
    private int role;

    private ImageVo imageVo_avator;

    private int status;

    /**
     * Separate from name, so the two can differ, and either may be null.
     */
    private String phoneAddressName;

    /**
     * An int that defaults to 0; nothing here keeps it in step with any list of friends.
     */
    private int singleFriendsCount;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public ImageVo getImageVo_avator() {
        return imageVo_avator;
    }

    public void setImageVo_avator(ImageVo imageVo_avator) {
        this.imageVo_avator = imageVo_avator;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhoneAddressName() {
        return phoneAddressName;
    }

    public void setPhoneAddressName(String phoneAddressName) {
        this.phoneAddressName = phoneAddressName;
    }

    public int getSingleFriendsCount() {
        return singleFriendsCount;
    }

    public void setSingleFriendsCount(int singleFriendsCount) {
        this.singleFriendsCount = singleFriendsCount;
    }
}
