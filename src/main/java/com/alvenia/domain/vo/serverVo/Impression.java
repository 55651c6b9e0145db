/*
 * Serializable record of one person's impression: uid, name, an avatar ImageVo, a free-text
 * impression and six int fields, five of them per-trait scores plus rule. Every field is public
 * and also has a getter and setter, so a direct field write and a setter call change the same
 * state, and neither path validates or copies anything.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 个人印象
 */
public class Impression implements Serializable {

    /**
     * Fixed so that streams written earlier still deserialize; changing it makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5390580003878003528L;

    public long uid;
    public String name;
    public ImageVo imageVo_avatar;
    public String impression;
    /**
     * Unlike the boxed Double scores in FriendImpressionVo, these are primitive ints, so an unset
     * score reads 0 and cannot be told apart from a real score of zero.
     */
    public int appearance;
    public int figure;
    public int temperment;
    public int taste;
    public int personality;
    public int rule;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageVo getImageVo_avatar() {
        return imageVo_avatar;
    }

    public void setImageVo_avatar(ImageVo imageVo_avatar) {
        this.imageVo_avatar = imageVo_avatar;
    }

    public String getImpression() {
        return impression;
    }

    public void setImpression(String impression) {
        this.impression = impression;
    }

    public int getAppearance() {
        return appearance;
    }

    public void setAppearance(int appearance) {
        this.appearance = appearance;
    }

    public int getFigure() {
        return figure;
    }

    public void setFigure(int figure) {
        this.figure = figure;
    }

    public int getTemperment() {
        return temperment;
    }

    public void setTemperment(int temperment) {
        this.temperment = temperment;
    }

    public int getTaste() {
        return taste;
    }

    public void setTaste(int taste) {
        this.taste = taste;
    }

    public int getPersonality() {
        return personality;
    }

    public void setPersonality(int personality) {
        this.personality = personality;
    }

    public int getRule() {
        return rule;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

}
