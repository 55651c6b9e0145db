/*
 * Groups a list of scoring rules, a list of ScoreItem entries and a total. The three values are
 * set independently.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import java.io.Serializable;
import java.util.List;

public class ScoreVo implements Serializable {
    private List<ScoreDescriptionVo> scoreDescriptionVoList;
    private List<ScoreItem> scoreItemList;
    /**
     * Not computed from scoreItemList; it holds whatever was last set, 0 by default, even when the
     * lists disagree with it.
     */
    private int totalScore;

    /**
     * Returns the stored list reference itself, and the setter stores the passed reference, so
     * changes made through either side are shared.
     */
    public List<ScoreDescriptionVo> getScoreDescriptionVoList() {
        return scoreDescriptionVoList;
    }

    public void setScoreDescriptionVoList(List<ScoreDescriptionVo> scoreDescriptionVoList) {
        this.scoreDescriptionVoList = scoreDescriptionVoList;
    }

    public List<ScoreItem> getScoreItemList() {
        return scoreItemList;
    }

    public void setScoreItemList(List<ScoreItem> scoreItemList) {
        this.scoreItemList = scoreItemList;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }
}
