/*
 * Tag row wrapping a list of TagInfo; the list is kept by reference, so later changes to it show
 * here.
 */
package com.alvenia.tea42.model.clientVo.me.single.opinion;

import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import java.util.List;

/**
 * 标签列表项
 */
public class SingleInfoTagItemVo {

    private List<TagInfo> tagInfoList;

    public SingleInfoTagItemVo(List<TagInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    public List<TagInfo> getTagInfoList() {
        return tagInfoList;
    }
}
