/*
 * Immutable title row for the credit details list, set only at construction.
 */
package com.alvenia.tea42.model.clientVo.me.single.credit;

/**
 * 诚信积分明细标题
 */
public class SingleCreditDetailTitleVo {

    private String title;

    public SingleCreditDetailTitleVo(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
