/*
 * One public GossipReceipt field, null until a caller assigns it.
 */
package com.alvenia.tea42.model.vo.clientVo.gossip;

import com.alvenia.tea42.model.vo.serverVo.v_1_6.GossipReceipt;

public class MyGossipReceipt {
    //存放自己刚生成的gossip
    public GossipReceipt gossipReceipt;

}
