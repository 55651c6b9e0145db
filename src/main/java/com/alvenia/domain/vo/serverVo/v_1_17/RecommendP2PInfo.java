/*
 * One point-to-point recommendation that joins a RecommendP2PUserInfo, a ShortUserInfo and a
 * comment string.
 */
package com.alvenia.domain.vo.serverVo.v_1_17;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import java.io.Serializable;

/**
 * 点对点推荐
 */
public class RecommendP2PInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both nested objects are held by reference and may be null; the getters return them uncopied,
     * so edits through a returned object change this one too.
     */
    private RecommendP2PUserInfo recommendP2PUserInfo;

    private ShortUserInfo shortUserInfo;

    /**
     * Free text with no length check here.
     */
    private String comment;

    public RecommendP2PUserInfo getRecommendP2PUserInfo() {
        return recommendP2PUserInfo;
    }

    public void setRecommendP2PUserInfo(RecommendP2PUserInfo recommendP2PUserInfo) {
        this.recommendP2PUserInfo = recommendP2PUserInfo;
    }

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
