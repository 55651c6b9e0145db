/*
 * Holds the data of a heart event log: besides the BaseEventLog fields it carries a
 * SuperMMShortInfo, a list of TagInfo answers and one UserInfoV1_7 for the chosen person. All
 * three start null and are filled only by their setters, and no field here is derived from
 * another.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_7.eventLog;

import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.UserInfoV1_7;

import java.io.Serializable;
import java.util.List;

public class SuperMMServiceHeartEventLog extends BaseEventLog implements Serializable {

    private SuperMMShortInfo superMMShortInfo;//  摩羯座超级妹妹信息
    private List<TagInfo> tagInfoList;//   摩羯座超级妹妹回答的内容
    private UserInfoV1_7  userInfoV1_7_single ;// 超级妹妹选择的人的信息，在服务中的，

    public SuperMMShortInfo getSuperMMShortInfo() {
        return superMMShortInfo;
    }

    public void setSuperMMShortInfo(SuperMMShortInfo superMMShortInfo) {
        this.superMMShortInfo = superMMShortInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made by the caller change this log's
     * contents.
     */
    public List<TagInfo> getTagInfoList() {
        return tagInfoList;
    }

    public void setTagInfoList(List<TagInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    public UserInfoV1_7 getUserInfoV1_7_single() {
        return userInfoV1_7_single;
    }

    public void setUserInfoV1_7_single(UserInfoV1_7 userInfoV1_7_single) {
        this.userInfoV1_7_single = userInfoV1_7_single;
    }
}
