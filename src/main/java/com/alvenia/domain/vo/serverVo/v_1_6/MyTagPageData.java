/*
 * Gathers what one tag page shows into a single serializable object: a tag list, a
 * self-introduction, five integer scores, impression lists in two formats and a second tag list
 * named _same. The scores are independent ints with no range enforced, so whoever fills them must
 * keep any bound the display expects. Lists are stored by reference and stay null until set.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;

import java.io.Serializable;
import java.util.List;

public class MyTagPageData implements Serializable {

    private List<TagInfo> tagInfoList;
    private String selfIntroduce;

    /**
     * The five scores (appearance, figure, temperament, taste, disposition) default to 0 when
     * never set. A reader cannot tell that default apart from a real score of 0.
     */
    private int appearance;//颜值
    private int figure;//身材
    private int temperament;//气质
    private int taste;//情趣
    private int disposition;//性情

    /**
     * Each ImpressionRichVo entry is a ShortUserInfo plus its impression text and time.
     */
    private List<ImpressionRichVo> impressionRichVoList;

    /**
     * Has the same element type as tagInfoList but is filled separately; nothing here derives one
     * list from the other.
     */
    private List<TagInfo> tagInfoList_same;

    //其他人给自己的印象
    private List<ImpressionWeiXinVo> impressionWeiXinVoList;


    public List<TagInfo> getTagInfoList() {
        return tagInfoList;
    }

    public void setTagInfoList(List<TagInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }

    public String getSelfIntroduce() {
        return selfIntroduce;
    }

    public void setSelfIntroduce(String selfIntroduce) {
        this.selfIntroduce = selfIntroduce;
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

    public int getTemperament() {
        return temperament;
    }

    public void setTemperament(int temperament) {
        this.temperament = temperament;
    }

    public int getTaste() {
        return taste;
    }

    public void setTaste(int taste) {
        this.taste = taste;
    }

    public int getDisposition() {
        return disposition;
    }

    public void setDisposition(int disposition) {
        this.disposition = disposition;
    }

    public List<ImpressionRichVo> getImpressionRichVoList() {
        return impressionRichVoList;
    }

    public void setImpressionRichVoList(List<ImpressionRichVo> impressionRichVoList) {
        this.impressionRichVoList = impressionRichVoList;
    }

    public List<TagInfo> getTagInfoList_same() {
        return tagInfoList_same;
    }

    public void setTagInfoList_same(List<TagInfo> tagInfoList_same) {
        this.tagInfoList_same = tagInfoList_same;
    }

    public List<ImpressionWeiXinVo> getImpressionWeiXinVoList() {
        return impressionWeiXinVoList;
    }

    public void setImpressionWeiXinVoList(List<ImpressionWeiXinVo> impressionWeiXinVoList) {
        this.impressionWeiXinVoList = impressionWeiXinVoList;
    }
}
