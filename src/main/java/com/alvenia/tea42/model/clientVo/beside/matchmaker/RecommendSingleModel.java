/*
 * Pairs one RecommendP2PGroupItem with a showAll flag and a letters string, and exposes all three
 * through getters and setters.
 */
package com.alvenia.tea42.model.clientVo.beside.matchmaker;

import com.alvenia.domain.vo.serverVo.v1_10.RecommendP2PGroupItem;

public class RecommendSingleModel {
    private String letters;//显示拼音的首字母
    private boolean showAll;
    private RecommendP2PGroupItem recommendP2PGroupItem;

    /**
     * Only showAll and the item are set here. letters stays null until setLetters is called, so
     * code that reads it must set it first or handle null.
     */
    public RecommendSingleModel(boolean showAll, RecommendP2PGroupItem recommendP2PGroupItem) {
        this.showAll = showAll;
        this.recommendP2PGroupItem = recommendP2PGroupItem;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public RecommendP2PGroupItem getRecommendP2PGroupItem() {
        return recommendP2PGroupItem;
    }

    public void setRecommendP2PGroupItem(RecommendP2PGroupItem recommendP2PGroupItem) {
        this.recommendP2PGroupItem = recommendP2PGroupItem;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
