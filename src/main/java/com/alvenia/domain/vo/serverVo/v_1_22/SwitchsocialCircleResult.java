/*
 * Outcome of switching social circle: a list of unmet condition ids held as strings, and the
 * circle's conditions.
 */
package com.alvenia.domain.vo.serverVo.v_1_22;

import java.util.List;

/**
 * 切换社交圈结果：未满足的条件编号及圈子条件
 */
public class SwitchsocialCircleResult {

    /**
     * Unlike most value types here, this class is not Serializable; the list may be null or empty.
     */
    private List<String> stringList;

    private SocialCircleConditions socialCircleConditions;

    public List<String> getStringList() {
        return stringList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    public SocialCircleConditions getSocialCircleConditions() {
        return socialCircleConditions;
    }

    public void setSocialCircleConditions(SocialCircleConditions socialCircleConditions) {
        this.socialCircleConditions = socialCircleConditions;
    }
}
