/*
 * Wraps one page of GossipItemVo entries with its page number and a next-page flag.
 */
package com.alvenia.domain.vo.serverVo.v_1_13;

import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;

import java.io.Serializable;
import java.util.List;

public class SysGossipsVo implements Serializable {

    private List<GossipItemVo> gossipItemVoList;
    /**
     * Boxed Integer and Boolean fields start as null, unlike the primitives in GossipNotifyVo, so
     * unboxing them before they are set throws NullPointerException.
     */
    private Integer currentPageNO;
    private Boolean hasNextPage;

    public List<GossipItemVo> getGossipItemVoList() {
        return gossipItemVoList;
    }

    public void setGossipItemVoList(List<GossipItemVo> gossipItemVoList) {
        this.gossipItemVoList = gossipItemVoList;
    }

    public Integer getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(Integer currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }
}
