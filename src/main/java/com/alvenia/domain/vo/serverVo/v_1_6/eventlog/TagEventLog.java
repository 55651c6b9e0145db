/*
 * Records a tag-change event on top of the BaseEventLog fields: the sending and receiving users'
 * ShortUserInfo, the list of tags and a button flag. Accessors are plain field reads and writes;
 * StringVo resolves from this same package because it is not imported.
 */
package com.alvenia.domain.vo.serverVo.v_1_6.eventlog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;

import java.io.Serializable;
import java.util.List;

/**
 * @desc 标签变更事件日志
 */
public class TagEventLog extends BaseEventLog implements Serializable {

    /**标签按钮Flag*/
    private boolean buttonFlag;

    /**发送请求的用户ShortUserInfo*/
    private ShortUserInfo shortUserInfo_From;
    /**接收请求的用户ShortUserInfo*/
    private ShortUserInfo shortUserInfo_To;
    /**标签列表*/
    private List<StringVo> stringVoList_tag;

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

    /**
     * Hands back the list reference itself, so callers that add or remove tags change this log's
     * contents; it is null until the setter is called.
     */
    public List<StringVo> getStringVoList_tag() {
        return stringVoList_tag;
    }

    public void setStringVoList_tag(List<StringVo> stringVoList_tag) {
        this.stringVoList_tag = stringVoList_tag;
    }

    /**
     * Reads false when never set, the default for a boolean field.
     */
    public boolean getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(boolean buttonFlag) {
        this.buttonFlag = buttonFlag;
    }
}
