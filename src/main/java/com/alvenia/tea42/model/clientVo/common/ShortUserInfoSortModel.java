/*
 * Wraps a ShortUserInfo with a selected flag, which defaults to false, and a letters string that
 * stays null until assigned.
 */
package com.alvenia.tea42.model.clientVo.common;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

public class ShortUserInfoSortModel {
    public ShortUserInfo shortUserInfo;
    public boolean selected;

    //拼音
    public String letters;

    public ShortUserInfoSortModel(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }
}
