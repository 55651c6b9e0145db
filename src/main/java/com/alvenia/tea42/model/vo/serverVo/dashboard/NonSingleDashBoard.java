/*
 * Carries the non-single user's dashboard data, which is a serializable list of matched-mate
 * history entries.
 */
package com.alvenia.tea42.model.vo.serverVo.dashboard;

import com.alvenia.tea42.model.vo.serverVo.MatchedMateHistory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 非单身用户的主页信息
 */
public class NonSingleDashBoard implements Serializable {

    private static final long serialVersionUID = 7154824549843633345L;

    /**
     * Starts as an empty ArrayList, so a new instance returns an empty list rather than null until
     * the setter stores something else.
     */
    private List<MatchedMateHistory> matchedMateHistoryList = new ArrayList<MatchedMateHistory>();

    public List<MatchedMateHistory> getMatchedMateHistoryList() {
        return matchedMateHistoryList;
    }

    public void setMatchedMateHistoryList(List<MatchedMateHistory> matchedMateHistoryList) {
        this.matchedMateHistoryList = matchedMateHistoryList;
    }


}
