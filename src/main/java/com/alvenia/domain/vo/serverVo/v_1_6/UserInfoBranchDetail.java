/*
 * Pairs one string value with two user lists, one of WxUserVo and one of ShortUserInfo, so a
 * single object can carry users in both forms. The two lists are independent: nothing here keeps
 * them the same length or order, and either may be null until set.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.WxUserVo;

import java.io.Serializable;
import java.util.List;

public class UserInfoBranchDetail implements Serializable {

    private String value;
    private List<WxUserVo> wxUserVoList;
    private List<ShortUserInfo> shortUserInfoList;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<WxUserVo> getWxUserVoList() {
        return wxUserVoList;
    }

    public void setWxUserVoList(List<WxUserVo> wxUserVoList) {
        this.wxUserVoList = wxUserVoList;
    }

    public List<ShortUserInfo> getShortUserInfoList() {
        return shortUserInfoList;
    }

    public void setShortUserInfoList(List<ShortUserInfo> shortUserInfoList) {
        this.shortUserInfoList = shortUserInfoList;
    }
}
