/*
 * Holds the data of a service-finish event log. On top of the fields inherited from BaseEventLog,
 * it carries a button flag, the sid and a SuperMMShortInfo, each read and written only through
 * plain getters and setters, and it is Serializable so the record can be stored or sent whole.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_7.eventLog;

import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.SuperMMShortInfo;

import java.io.Serializable;

public class SuperMMServiceFinishEventLog extends BaseEventLog implements Serializable {

    /**
     * Boxed Boolean, so it is null until setButtonFlag is called; callers that unbox it must check
     * for null first.
     */
    private Boolean buttonFlag;
    private Long sid;// superMM 服务的人的摩羯id

    private SuperMMShortInfo superMMShortInfo;//  摩羯座超级妹妹信息

    public Boolean getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(Boolean buttonFlag) {
        this.buttonFlag = buttonFlag;
    }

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
