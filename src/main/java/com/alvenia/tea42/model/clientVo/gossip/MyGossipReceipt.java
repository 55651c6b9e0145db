/*
 * Holds a single GossipReceipt in a public field, null until assigned.
 */
package com.alvenia.tea42.model.clientVo.gossip;

import com.alvenia.domain.vo.serverVo.v_1_6.GossipReceipt;

public class MyGossipReceipt {

    public GossipReceipt gossipReceipt;
}
