/*
 * Serializable item pairing a long teach id with a title string; the id reads 0 and the title null
 * until set.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_1;

import java.io.Serializable;

/**
 * 新手教学
 */
public class NewUserTeachVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private long teachId;

    private String title;

    public long getTeachId() {
        return teachId;
    }

    public void setTeachId(long teachId) {
        this.teachId = teachId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
