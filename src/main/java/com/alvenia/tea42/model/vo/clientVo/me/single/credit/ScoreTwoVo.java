/*
 * Pairs one ScoreItem with one ScoreDescriptionVo so both travel together as a single score detail
 * entry, with no logic beyond holding the two references.
 */
package com.alvenia.tea42.model.vo.clientVo.me.single.credit;

import com.alvenia.tea42.model.vo.serverVo.v_1_7.ScoreDescriptionVo;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.ScoreItem;

/**
 * 分数详情item
 *
 */
public class ScoreTwoVo {


    private ScoreItem scoreItem;  // 保留上级
    private ScoreDescriptionVo scoreDescriptionVo; // 子项

    public ScoreItem getScoreItem() {
        return scoreItem;
    }

    public void setScoreItem(ScoreItem template) {
        this.scoreItem = template;
    }

    public ScoreDescriptionVo getScoreDescriptionVo() {
        return scoreDescriptionVo;
    }

    public void setScoreDescriptionVo(ScoreDescriptionVo scoreDescriptionVo) {
        this.scoreDescriptionVo = scoreDescriptionVo;
    }

    public ScoreTwoVo() {
    }

    /**
     * Stores both references exactly as given, with no null checks, so either getter may return
     * null.
     */
    public ScoreTwoVo(ScoreItem scoreItem, ScoreDescriptionVo scoreDescriptionVo) {
        this.scoreItem = scoreItem;
        this.scoreDescriptionVo = scoreDescriptionVo;
    }
}
