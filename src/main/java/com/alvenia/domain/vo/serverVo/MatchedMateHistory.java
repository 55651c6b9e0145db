/*
 * Serializable record of one matchmaking event linking a matchmaker, a from user and a to user,
 * with a type status, an occurrence time, a heart value for each side, a count and a phoneSecret.
 * Most fields are public and also have getters and setters. Two are exceptions: count has no
 * accessors at all, and phoneSecret is private, so it can only be reached through its getter and
 * setter. The class holds values only and contains no logic.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 红娘历史记录列表, FIXME 声明为共有,直接引用好了
 */
public class MatchedMateHistory implements Serializable {

    private static final long serialVersionUID = 8510389722396263346L;
    public long matchMakerId;
    public String matchMakerName;
    public ImageVo imageVo_matchMakerAvatar;
    public long fromId;
    public String fromName;
    /**
     * Only the from side carries a gender field; there is no matching field for the to side.
     */
    public int fromGender;
    public ImageVo imageVo_fromAvatar;
    public long toId;
    public String toName;
    public ImageVo imageVo_toAvatar;
    public int type; //0待处理 1 配对好 2 取消
    /**
     * A primitive long with no unit defined here, so an unset time reads 0.
     */
    public long occurrenceTime;
    /**
     * fromHearted and toHearted are ints rather than booleans. This class gives their values no
     * meaning, and unset ones read 0.
     */
    public int fromHearted;
    public int toHearted;
    /**
     * count starts at -1 rather than 0, so an object whose count was never assigned can be told
     * apart from one set to 0. With no getter or setter, callers read and write the field
     * directly.
     */
    public int count = -1;

    /**
     * Unlike the other fields it is private and stays null until setPhoneSecret is called.
     */
    private String phoneSecret;

    public long getMatchMakerId() {
        return matchMakerId;
    }

    public void setMatchMakerId(long matchMakerId) {
        this.matchMakerId = matchMakerId;
    }

    public String getMatchMakerName() {
        return matchMakerName;
    }

    public void setMatchMakerName(String matchMakerName) {
        this.matchMakerName = matchMakerName;
    }

    public long getFromId() {
        return fromId;
    }

    public void setFromId(long fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public int getFromGender() {
        return fromGender;
    }

    public void setFromGender(int fromGender) {
        this.fromGender = fromGender;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public ImageVo getImageVo_matchMakerAvatar() {
        return imageVo_matchMakerAvatar;
    }

    public void setImageVo_matchMakerAvatar(ImageVo imageVo_matchMakerAvatar) {
        this.imageVo_matchMakerAvatar = imageVo_matchMakerAvatar;
    }

    public ImageVo getImageVo_fromAvatar() {
        return imageVo_fromAvatar;
    }

    public void setImageVo_fromAvatar(ImageVo imageVo_fromAvatar) {
        this.imageVo_fromAvatar = imageVo_fromAvatar;
    }

    public ImageVo getImageVo_toAvatar() {
        return imageVo_toAvatar;
    }

    public void setImageVo_toAvatar(ImageVo imageVo_toAvatar) {
        this.imageVo_toAvatar = imageVo_toAvatar;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getOccurrenceTime() {
        return occurrenceTime;
    }

    public void setOccurrenceTime(long occurrenceTime) {
        this.occurrenceTime = occurrenceTime;
    }

    public int getFromHearted() {
        return fromHearted;
    }

    public void setFromHearted(int fromHearted) {
        this.fromHearted = fromHearted;
    }

    public int getToHearted() {
        return toHearted;
    }

    public void setToHearted(int toHearted) {
        this.toHearted = toHearted;
    }

    public String getPhoneSecret() {
        return phoneSecret;
    }

    public void setPhoneSecret(String phoneSecret) {
        this.phoneSecret = phoneSecret;
    }
}
