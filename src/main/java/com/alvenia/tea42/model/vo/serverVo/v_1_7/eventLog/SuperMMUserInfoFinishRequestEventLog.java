/*
 * Holds the data of a user-info finish-request event log: the BaseEventLog fields plus the sid and
 * a SuperMMShortInfo, both null until their setters run.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_7.eventLog;

import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.SuperMMShortInfo;

import java.io.Serializable;

public class SuperMMUserInfoFinishRequestEventLog extends BaseEventLog implements Serializable {

    private Long sid;// superMM 服务的人的摩羯id

    private SuperMMShortInfo superMMShortInfo;//  摩羯座超级妹妹信息

    /**
     * Returns a boxed Long; unboxing it before setSid has been called throws a
     * NullPointerException.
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
}
