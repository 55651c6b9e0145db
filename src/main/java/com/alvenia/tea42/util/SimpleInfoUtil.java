/*
 * Builds SimpleInfoVo form rows from a type constant, pairing each known type with a fixed label
 * and placeholder text. The five-argument variant builds the same row, then overwrites key, hint
 * and editable. setValue stores a new value on a row only when its type holds text.
 */
package com.alvenia.tea42.util;

import com.alvenia.tea42.model.clientVo.SimpleInfoVo;

public class SimpleInfoUtil {
    public static SimpleInfoVo getSimpleInfoVo(int type, String value) {
        SimpleInfoVo simpleInfoVo = null;

        // A type not listed here matches no case, so the method returns null.
        switch (type) {
            case SimpleInfoVo.TYPE_TITLE:
                simpleInfoVo = new SimpleInfoVo(SimpleInfoVo.TYPE_TITLE, "标题", value, "未填写", true);
                break;
            case SimpleInfoVo.TYPE_REWARD_MONEY:
                simpleInfoVo = new SimpleInfoVo(SimpleInfoVo.TYPE_REWARD_MONEY, "金额", value, "请选择", true);
                break;
            case SimpleInfoVo.TYPE_REWARD_TIME:
                simpleInfoVo = new SimpleInfoVo(SimpleInfoVo.TYPE_REWARD_TIME, "时长", value, "请选择", true);
                break;
            case SimpleInfoVo.TYPE_REWARD_PHONE_NUMBER:
                simpleInfoVo = new SimpleInfoVo(SimpleInfoVo.TYPE_REWARD_PHONE_NUMBER, "悬赏人手机号码", value, "请填写", true);
                break;
            case SimpleInfoVo.TYPE_ENLIST_PHONE_NUMBER:
                simpleInfoVo = new SimpleInfoVo(SimpleInfoVo.TYPE_ENLIST_PHONE_NUMBER, "手机号码", value, "请填写", true);
                break;
        }

        return simpleInfoVo;
    }

    public static SimpleInfoVo getSimpleInfoVo(int type, String value, String key, String hint, boolean editable) {
        SimpleInfoVo simpleInfoVo;

        // For a type the two-argument version does not know, the result is null, and the
        // assignment below throws NullPointerException.
        simpleInfoVo = getSimpleInfoVo(type, value);
        simpleInfoVo.key = key;
        simpleInfoVo.hint = hint;
        simpleInfoVo.editable = editable;

        return simpleInfoVo;
    }

    public static void setValue(SimpleInfoVo simpleInfoVo, Object value) {
        // Reward money and reward time rows match no case, so their value is left unchanged; the
        // listed types cast value to String, which throws ClassCastException for any other object.
        switch (simpleInfoVo.type) {
            case SimpleInfoVo.TYPE_TITLE:
                simpleInfoVo.value = (String) value;
                break;
            case SimpleInfoVo.TYPE_REWARD_PHONE_NUMBER:
                simpleInfoVo.value = (String) value;
                break;
            case SimpleInfoVo.TYPE_ENLIST_PHONE_NUMBER:
                simpleInfoVo.value = (String) value;
                break;
        }
    }

}
