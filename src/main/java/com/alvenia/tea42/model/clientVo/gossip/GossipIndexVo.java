/*
 * Holds a gossip item list and a category list together; both are public and null until assigned.
 */
package com.alvenia.tea42.model.clientVo.gossip;

import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;

import java.util.ArrayList;

public class GossipIndexVo {
    public ArrayList<GossipItemVo> gossipItemVoList;
    public ArrayList<StringVo> categoryList;
}
