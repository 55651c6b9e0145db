/*
 * Supplies labels for a filter screen. Each lookup falls back to the placeholder "---" from
 * getDefaultDisplay when nothing matches, and a range gets a dash only once its lower value is
 * chosen.
 */
package com.alvenia.tea42.model.clientVo.filter;

import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;

import java.util.List;
import java.util.Map;

public class FilterInfoItemVo extends SingleInfoItemVo {

    public FilterInfoItemVo(int type, int subType, User originLoginUser) {
        super(type, subType, originLoginUser);
    }

    @Override
    public String getLabel(List<CodeItem> codeItems, int code) {
        // Starting from the placeholder means an empty list or an unmatched code yields "---"; the
        // first entry with a matching code wins.
        String label = getDefaultDisplay();
        for (CodeItem codeItem : codeItems) {
            if (codeItem.getCode() == code) {
                label = codeItem.getName();
                break;
            }
        }
        return label;
    }

    @Override
    public String getCity(Map<Integer, List<CodeItem>> citiesMap, int province,
                             int city) {
        String label = getDefaultDisplay();
        List<CodeItem> cityCodeItems = citiesMap.get(province);
        // Province 0 skips the search and returns "---"; otherwise the city code is looked up only
        // in the list that citiesMap holds for that province.
        if (province != 0) {
            for (CodeItem codeItem : cityCodeItems) {
                if (codeItem.getCode() == city) {
                    label = codeItem.getName();
                    break;
                }
            }
        }

        return label;
    }

    @Override
    public String getDisplayValue(String displayLow, String displayUp) {
        String unselectedStr = getDefaultDisplay();
        String display = displayLow;
        // If the lower value is still the placeholder, the result is just "---"; otherwise, for
        // "160" and "175", it becomes "160-175".
        if (!displayLow.equals(unselectedStr)) {
            display += "-" + displayUp;
        }
        return display;
    }

    @Override
    public String getDefaultDisplay() {
        return "---";
    }
}
