/*
 * Describes one activity for the client: a name, link, launch URL and icon URL, plus three flags
 * for who may join. The class stores the flags independently, so availableFlag is whatever the
 * caller set and is not worked out here from singleAvailable and nonSingleAvailable.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8;

import java.io.Serializable;

public class ActivityVo  implements Serializable {

    private String name;
    private String link;
    private String launchUrl;
    private String iconUrl;

    /**
     * The flags are boxed Booleans, so each one has three states: true, false, or null when it was
     * never set.
     */
    private Boolean singleAvailable;// 单身用户是否可以参加
    private Boolean nonSingleAvailable;// 非单身用户是否可以参加
    private Boolean availableFlag;// 该用户是否可以参加

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public Boolean getSingleAvailable() {
        return singleAvailable;
    }

    public void setSingleAvailable(Boolean singleAvailable) {
        this.singleAvailable = singleAvailable;
    }

    public Boolean getNonSingleAvailable() {
        return nonSingleAvailable;
    }

    public void setNonSingleAvailable(Boolean nonSingleAvailable) {
        this.nonSingleAvailable = nonSingleAvailable;
    }

    /**
     * Treat a null result as distinct from false; Boolean.TRUE.equals(getAvailableFlag()) tests it
     * without unboxing.
     */
    public Boolean getAvailableFlag() {
        return availableFlag;
    }

    public void setAvailableFlag(Boolean availableFlag) {
        this.availableFlag = availableFlag;
    }
}
