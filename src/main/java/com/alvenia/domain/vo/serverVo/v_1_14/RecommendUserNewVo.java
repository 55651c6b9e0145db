/*
 * Groups a RecommendUserInfo with an impressionRich string and an integrityCore integer, all
 * stored as given through plain accessors.
 */
package com.alvenia.domain.vo.serverVo.v_1_14;

import java.io.Serializable;

public class RecommendUserNewVo implements Serializable {

    private RecommendUserInfo recommendUserInfo;
    private String impressionRich;
    /**
     * A primitive int, so an entry built without calling the setter reports 0 rather than null.
     */
    private int integrityCore;


    public RecommendUserInfo getRecommendUserInfo() {
        return recommendUserInfo;
    }

    public void setRecommendUserInfo(RecommendUserInfo recommendUserInfo) {
        this.recommendUserInfo = recommendUserInfo;
    }

    public String getImpressionRich() {
        return impressionRich;
    }

    public void setImpressionRich(String impressionRich) {
        this.impressionRich = impressionRich;
    }

    public int getIntegrityCore() {
        return integrityCore;
    }

    public void setIntegrityCore(int integrityCore) {
        this.integrityCore = integrityCore;
    }
}
