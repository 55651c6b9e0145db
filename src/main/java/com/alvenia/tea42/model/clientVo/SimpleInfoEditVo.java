/*
 * Plain holder for one free-text field to fill in: a type code from its constants, the current
 * value, and the hint text, all set once by the constructor.
 */
package com.alvenia.tea42.model.clientVo;

/**
 *  描述：需要填写的信息（添加新增项，直接加新增类型和常量即可）
 */
public class SimpleInfoEditVo {
    public static final int TYPE_ENLIST_REASON = 1;//应征申请退款原因

    public int type;
    public String value;
    public String hint;

    public SimpleInfoEditVo(int type, String value, String hint) {
        this.type = type;
        this.value = value;
        this.hint = hint;
    }
}
