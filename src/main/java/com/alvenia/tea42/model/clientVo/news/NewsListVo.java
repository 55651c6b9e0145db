/*
 * Groups paging state with list data. searchType starts at 1, currentPageNO at 1 and pageSize at
 * 20, alongside event logs, navigation entries, a hasNextPage flag and topic search parameters.
 */
package com.alvenia.tea42.model.clientVo.news;

import com.alvenia.domain.vo.serverVo.v_1_22.SquareNavigationVO;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicSeachParamter;

import java.util.List;

public class NewsListVo {
    public int searchType = 1;
    public int currentPageNO=1;
    public int pageSize=20;
    public List<BaseEventLogV3> eventLogV3ArrayList;
    public List<SquareNavigationVO> squareNavigationVOList;
    public boolean hasNextPage;
    public TopicSeachParamter topicSeachParamter;
}
