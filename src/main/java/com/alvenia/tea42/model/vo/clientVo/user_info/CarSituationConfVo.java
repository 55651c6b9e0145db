/*
 * Supplies the fixed car status choices as label/code items, 1 for owned and 2 for not owned; the
 * static method builds them directly without parsing data.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户车辆状况配置Vo
 */

public class CarSituationConfVo {
/******************************************
* 成员属性
******************************************/
private int code;//用户车辆状况code
private String label;//用户车辆状况label
private int information;//个人信息可用:0不可用，1可用
private int demand;//备选：0不可用，1可用

    /******************************************
     * 静态方法
     ******************************************/
    public static List<CodeItem> getCarSituationList(){
        // A fresh ArrayList is built on each call, so callers may change it freely.
        List<CodeItem>  codeItemList = new ArrayList<>();

        Collections.addAll(codeItemList,
                new CodeItem("已购车", 1),
                new CodeItem("未购车", 2));

        return codeItemList;
    }
}
