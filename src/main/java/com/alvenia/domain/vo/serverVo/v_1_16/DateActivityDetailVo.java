/*
 * Assembles the detail view of one activity from a DateActivityVo and five image, flow and user
 * parts, each set separately through plain accessors. Nothing here keeps imageVoList and
 * shortUserInfoList the same length or in the same order, even though both cover the participants,
 * so code that pairs them by index must ensure that itself.
 */
package com.alvenia.domain.vo.serverVo.v_1_16;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;
import java.util.List;

public class DateActivityDetailVo implements Serializable{

    private DateActivityVo dateActivityVo;

    private ImageVo imageVo; // 个人头像

    private List<ImageVo> imageVoList; //参加活动的所有人头像

    private List<DateActivityFlowVo> dateActivityFlowVoList; //活动流程

    /**
     * The underscore in the name carries into getImageVoList_ActivityPic and
     * setImageVoList_ActivityPic, so anything that maps properties by name sees that exact
     * spelling.
     */
    private List<ImageVo> imageVoList_ActivityPic; //活动图片

    private List<ShortUserInfo> shortUserInfoList;//活动的所有人基本信息

    public List<ShortUserInfo> getShortUserInfoList() {
        return shortUserInfoList;
    }

    public void setShortUserInfoList(List<ShortUserInfo> shortUserInfoList) {
        this.shortUserInfoList = shortUserInfoList;
    }

    public List<DateActivityFlowVo> getDateActivityFlowVoList() {
        return dateActivityFlowVoList;
    }

    public void setDateActivityFlowVoList(List<DateActivityFlowVo> dateActivityFlowVoList) {
        this.dateActivityFlowVoList = dateActivityFlowVoList;
    }

    public DateActivityVo getDateActivityVo() {
        return dateActivityVo;
    }

    public void setDateActivityVo(DateActivityVo dateActivityVo) {
        this.dateActivityVo = dateActivityVo;
    }

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }

    public List<ImageVo> getImageVoList() {
        return imageVoList;
    }

    public void setImageVoList(List<ImageVo> imageVoList) {
        this.imageVoList = imageVoList;
    }

    public List<ImageVo> getImageVoList_ActivityPic() {
        return imageVoList_ActivityPic;
    }

    public void setImageVoList_ActivityPic(List<ImageVo> imageVoList_ActivityPic) {
        this.imageVoList_ActivityPic = imageVoList_ActivityPic;
    }
}
