/*
 * Serializable wrapper around one public list of MatchedMateHistory entries, accessed directly as
 * a field, which stays null until assigned.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;
import java.util.List;

/**
 * 被推荐人的历史记录列表FIXME 声明为共有,直接引用好了
 */
public class MatchedMateHistoryList implements Serializable {

    private static final long serialVersionUID = 7916120496622913555L;

    public List<MatchedMateHistory> matchedMateHistoryList;

}
