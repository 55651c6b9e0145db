/*
 * Holds one int type code, FINISH_INFO or BE_RECOMMEND by the constants, fixed at construction
 * with no range check.
 */
package com.alvenia.tea42.model.clientVo.recommend;

/**
 * 在单身推荐列表中的，顶部提醒
 */
public class SingleRecommendTipVo {
    public static final int FINISH_INFO = 1;

    public static final int BE_RECOMMEND = 2;

    public int type;

    public SingleRecommendTipVo(int type){
        super();
        this.type = type;
    }
}
