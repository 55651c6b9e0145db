/*
 * Turns stored integer codes into display strings, falling back to "---" when a code has no match
 * or is unset. getLabel and getCity look codes up in CodeItem lists, and getDisplayValue joins a
 * low and an up label into one range string.
 */
package com.alvenia.tea42.model.clientVo.me.single.info;

import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;

import java.util.List;
import java.util.Map;

/**
 * 单身信息查询的
 */
public class SingleInfoDetailItemVo extends SingleInfoItemVo {
    public SingleInfoDetailItemVo(int type, int subType, User user) {
        super(type, subType, user);
    }

    @Override
    public String getLabel(List<CodeItem> codeItemList, int value) {
        // Linear search: the first CodeItem whose code equals value wins, and an empty list or no
        // match returns "---".
        String label = getDefaultDisplay();
        for (CodeItem codeItem : codeItemList) {
            if (codeItem.getCode() == value) {
                label = codeItem.getName();
                break;
            }
        }
        return label;
    }

    @Override
    public String getCity(Map<Integer, List<CodeItem>> map, int valueLow, int valueUp) {
        String label = getDefaultDisplay();
        // valueLow is the map key that selects which list to search, and valueUp is the code
        // looked up inside that list.
        List<CodeItem> codeItemList = map.get(valueLow);
        //如果valueLow==0说明未设置
        if (valueLow != 0) {
            for (CodeItem codeItem : codeItemList) {
                if (codeItem.getCode() == valueUp) {
                    label = codeItem.getName();
                    break;
                }
            }
        }
        return label;
    }

    @Override
    public String getDisplayValue(String displayValueLow, String displayValueUp) {
        //如果都没有设置的话此处应该是相等的，都是getDefaultDisplay()
        //不相等说明是比较的高低或多范围，上面的情况都不用判断了,统统相加
        String defaultValue = getDefaultDisplay();
        // Example: low "本科" and up "硕士" give "本科-硕士", two "不限" collapse to one "不限", and a low of
        // "---" is returned unchanged whatever up is.
        if (!displayValueLow.equals(defaultValue)) {
            if (displayValueLow.equals("不限") && displayValueUp.equals("不限")) {
                displayValueLow = "不限";
            } else {
                displayValueLow = displayValueLow + "-" + displayValueUp;
            }
        }
        return displayValueLow;
    }

    @Override
    public String getDefaultDisplay() {
        return "---";
    }
}
