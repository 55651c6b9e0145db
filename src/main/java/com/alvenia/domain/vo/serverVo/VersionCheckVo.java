/*
 * Result of a version check: whether an update is needed, whether it is forced, where to get it
 * and the text to show.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 版本检查结果
 */
public class VersionCheckVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both flags default to false, so an object that was never filled in reads as no update needed
     * and not forced.
     */
    private boolean needUpdateFlag;

    private boolean forceFlag;

    private String url;

    /**
     * Stored as given; no length or format check happens here.
     */
    private String content;

    public boolean getNeedUpdateFlag() {
        return needUpdateFlag;
    }

    public void setNeedUpdateFlag(boolean needUpdateFlag) {
        this.needUpdateFlag = needUpdateFlag;
    }

    public boolean getForceFlag() {
        return forceFlag;
    }

    public void setForceFlag(boolean forceFlag) {
        this.forceFlag = forceFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
