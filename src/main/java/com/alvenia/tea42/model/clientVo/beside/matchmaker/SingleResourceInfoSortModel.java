/*
 * Wraps a SingleResourceInfo with a letters string, so that a list of these can be sorted by
 * SingleResourceInfoSortModelComparator.
 */
package com.alvenia.tea42.model.clientVo.beside.matchmaker;

import com.alvenia.domain.vo.serverVo.v_1_5.SingleResourceInfo;

public class SingleResourceInfoSortModel {
    /**
     * Must be non-null before sorting, because the comparator calls equals on it directly.
     */
    private String letters;//显示拼音的首字母
    private SingleResourceInfo singleResourceInfo;

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public SingleResourceInfo getSingleResourceInfo() {
        return singleResourceInfo;
    }

    public void setSingleResourceInfo(SingleResourceInfo singleResourceInfo) {
        this.singleResourceInfo = singleResourceInfo;
    }
}
