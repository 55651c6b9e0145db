/*
 * Carries one page of match results to a caller: a list of percentage-scored entries, one set of
 * extra user details, and the paging state. Every field is set and read through plain accessors
 * with no checks. The page number, page size and next-page flag are therefore only as consistent
 * as whatever fills them.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import com.alvenia.domain.vo.serverVo.userdata.UserDetails;

import java.util.List;

/**
 * @ClassName MakeMatchPageVO
 */
public class MakeMatchPageVO {

    /*匹配列表*/
    private List<MatchPercentEXT> matchPercentEXTList;

    /*补充信息*/
    private UserDetails userDetails;

    /*当前页码*/
    private int currentPageNO;

    /*每页显示条数*/
    private int defaultDisplayNO;

    /*是否有下一页*/
    private boolean hasNextPage;

    //单身用户是否为(已经发起过牵线的)用户之间的好友关系
    private boolean friendFlag;

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object;
     * it is null until set.
     */
    public List<MatchPercentEXT> getMatchPercentEXTList() {
        return matchPercentEXTList;
    }

    public void setMatchPercentEXTList(List<MatchPercentEXT> matchPercentEXTList) {
        this.matchPercentEXTList = matchPercentEXTList;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public int getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(int currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    public int getDefaultDisplayNO() {
        return defaultDisplayNO;
    }

    public void setDefaultDisplayNO(int defaultDisplayNO) {
        this.defaultDisplayNO = defaultDisplayNO;
    }

    /**
     * Uses get rather than is for a primitive boolean. It reads false when never set, so an
     * unfilled page looks like the last page.
     */
    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public boolean getFriendFlag() {
        return friendFlag;
    }

    public void setFriendFlag(boolean friendFlag) {
        this.friendFlag = friendFlag;
    }
}
