/*
 * Groups a gossip list and a category list in public fields; with no constructor, both start null.
 */
package com.alvenia.tea42.model.vo.clientVo.gossip;

import com.alvenia.tea42.model.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog.StringVo;

import java.util.ArrayList;

public class GossipIndexVo {
    //gossip列表
    public ArrayList<GossipItemVo> gossipItemVoList;

    //热点列表
    public ArrayList<StringVo> categoryList;
}
