/*
 * Immutable tip row of the nearby list; the int type, fixed at construction, tells which tip it
 * is.
 */
package com.alvenia.tea42.model.clientVo.beside.single;

/**
 * 附近列表中的提示项
 */
public class BesideItemTipVo {

    private int type;

    public BesideItemTipVo(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
