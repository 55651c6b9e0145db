/*
 * Describes one row of a shared editable info list: a type code taken from the five constants
 * below, a key label, a value, a hint and a flag saying whether the row may be edited, all set by
 * the constructor.
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 描述：编辑的公用项的内容,5个type
 */
public class SimpleInfoVo {
    public static final int TYPE_TITLE = 1; //只标题
    public static final int TYPE_REWARD_MONEY = 2;
    public static final int TYPE_REWARD_TIME = 3;
    public static final int TYPE_REWARD_PHONE_NUMBER = 4;
    public static final int TYPE_ENLIST_PHONE_NUMBER = 5;

    public int type;
    public String key;
    public String value;
    public String hint;
    public boolean editable;

    public SimpleInfoVo(int type, String key, String value, String hint, boolean editable) {
        this.type = type;
        this.key = key;
        this.value = value;
        this.hint = hint;
        this.editable = editable;
    }
}
