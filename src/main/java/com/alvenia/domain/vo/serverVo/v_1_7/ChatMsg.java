/*
 * Holds one chat message, and also defines string keys for each stored column and int and string
 * codes for the message's read, delivery and send state. The key constants sit next to the fields
 * they name, and the state fields are meant to hold the codes declared beside them. The class only
 * stores values: no setter checks that a code is one of the declared constants, and no field is
 * derived from another.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import java.io.Serializable;

public class ChatMsg implements Serializable{

    /**
     * Column or map keys, one per field; DATA_STRING is the key for dateString and SEND_STATUS the
     * key for sendStatus.
     */
    public  static final String _ID="_id";
    public  static final String SYS_MSG_ID="sysmsgid";
    public  static final String CHAT_ID="chatid";
    public  static final String CID="cid";
    public  static final String TYPE="type";
    public  static final String CREATE_TIME="createtime";
    public  static final String READ_TYPE="readtype";
    public  static final String ACCESSORY="accessory";
    public  static final String MSG="msg";
    public  static final String STATUS="status";
    public  static final String DATA_STRING="datestring";
    public  static final String SEND_STATUS="sendstatus";

    /**
     * Codes for readType: 1 marks a sent item and 2 a read item. setReadType accepts any int, so
     * the default 0 matches neither code.
     */
    public static final int readType_send=1;
    public static final int readType_read=2;
    /**
     * Codes for the status field: 1 is offline and 2 is arrived. An unset status stays 0, which is
     * neither code.
     */
    public static final int status_OffLine=1;
    public static final int status_Arrive=2;

    /**
     * Expected to hold one of Sending, SendSuc, SendFail or None below. It starts as null, which
     * is none of them.
     */
    private String sendStatus;
    public static final String Sending="Sending";
    public static final String SendSuc="SendSuc";
    public static final String SendFail="SendFail";
    public static final String None="None";//不需要发送 对于读取Item来说不用发送

    private int status;//1：离线 2：到达

    private String cid;
    private String dateString;

    /**
     * Primitive local id that defaults to 0, while sysMsgId is a boxed Long and stays null until
     * the system id is set.
     */
    private long _id;
    private Long sysMsgId;//消息系统ID

    private String chatId;
    private int readType;//1：发送  2：读取
    /**
     * Plain long with no unit fixed by this class; it defaults to 0 when never set.
     */
    private long createTime;

    /*
    * type=1.文本TEXT 2.表情ment 3.img图片 4.voice语音 5.video视频  6.名片shareId分享ID）9.位置)
    *7.支付的支付信息json 8交换的交换信息json  21库存资源  22:商品*/
    private int type;
    /**
     * How msg and accessory are read depends on type, for example text for type 1 or a JSON string
     * for types 7 and 8, as the comment above lists. The setters do not enforce any of this.
     */
    private String msg;
    private String accessory;

    public ChatMsg() {
    }

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public Long getSysMsgId() {
        return sysMsgId;
    }

    public void setSysMsgId(Long sysMsgId) {
        this.sysMsgId = sysMsgId;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccessory() {
        return accessory;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }
}
