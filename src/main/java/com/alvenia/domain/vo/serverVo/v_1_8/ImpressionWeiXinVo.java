/*
 * Serializable pair linking a long identity value to an impression string; identity reads 0 and
 * impression null until set.
 */
package com.alvenia.domain.vo.serverVo.v_1_8;

import java.io.Serializable;

/**
 * 微信好友的印象
 */
public class ImpressionWeiXinVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long identity;

    private String impression;

    public long getIdentity() {
        return identity;
    }

    public void setIdentity(long identity) {
        this.identity = identity;
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }
}
