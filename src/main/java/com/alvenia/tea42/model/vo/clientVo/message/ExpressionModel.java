/*
 * Pairs an expression name with an int resource id in public fields.
 */
package com.alvenia.tea42.model.vo.clientVo.message;

public class ExpressionModel {

    public ExpressionModel(String name, int resID) {
        this.name = name;
        this.resId = resID;
    }
    public String name;
    public int resId;

}
