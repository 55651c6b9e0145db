/*
 * Pairs a letters string with a SingleResourceInfo; there is no constructor taking them, so both
 * are null until their setters run, and SingleResourceInfoSortModelComparator orders these objects
 * by letters.
 */
package com.alvenia.tea42.model.vo.clientVo.beside.matchmaker;

import com.alvenia.tea42.model.vo.serverVo.v_1_5.SingleResourceInfo;

/**
 * 用于展现界面的model
 */
public class SingleResourceInfoSortModel {
    private String letters;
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
