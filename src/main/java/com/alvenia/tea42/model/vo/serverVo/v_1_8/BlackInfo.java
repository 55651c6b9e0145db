/*
 * Records one block relation between two users, each identified both by a uid pair and a uuid
 * pair, plus two flags for what the block covers. Primitive longs default to 0 and both flags
 * start false, so a fresh instance blocks nothing until setChatFlag or setDislikeFlag is called.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8;

import java.io.Serializable;

public class BlackInfo implements Serializable{

    private long uid;// 屏蔽人的ID
    private long blackUid;// 被屏蔽人的ID

    /**
     * Kept beside uid and blackUid; the setters fill each of the four ids separately, and nothing
     * keeps the pairs in step.
     */
    private long uuid;// 屏蔽人的ID
    private long blackUuid;// 被屏蔽人的ID

    private boolean chatFlag=false;// 屏蔽聊天
    private boolean dislikeFlag=false;// 不再推荐

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getBlackUid() {
        return blackUid;
    }

    public void setBlackUid(long blackUid) {
        this.blackUid = blackUid;
    }

    public boolean getChatFlag() {
        return chatFlag;
    }

    public void setChatFlag(boolean chatFlag) {
        this.chatFlag = chatFlag;
    }

    public boolean getDislikeFlag() {
        return dislikeFlag;
    }

    public void setDislikeFlag(boolean dislikeFlag) {
        this.dislikeFlag = dislikeFlag;
    }

    public long getUuid() {
        return uuid;
    }

    public void setUuid(long uuid) {
        this.uuid = uuid;
    }

    public long getBlackUuid() {
        return blackUuid;
    }

    public void setBlackUuid(long blackUuid) {
        this.blackUuid = blackUuid;
    }
}
