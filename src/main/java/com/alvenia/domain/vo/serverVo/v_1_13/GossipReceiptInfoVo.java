/*
 * Pairs a single GossipReceiptInfo with a list of them; the two are set independently, and nothing
 * here ties the single entry to any element of the list.
 */
package com.alvenia.domain.vo.serverVo.v_1_13;

import java.io.Serializable;
import java.util.List;

public class GossipReceiptInfoVo implements Serializable {

    private List<GossipReceiptInfo> gossipReceiptInfoList;
    private GossipReceiptInfo gossipReceiptInfo;

    public GossipReceiptInfo getGossipReceiptInfo() {
        return gossipReceiptInfo;
    }

    public void setGossipReceiptInfo(GossipReceiptInfo gossipReceiptInfo) {
        this.gossipReceiptInfo = gossipReceiptInfo;
    }

    public List<GossipReceiptInfo> getGossipReceiptInfoList() {
        return gossipReceiptInfoList;
    }

    /**
     * Stores the given list reference, so later edits by the caller show up here.
     */
    public void setGossipReceiptInfoList(List<GossipReceiptInfo> gossipReceiptInfoList) {
        this.gossipReceiptInfoList = gossipReceiptInfoList;
    }
}
