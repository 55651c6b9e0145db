/*
 * Extends BaseEventLogV3 with a relation string and a list of StringVo values, both stored by
 * reference through plain accessors. The list is kept as given, so a null list stays null and
 * later changes to the caller's list show through the getter.
 */
package com.alvenia.domain.vo.serverVo.v_1_18;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;

import java.io.Serializable;
import java.util.List;

public class EventLogTag extends BaseEventLogV3 implements Serializable {

    private String relation;

    private List<StringVo> stringVoList;

    public List<StringVo> getStringVoList() {
        return stringVoList;
    }

    public void setStringVoList(List<StringVo> stringVoList) {
        this.stringVoList = stringVoList;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
