/*
 * Carries one page of a list of nearby users together with a status code and paging data. The
 * status holds one of the five constants below, from 0 to 4, and a page built without setStatus
 * reports 0, which is status_encrypt. The user list, hasMoreFlag, and the page number and size are
 * set by the caller and are not checked against each other here.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8;

import java.io.Serializable;
import java.util.List;

public class BesidePageVo  implements Serializable {
    /**
     * Status codes in ascending order; setStatus accepts any int, so nothing here stops a value
     * outside 0 to 4.
     */
    public static final int status_encrypt =0 ;
    public static final int status_filterBlackList =1 ;
    public static final int status_queue =2 ;
    public static final int status_compute =3 ;
    public static final int status_finish =4 ;


    private int status ;

    private List<UserInfoV1_8> userInfoV1_8List;//个人信息列表
    private boolean hasMoreFlag;// 有没有更多的
    private int currentPageNo;
    private int currentPageSize;

    public List<UserInfoV1_8> getUserInfoV1_8List() {
        return userInfoV1_8List;
    }

    public void setUserInfoV1_8List(List<UserInfoV1_8> userInfoV1_8List) {
        this.userInfoV1_8List = userInfoV1_8List;
    }

    /**
     * Defaults to false, so a page whose caller never sets it reads as the last one.
     */
    public boolean getHasMoreFlag() {
        return hasMoreFlag;
    }

    public void setHasMoreFlag(boolean hasMoreFlag) {
        this.hasMoreFlag = hasMoreFlag;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getCurrentPageSize() {
        return currentPageSize;
    }

    public void setCurrentPageSize(int currentPageSize) {
        this.currentPageSize = currentPageSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
