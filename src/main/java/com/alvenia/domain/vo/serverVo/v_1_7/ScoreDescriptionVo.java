/*
 * Describes one scoring rule: its type, the most score it can give, the score per occurrence and
 * an optional money value. It is plain data, and no method applies maxScore or perScore.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import java.io.Serializable;

public class ScoreDescriptionVo implements Serializable{
    private int type;//多类型
    private int maxScore;//该项目积分上限
    private int perScore;//获得一次积分数（例如 人民币1等于1分）
    /**
     * Boxed Integer, unlike the other fields, so null means no money value was supplied and
     * unboxing it into an int throws.
     */
    private Integer perMoney;//积分可兑换金额

    public Integer getPerMoney() {
        return perMoney;
    }

    public void setPerMoney(Integer perMoney) {
        this.perMoney = perMoney;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPerScore() {
        return perScore;
    }

    public void setPerScore(int perScore) {
        this.perScore = perScore;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }
}
