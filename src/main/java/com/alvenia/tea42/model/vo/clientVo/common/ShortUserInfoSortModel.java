/*
 * Wraps a ShortUserInfo with public letters and selected fields, left null and false by the
 * constructor.
 */
package com.alvenia.tea42.model.vo.clientVo.common;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

public class ShortUserInfoSortModel {
    public String letters;
    public ShortUserInfo shortUserInfo;

    public boolean selected;

    public ShortUserInfoSortModel(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }
}
