/*
 * Bundles a RecommendP2PGroupItem with a showAll flag and a letters string, exposing all three
 * through getters and setters.
 */
package com.alvenia.tea42.model.vo.clientVo.beside.matchmaker;

import com.alvenia.tea42.model.vo.serverVo.v1_10.RecommendP2PGroupItem;

/**
 * 用于展现界面的model
 */
public class RecommendSingleModel {

    /**
     * Not set by the constructor, so getLetters returns null until setLetters is called.
     */
    private String letters;

    private boolean showAll;

    private RecommendP2PGroupItem recommendP2PGroupItem;

    /**
     * Takes the flag and item as given; neither is checked or copied.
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
