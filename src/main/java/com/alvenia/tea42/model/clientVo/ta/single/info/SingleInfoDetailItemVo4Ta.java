/*
 * Turns another user's coded profile values into display text. getLabel and getCity look codes up
 * in CodeItem lists and getDisplayValue joins a lower and upper value; each starts from
 * getDefaultDisplay and keeps it when nothing matches.
 */
package com.alvenia.tea42.model.clientVo.ta.single.info;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 他人的资料项，无信息时的默认显示随好友关系不同
 */
public class SingleInfoDetailItemVo4Ta extends SingleInfoItemVo implements Serializable{
    public SingleInfoDetailItemVo4Ta(int type, int subType, User user){
        super(type, subType, user);
    }

    @Override
    public String getLabel(List<CodeItem> codeList, int code){
        String name = getDefaultDisplay();
        // Linear scan where the first matching code wins; an empty list or no match keeps the
        // default.
        for(CodeItem codeItem : codeList){
            if(codeItem.getCode() == code) {
                name = codeItem.getName();
                break;
            }
        }

        return name;
    }

    @Override
    public String getCity(Map<Integer,List<CodeItem>> map, int provinceCode, int cityCode){
        String name = getDefaultDisplay();

        // When provinceCode is 0 the fetched list is not searched and the default is returned;
        // otherwise cityCode is matched against the cities stored under that province.
        List<CodeItem> cityList = map.get(provinceCode);
        if(provinceCode != 0){
            for(CodeItem codeItem : cityList){
                if(codeItem.getCode() == cityCode) {
                    name = codeItem.getName();
                    break;
                }
            }
        }

        return name;
    }

    @Override
    public String getDisplayValue(String vL, String vU){
        String display = getDefaultDisplay();

        // A lower value equal to the default text means no value, so the default is kept;
        // otherwise "160" and "170" give "160-170", and two "不限" give "不限".
        if(!vL.equals(display)){
            display = vL.equals("不限") && vU.equals("不限") ? "不限" : vL + "-" + vU;
        }

        return display;
    }

    @Override
    public String getDefaultDisplay(){
        // Friends see no_info only when subType is DEMAND_INFO and help_to_complete otherwise.
        // Non-friends always see no_info.
        return user.friendFlag ? subType==DEMAND_INFO ? App.instance.getString(R.string.no_info) :
                App.instance.getString(R.string.help_to_complete) : App.instance.getString(R.string.no_info);
    }
}
