/*
 * Wraps one list of SquareNavigationVO. The constructor stores the reference it is given, so later
 * changes to that list show through this object.
 */
package com.alvenia.tea42.model.clientVo.news;

import com.alvenia.domain.vo.serverVo.v_1_22.SquareNavigationVO;

import java.util.List;

public class PlaygroundNaviVo {
    public List<SquareNavigationVO> squareNavigationVOList;

    public PlaygroundNaviVo(List<SquareNavigationVO> squareNavigationVOList) {
        this.squareNavigationVOList = squareNavigationVOList;
    }
}
