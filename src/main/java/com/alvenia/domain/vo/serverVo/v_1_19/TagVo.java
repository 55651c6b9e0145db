/*
 * Groups tags under a boxed tagGroupId with two separate StringVo lists, one plain and one with
 * the _sys suffix; the class never merges or compares them. tagGroupId is a Long, so it is null
 * until set.
 */
package com.alvenia.domain.vo.serverVo.v_1_19;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;

import java.util.List;

public class TagVo {

    private Long tagGroupId;

    private List<StringVo> stringVoList;

    private List<StringVo> stringVoList_sys;


    public Long getTagGroupId() {
        return tagGroupId;
    }

    public void setTagGroupId(Long tagGroupId) {
        this.tagGroupId = tagGroupId;
    }

    public List<StringVo> getStringVoList() {
        return stringVoList;
    }

    public void setStringVoList(List<StringVo> stringVoList) {
        this.stringVoList = stringVoList;
    }

    public List<StringVo> getStringVoList_sys() {
        return stringVoList_sys;
    }

    public void setStringVoList_sys(List<StringVo> stringVoList_sys) {
        this.stringVoList_sys = stringVoList_sys;
    }
}
