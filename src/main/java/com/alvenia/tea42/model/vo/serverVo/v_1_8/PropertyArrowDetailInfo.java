/*
 * Wraps a list of UserInfoBranchDetail entries so it can be passed and serialized as one object.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8;

import com.alvenia.tea42.model.vo.serverVo.v_1_6.UserInfoBranchDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PropertyArrowDetailInfo implements Serializable{
    /**
     * Starts as an empty ArrayList, so getUserInfoBranchDetailList never returns null unless a
     * caller passes null to the setter.
     */
    private List<UserInfoBranchDetail> userInfoBranchDetailList =new ArrayList<>();

    public List<UserInfoBranchDetail> getUserInfoBranchDetailList() {
        return userInfoBranchDetailList;
    }

    public void setUserInfoBranchDetailList(List<UserInfoBranchDetail> userInfoBranchDetailList) {
        this.userInfoBranchDetailList = userInfoBranchDetailList;
    }
}
