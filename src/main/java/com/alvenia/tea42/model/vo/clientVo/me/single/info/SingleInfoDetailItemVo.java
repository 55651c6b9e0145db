/*
 * Turns coded profile values into display text for a profile detail item, with every lookup
 * falling back to the localized no_info string.
 */
package com.alvenia.tea42.model.vo.clientVo.me.single.info;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.vo.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.vo.clientVo.user_info.CodeItem;

import java.util.List;
import java.util.Map;

public class SingleInfoDetailItemVo extends SingleInfoItemVo{

    public SingleInfoDetailItemVo(int parentPosition, int position, User user) {
        super(parentPosition, position, user);
    }

    @Override
    public String getLabel(List<CodeItem> dataList, int keyCode) {
        String str = getDefaultDisplay();
        // Returns the name of the first CodeItem whose code equals keyCode; an empty list or no
        // match keeps the fallback.
        for (CodeItem i : dataList) {
            if (i.getCode() == keyCode) {
                str = i.getName();
                break;
            }
        }
        return str;
    }

    @Override
    public String getCity(Map<Integer, List<CodeItem>> map, int province, int city) {
        String str = getDefaultDisplay();
        List<CodeItem> list = map.get(province);
        // A province of 0 returns the fallback without scanning; otherwise the city code is
        // searched only in that province's list.
        if (province != 0) {
            for (CodeItem resid : list) {
                if (resid.getCode() == city) {
                    str = resid.getName();
                    break;
                }
            }
        }
        return str;
    }

    @Override
    public String getDisplayValue(String start, String end) {
        String str = start;
        // A start equal to the fallback is returned alone and end is ignored; two 不限 collapse to
        // one, others join, e.g. "20" and "30" give "20-30".
        if (!str.equals(getDefaultDisplay())) {
            if (str.equals("不限") && end.equals("不限")) {
                str = "不限";
            } else {
                str = start + "-" + end;
            }
        }
        return str;
    }

    @Override
    public String getDefaultDisplay() {
        return App.instance.getString(R.string.no_info);
    }


}
