/*
 * Names one group of tags and holds its members as a list of StringVo, stored by reference as
 * given. A null group name or null list is kept as is.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;

import java.io.Serializable;
import java.util.List;

public class TagGroupInfo implements Serializable {

    private String groupName;
    private List<StringVo> stringVoList_tag;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<StringVo> getStringVoList_tag() {
        return stringVoList_tag;
    }

    public void setStringVoList_tag(List<StringVo> stringVoList_tag) {
        this.stringVoList_tag = stringVoList_tag;
    }
}
