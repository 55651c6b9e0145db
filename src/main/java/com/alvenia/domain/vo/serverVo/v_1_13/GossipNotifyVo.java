/*
 * Holds one page of NotifyInfoVo entries together with its page number, a next-page flag and a
 * default display number, all set and read through plain accessors with no checks. Its primitive
 * fields read as 0 or false until set, while the list stays null.
 */
package com.alvenia.domain.vo.serverVo.v_1_13;

import com.alvenia.domain.vo.serverVo.v_1_6.NotifyInfoVo;

import java.io.Serializable;
import java.util.List;

public class GossipNotifyVo implements Serializable {

    private List<NotifyInfoVo> notifyInfoVoList;
    private int currentPageNO;
    private boolean hasNextPage;
    private int defaultDisplayNO;

    public List<NotifyInfoVo> getNotifyInfoVoList() {
        return notifyInfoVoList;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits by the caller show up here.
     */
    public void setNotifyInfoVoList(List<NotifyInfoVo> notifyInfoVoList) {
        this.notifyInfoVoList = notifyInfoVoList;
    }

    public int getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(int currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getDefaultDisplayNO() {
        return defaultDisplayNO;
    }

    public void setDefaultDisplayNO(int defaultDisplayNO) {
        this.defaultDisplayNO = defaultDisplayNO;
    }
}
