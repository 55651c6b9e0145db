/*
 * Returns one page of UserGossipInfo entries with its page number, a next-page flag and a default
 * display number, matching GossipNotifyVo in shape but with boxed number and flag fields.
 */
package com.alvenia.domain.vo.serverVo.v_1_13;

import java.io.Serializable;
import java.util.List;

public class UserGossipVO implements Serializable {

    private List<UserGossipInfo> userGossipInfoList;
    /**
     * All three boxed fields are null until set, so a caller that unboxes them to int or boolean
     * gets NullPointerException on an unset object.
     */
    private Integer currentPageNO;
    private Boolean hasNextPage;
    private Integer defaultDisplayNO;

    public List<UserGossipInfo> getUserGossipInfoList() {
        return userGossipInfoList;
    }

    public void setUserGossipInfoList(List<UserGossipInfo> userGossipInfoList) {
        this.userGossipInfoList = userGossipInfoList;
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

    public Integer getDefaultDisplayNO() {
        return defaultDisplayNO;
    }

    public void setDefaultDisplayNO(Integer defaultDisplayNO) {
        this.defaultDisplayNO = defaultDisplayNO;
    }
}
