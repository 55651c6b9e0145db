package com.alvenia.tea42.model.clientVo.ta.single.info;

/**
 * 诚信资料项（看对方）
 */
public class SingleInfoCreditItemVo4Ta {


}
