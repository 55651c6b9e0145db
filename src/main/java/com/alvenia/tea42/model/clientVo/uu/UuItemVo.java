package com.alvenia.tea42.model.clientVo.uu;

/**
 * Uu type constants and vo
 */
public class UuItemVo {
    /**
     * Values for type. Each constant is distinct, running from 1 to 6.
     */
    public static final int BESIDE = 1;
    public static final int RECOMMEND = 2;
    public static final int LINE = 3;
    public static final int MMP = 4;
    public static final int RATE = 5;
    public static final int DATING = 6;

    public int type;  // 类型
    public boolean unread;   // 是否有未读的

    public UuItemVo(int type, boolean unread) {
        this.type = type;
        this.unread = unread;
    }

}
