/*
 * Serializable root of the path model: it holds a list of user paths, each a list of from/to
 * segment pairs, beside a separate list of short user entries, both kept by reference through
 * plain accessors.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8.path;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;

import java.io.Serializable;
import java.util.List;

public class PathAllVo_V1_8 implements Serializable {

    private List<UserPathV1_8> userPathV1_8List;
    private List<ShortUserInfo> shortUserInfoList;

    public List<UserPathV1_8> getUserPathV1_8List() {
        return userPathV1_8List;
    }

    public void setUserPathV1_8List(List<UserPathV1_8> userPathV1_8List) {
        this.userPathV1_8List = userPathV1_8List;
    }

    public List<ShortUserInfo> getShortUserInfoList() {
        return shortUserInfoList;
    }

    public void setShortUserInfoList(List<ShortUserInfo> shortUserInfoList) {
        this.shortUserInfoList = shortUserInfoList;
    }
}
