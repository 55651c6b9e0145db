/*
 * Wraps one public long, enterpriseMoney, set by the constructor.
 */
package com.alvenia.tea42.model.vo.clientVo;

public class RegisterVo {
    /**
     * 注册成功后企业给予的红豆-缘分值
     */
    public long enterpriseMoney;

    public RegisterVo(long enterpriseMoney) {
        this.enterpriseMoney = enterpriseMoney;
    }
}
