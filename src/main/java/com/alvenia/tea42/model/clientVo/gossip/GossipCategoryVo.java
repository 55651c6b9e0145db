/*
 * Serializable wrapper around a category list; the constructor keeps the given list reference, so
 * later changes to that list show here.
 */
package com.alvenia.tea42.model.clientVo.gossip;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;

import java.io.Serializable;
import java.util.ArrayList;

public class GossipCategoryVo implements Serializable {

    public GossipCategoryVo(ArrayList<StringVo> categoryList) {
        this.categoryList = categoryList;
    }

    public ArrayList<StringVo> categoryList;
}
