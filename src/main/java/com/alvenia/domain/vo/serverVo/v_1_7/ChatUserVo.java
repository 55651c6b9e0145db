/*
 * Holds one chat contact for a conversation list: identity, avatar, role, sex, the last message
 * and an unread count. It also defines string keys for the stored columns and id prefixes for
 * kinds of chat users. Through ITime it reports lastMsgTime as its item time, so code that orders
 * or groups items through that interface follows the time of the last message.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import com.alvenia.domain.interactor.ITime;
import com.alvenia.domain.vo.serverVo.ImageVo;

import java.io.Serializable;

public class ChatUserVo implements Serializable,ITime {
    /**
     * Prefix strings for chat user ids. The class itself never applies or checks them against
     * chatUserId.
     */
    public static final String prefix_uu_user="uu_";
    public static final String CHAT_USER_ID ="chatuserid";
    public static final String prefix_smm_user = "smm";
    public static final String prefix_hd_user = "hd";
    public static final String prefix_kf_user = "kf";
    public static final String prefix_msg_user = "msg";

    /**
     * Column or map keys, one per stored field; _ID matches the int _id field below.
     */
    public static final String IMAGE_BIG ="imagebig";
    public static final String IMAGE_MIDDLE ="imagemiddle";
    public static final String IMAGE_SMALL ="imagesmall";
    public static final String NAME="name";
    public static final String UID="uid";
    public static final String ROLE="role";
    public static final String SEX="sex";
    public static final String MSG="msg";
    public static final String LAST_MSG_TIME="lastmsgtime";
    public static final String UNREAD_COUNT="unreadcount";
    public static final String  _ID="_id";
    /**
     * A local int id, separate from the long uid and from the string chatUserId.
     */
    private int _id;
    private long uid;
    private String chatUserId;//im_accound
    private ImageVo imageVo;
    private int role;
    private int sex;
    private String name;
    private String msg;//好友最后一句话
    private long lastMsgTime;//最后一句话时间
    /**
     * Plain int with a default of 0; the setter takes any value, negative included.
     */
    private int unReadCount;//未读消息数目

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(String chatUserId) {
        this.chatUserId = chatUserId;
    }

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Returns lastMsgTime unchanged, so a contact with no message yet reports 0 as its item time.
     */
    @Override
    public long getItemTime() {
        return lastMsgTime;
    }
}
