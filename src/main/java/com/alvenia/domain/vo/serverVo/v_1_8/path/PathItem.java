/*
 * Serializable node holding a boxed uid and a phone string, read and written through plain
 * accessors.
 */
package com.alvenia.domain.vo.serverVo.v_1_8.path;

import java.io.Serializable;

/**
 * 关系路径上的节点（非平台用户只有手机号）
 */
public class PathItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so it can be null, unlike the primitive ids elsewhere; callers unboxing it must
     * check for null first.
     */
    private Long uid;

    private String phone;

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
