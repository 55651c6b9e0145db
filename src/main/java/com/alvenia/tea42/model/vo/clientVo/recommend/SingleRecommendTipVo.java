/*
 * Marks a tip row by type, FINISH_INFO or BE_RECOMMEND; the constructor stores any int without
 * checking that it is one of these.
 */
package com.alvenia.tea42.model.vo.clientVo.recommend;

/**
 * 单身推荐页面列表的提示项 ,有两种情况1:完善资料,2:被推荐
 *
 */
public class SingleRecommendTipVo {


    public static final  int FINISH_INFO = 1 ;  // 完善资料
    public static final  int BE_RECOMMEND = 2 ;  //  被推荐

    public int type;   //展现类型

    public SingleRecommendTipVo(int type) {
        this.type = type;
    }
}
