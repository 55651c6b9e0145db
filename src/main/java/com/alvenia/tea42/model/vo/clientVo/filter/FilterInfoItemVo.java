/*
 * Overrides SingleInfoItemVo's label lookups so that codes are turned into names from CodeItem
 * lists, with the no_info string resource as the fallback text.
 */
package com.alvenia.tea42.model.vo.clientVo.filter;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.vo.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.vo.clientVo.user_info.CodeItem;

import java.util.List;
import java.util.Map;

public class FilterInfoItemVo extends SingleInfoItemVo {
    public FilterInfoItemVo(int name, int type, User user) {
        super(name, type, user);
    }

    @Override
    public String getLabel(List<CodeItem> list, int code) {
        // Linear scan; the first item with a matching code wins, and an empty list or no match
        // returns the default.
        String label = getDefaultDisplay();
        for (CodeItem codeItem : list) {
            if (codeItem.getCode() == code) {
                label = codeItem.getName();
                break;
            }
        }
        return label;
    }

    @Override
    public String getCity(Map<Integer, List<CodeItem>> cityMap, int provinceCode, int cityCode) {
        String label = getDefaultDisplay();
        List<CodeItem> list = cityMap.get(provinceCode);
        // A provinceCode of 0 skips the scan and returns the default; otherwise the city list for
        // that province is searched for cityCode.
        if (provinceCode != 0) {
            for (CodeItem codeItem : list) {
                if (codeItem.getCode() == cityCode) {
                    label = codeItem.getName();
                    break;
                }
            }
        }

        return label;
    }

    @Override
    public String getDisplayValue(String residenceInfo, String jobIndustryInfo) {
        String displayValue = residenceInfo;
        // Example: "CityA" and "Tech" give "CityA-Tech", while the default text is returned alone
        // without a suffix.
        if (!residenceInfo.equals(getDefaultDisplay())) {
            displayValue = residenceInfo + "-" + jobIndustryInfo;
        }

        return displayValue;
    }

    @Override
    public String getDefaultDisplay() {
        return App.instance.getString(R.string.no_info);
    }

}
