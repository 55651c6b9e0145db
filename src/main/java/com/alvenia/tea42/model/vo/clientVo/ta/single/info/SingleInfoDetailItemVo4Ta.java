/*
 * Converts coded profile values to display text for another user's profile item. Each lookup falls
 * back to getDefaultDisplay, whose text here depends on the viewer's friend relation to that user
 * and on subType.
 */
package com.alvenia.tea42.model.vo.clientVo.ta.single.info;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.vo.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.vo.clientVo.user_info.CodeItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 他人资料的资料item
 *
 */
public class SingleInfoDetailItemVo4Ta  extends SingleInfoItemVo implements Serializable {

    public SingleInfoDetailItemVo4Ta(int parentPosition, int position, User user) {
        super(parentPosition, position, user);
    }

    @Override
    public String getLabel(List<CodeItem> dataList, int keyCode) {
        String str = getDefaultDisplay();
        // Returns the name of the first matching code, else the fallback.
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
        // Province 0 returns the fallback without scanning; otherwise the city is looked up in
        // that province's list.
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
        // Because the fallback follows friendFlag, a start equal to the help_to_complete text is
        // also returned alone; two 不限 collapse to one, others join as "start-end".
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
        // Friends see help_to_complete unless subType is 2, which shows no_info; non-friends
        // always see no_info.
        if(user.friendFlag){
            return subType ==2? App.instance.getString(R.string.no_info):App.instance.getString(R.string.help_to_complete);
        }else{
            return App.instance.getString(R.string.no_info);
        }

    }
}
