/*
 * Records adding or removing tags between two users as a serializable bean extending BaseEventLog:
 * the acting user, the target user, the affected tags and a flag that tells the two actions apart.
 * Each setter stores its argument and each getter returns it unchanged, with no validation.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;

import java.io.Serializable;
import java.util.List;

/**
 * 标签相关的日志信息对象
 * 包括：添加取消标签
 */
public class TagEventLog extends BaseEventLog implements Serializable{

    /**
     * A primitive, so an instance whose setter is never called holds false, which reads as a
     * removal.
     */
    private boolean buttonFlag; // 表示是添加 还是 删除 true表示添加，false表示删除
    private ShortUserInfo shortUserInfo_From; // 发起者信息
    private ShortUserInfo shortUserInfo_To; // 发生的对象用户信息
    /**
     * The list reference is kept exactly as passed, so later changes made through the caller's
     * list show up here; it is null until set.
     */
    private List<StringVo> stringVoList_tag; // 标签

    public ShortUserInfo getShortUserInfo_From() {
        return shortUserInfo_From;
    }

    public void setShortUserInfo_From(ShortUserInfo shortUserInfo_From) {
        this.shortUserInfo_From = shortUserInfo_From;
    }

    public ShortUserInfo getShortUserInfo_To() {
        return shortUserInfo_To;
    }

    public void setShortUserInfo_To(ShortUserInfo shortUserInfo_To) {
        this.shortUserInfo_To = shortUserInfo_To;
    }

    public List<StringVo> getStringVoList_tag() {
        return stringVoList_tag;
    }

    public void setStringVoList_tag(List<StringVo> stringVoList_tag) {
        this.stringVoList_tag = stringVoList_tag;
    }

    public boolean getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(boolean buttonFlag) {
        this.buttonFlag = buttonFlag;
    }
}
