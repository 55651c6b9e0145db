package com.alvenia.tea42.util;

import com.alvenia.tea42.model.clientVo.SimpleInfoVo;

public class SimpleInfoUtil {
    /**
     * Only types 1 to 5 are mapped; any other type returns null.
     */
    public static SimpleInfoVo getSimpleInfoVo(int type, String value) {
        SimpleInfoVo simpleInfoVo = null;

        switch (type) {
            case 1:
                simpleInfoVo = new SimpleInfoVo(1, "标题", value, "未填写", true);
                break;
            case 2:
                simpleInfoVo = new SimpleInfoVo(2, "金额", value, "请选择", true);
                break;
            case 3:
                simpleInfoVo = new SimpleInfoVo(3, "时长", value, "请选择", true);
                break;
            case 4:
                simpleInfoVo = new SimpleInfoVo(4, "悬赏人手机号码", value, "请填写", true);
                break;
            case 5:
                simpleInfoVo = new SimpleInfoVo(5, "手机号码", value, "请填写", true);
                break;
        }

        return simpleInfoVo;
    }

    public static SimpleInfoVo getSimpleInfoVo(int type, String value, String key, String hint, boolean editable) {
        SimpleInfoVo simpleInfoVo;

        // The result is used without a null check, so a type outside 1 to 5 throws
        // NullPointerException. The arguments then replace the preset key, hint and editable flag.
        simpleInfoVo = getSimpleInfoVo(type, value);
        simpleInfoVo.key = key;
        simpleInfoVo.hint = hint;
        simpleInfoVo.editable = editable;

        return simpleInfoVo;
    }

    /**
     * Only types 1, 4 and 5 store the value, which must be a String or null. Other types leave the
     * value unchanged.
     */
    public static void setValue(SimpleInfoVo simpleInfoVo, Object value) {
        switch (simpleInfoVo.type) {
            case 1:
                simpleInfoVo.value = (String) value;
                break;
            case 4:
                simpleInfoVo.value = (String) value;
                break;
            case 5:
                simpleInfoVo.value = (String) value;
                break;
        }
    }

}
