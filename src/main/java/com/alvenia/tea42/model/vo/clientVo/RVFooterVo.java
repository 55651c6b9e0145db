package com.alvenia.tea42.model.vo.clientVo;

/**
 * 主要显示底部加载中,或者已经全部加载完毕的情况
 */
public class RVFooterVo {
}
