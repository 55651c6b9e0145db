/*
 * Pairs a name string with the int resId, both as public mutable fields.
 */
package com.alvenia.tea42.model.clientVo.message;

public class ExpressionModel {
    public String name;
    public int resId;

    public ExpressionModel(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }
}
