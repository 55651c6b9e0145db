/*
 * Extends BaseEventLogV3 with story text, a list of images and a boxed story type, all read and
 * written through plain accessors.
 */
package com.alvenia.domain.vo.serverVo.v_1_19;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;

import java.util.List;

public class EventLogUserStory extends BaseEventLogV3 {

    private String storyText;

    private List<ImageVo> imageVoList;

    /**
     * isOpen is a public field with no accessor in this class, so callers read and write it
     * directly; it defaults to false.
     */
    public boolean isOpen;


    /**
     * storyType is an Integer, so it reads as null until set, and unboxing it to an int at that
     * point throws NullPointerException.
     */
    private Integer storyType;

    public List<ImageVo> getImageVoList() {
        return imageVoList;
    }

    public void setImageVoList(List<ImageVo> imageVoList) {
        this.imageVoList = imageVoList;
    }


    public String getStoryText() {
        return storyText;
    }

    public void setStoryText(String storyText) {
        this.storyText = storyText;
    }


    public Integer getStoryType() {
        return storyType;
    }

    public void setStoryType(Integer storyType) {
        this.storyType = storyType;
    }
}
