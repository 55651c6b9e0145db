/*
 * Pairs one ScoreItem with one ScoreDescriptionVo in a single object, set either through the
 * two-argument constructor or later through the setters. Neither value is checked for null.
 */
package com.alvenia.tea42.model.clientVo.me.single.credit;

import com.alvenia.domain.vo.serverVo.v_1_7.ScoreDescriptionVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreItem;

public class ScoreTwoVo {
    private ScoreItem scoreItem;
    private ScoreDescriptionVo scoreDescriptionVo;

    public ScoreItem getScoreItem() {
        return scoreItem;
    }

    public void setScoreItem(ScoreItem scoreItem) {
        this.scoreItem = scoreItem;
    }

    public ScoreDescriptionVo getScoreDescriptionVo() {
        return scoreDescriptionVo;
    }

    public void setScoreDescriptionVo(ScoreDescriptionVo scoreDescriptionVo) {
        this.scoreDescriptionVo = scoreDescriptionVo;
    }

    /**
     * The no-argument constructor leaves both fields null until the setters are called.
     */
    public ScoreTwoVo() {
    }

    public ScoreTwoVo(ScoreItem scoreItem, ScoreDescriptionVo scoreDescriptionVo) {
        this.scoreItem = scoreItem;
        this.scoreDescriptionVo = scoreDescriptionVo;
    }


}
