/*
 * Uses the same code-to-label lookups with "---" as the fallback. Unlike the detail variant,
 * getDisplayValue joins any non-default low to up with a dash and has no "不限" special case.
 */
package com.alvenia.tea42.model.clientVo.me.single.info;

import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;

import java.util.List;
import java.util.Map;

/**
 * 单身信息修改的
 */
public class SingleInfoModifyItemVo extends SingleInfoItemVo {
    public SingleInfoModifyItemVo(int type, int subType, User user) {
        super(type, subType, user);
    }

    @Override
    public String getLabel(List<CodeItem> codeItemList, int value) {
        // The first CodeItem whose code equals value wins, and no match leaves "---".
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
        // valueLow picks the list from the map and valueUp is the code searched within it, so a
        // zero valueLow returns "---" without searching.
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
        String defaultValue = getDefaultDisplay();
        // Example: low "不限" and up "不限" give "不限-不限" here, and low "---" returns "---" regardless
        // of up.
        if (!displayValueLow.equals(defaultValue)) {
            displayValueLow = displayValueLow + "-" + displayValueUp;
        }
        return displayValueLow;
    }

    @Override
    public String getDefaultDisplay() {
        return "---";
    }
}
