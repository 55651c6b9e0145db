/*
 * Tag row used when viewing another user; it keeps the TagInfo list by reference, so later edits
 * to it show here.
 */
package com.alvenia.tea42.model.clientVo.ta.single;

import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import java.util.List;

/**
 * 标签列表项（看对方）
 */
public class SingleInfoTagItemVo4Ta {

    private List<TagInfo> tagInfoList;

    public SingleInfoTagItemVo4Ta(List<TagInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    public List<TagInfo> getTagInfoList() {
        return tagInfoList;
    }
}
