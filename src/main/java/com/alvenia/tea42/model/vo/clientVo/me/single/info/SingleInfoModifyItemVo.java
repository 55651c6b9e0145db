/*
 * Gives the same code-to-text lookups as the detail item, each falling back to the localized
 * no_info string, for a profile item being edited.
 */
package com.alvenia.tea42.model.vo.clientVo.me.single.info;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.vo.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.vo.clientVo.user_info.CodeItem;

import java.util.List;
import java.util.Map;

public class SingleInfoModifyItemVo extends SingleInfoItemVo{

    public SingleInfoModifyItemVo(int parentPosition, int position, User user) {
        super(parentPosition, position, user);
    }

    @Override
    public String getLabel(List<CodeItem> dataList, int keyCode) {
        String str = getDefaultDisplay();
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
        // Province 0 returns the fallback without scanning; otherwise only that province's list is
        // searched for the city code.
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
        // Two 不限 values are not collapsed here, so "不限" and "不限" give "不限-不限"; only a start equal
        // to the fallback is returned alone, ignoring end.
        if (!str.equals(getDefaultDisplay())) {
            str = start + "-" + end;
        }
        return str;
    }

    @Override
    public String getDefaultDisplay() {
        return App.instance.getString(R.string.no_info);
    }
}
