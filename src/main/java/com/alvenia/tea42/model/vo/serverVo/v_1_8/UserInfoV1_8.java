/*
 * Extends the UserInfoV1_6 user record with a found level, a PathAllVo_V1_8, an avatar ImageVo and
 * a flag marking the user as nearby in a list. It adds storage only, so the inherited fields are
 * unchanged, and it is the element type of BesidePageVo's user list.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8;

import com.alvenia.tea42.model.vo.serverVo.ImageVo;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.UserInfoV1_6;
import com.alvenia.tea42.model.vo.serverVo.v_1_8.path.PathAllVo_V1_8;

import java.io.Serializable;

public class UserInfoV1_8 extends UserInfoV1_6 implements Serializable{

    /**
     * Primitive int, so an unset level reads 0 rather than null.
     */
    private int foundLevel;//发现等级


    private PathAllVo_V1_8 pathAllVo_V1_8_path;// 后台计算的所有排列规则


    private ImageVo imageVo_avatar;// 头像
    /**
     * Defaults to false, so a user shows as nearby only after setBesideFlag(true).
     */
    private boolean besideFlag;// 列表中标记为身边的标记

    public int getFoundLevel() {
        return foundLevel;
    }

    public void setFoundLevel(int foundLevel) {
        this.foundLevel = foundLevel;
    }

    public ImageVo getImageVo_avatar() {
        return imageVo_avatar;
    }

    public void setImageVo_avatar(ImageVo imageVo_avatar) {
        this.imageVo_avatar = imageVo_avatar;
    }

    public PathAllVo_V1_8 getPathAllVo_V1_8_path() {
        return pathAllVo_V1_8_path;
    }

    public void setPathAllVo_V1_8_path(PathAllVo_V1_8 pathAllVo_V1_8_path) {
        this.pathAllVo_V1_8_path = pathAllVo_V1_8_path;
    }

    public boolean getBesideFlag() {
        return besideFlag;
    }

    public void setBesideFlag(boolean besideFlag) {
        this.besideFlag = besideFlag;
    }
}
