/*
 * Holds the data of a matchmaker event log. It has the same SuperMMShortInfo, TagInfo list and
 * single UserInfoV1_7 as the heart event log, plus the sid of the served person. Every field is a
 * reference type that stays null until set, and the class only stores values, computing nothing
 * from them.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_7.eventLog;

import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.UserInfoV1_7;

import java.io.Serializable;
import java.util.List;

public class SuperMMServiceMatchMakerEventLog extends BaseEventLog implements Serializable {
    //摩羯座心情加气球 为匹配到 服务中的对象

    private Long sid;// superMM 服务的人的摩羯id

    private SuperMMShortInfo superMMShortInfo;//  摩羯座超级妹妹信息
    private List<TagInfo> tagInfoList;//   摩羯座超级妹妹回答的内容
    private UserInfoV1_7  userInfoV1_7_single ;// 超级妹妹选择的人的信息，在服务中的，

    /**
     * Long rather than long, so a log built without setSid reports null, not 0.
     */
    public Long getSid() {
        return sid;
    }

    public void setSid(Long sid) {
        this.sid = sid;
    }

    public SuperMMShortInfo getSuperMMShortInfo() {
        return superMMShortInfo;
    }

    public void setSuperMMShortInfo(SuperMMShortInfo superMMShortInfo) {
        this.superMMShortInfo = superMMShortInfo;
    }

    /**
     * The getter hands out the same list reference that setTagInfoList stored, so sharing one list
     * between several logs shares its edits too.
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
