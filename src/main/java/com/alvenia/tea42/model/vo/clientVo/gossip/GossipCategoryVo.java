/*
 * Serializable wrapper around a list of StringVo categories; the constructor stores the given list
 * itself rather than a copy.
 */
package com.alvenia.tea42.model.vo.clientVo.gossip;

import com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog.StringVo;

import java.io.Serializable;
import java.util.ArrayList;

public class GossipCategoryVo implements Serializable{

    public ArrayList<StringVo> categoryList;

    public GossipCategoryVo(ArrayList<StringVo> categoryList) {
        this.categoryList = categoryList;
    }
}
