/*
 * Keeps a search result together with the search parameters and the paging state: current page,
 * default display count and whether another page exists.
 */
package com.alvenia.tea42.model.clientVo.discover.single;

import com.alvenia.domain.vo.serverVo.v_1_17.MakeMatcherSearchSingleVo;
import com.alvenia.domain.vo.serverVo.v_1_17.param.MakeMatcherSearchParam;

public class SingleDataVo {
    public MakeMatcherSearchSingleVo mMakeMatcherSearchSingleVo;
    public MakeMatcherSearchParam mMakeMatcherSearchParam;
    public int currentPageNO;
    public int defaultDisplayNO;
    public boolean hasNextPage;
}
