/*
 * Carries a contact-upload result: a boolean exposed as canRegFlag, a key string, a list of
 * ShortUserInfo entries and a status code from the STATUS_ constants. Fields are plain and
 * unchecked. The list is held by reference, so the caller's later changes to it show through the
 * getter.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.register;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;

import java.io.Serializable;
import java.util.List;

public class RegContactUploadReturnVo implements Serializable {

    /**
     * Status codes run from 1 to 4 in order of progress. A new instance holds 0, which matches
     * none of them until setStatus is called.
     */
    public static final int STATUS_INIT=1;//状态未初始化
    public static final int STATUS_START=2;//初始化完毕，开启服务
    public static final int STATUS_FINISH_FAILURE=3;//服务运行结束，但失败
    public static final int STATUS_FINISH_SUCCESS=4;//服务运行结束，成功


    private boolean canRegFlag;
    private String askKey;

    private List<ShortUserInfo> shortUserInfoList;

    /**
     * Expected to hold one of STATUS_INIT through STATUS_FINISH_SUCCESS; the setter does not
     * enforce this.
     */
    private int status;

    public boolean getCanRegFlag() {
        return canRegFlag;
    }

    public void setCanRegFlag(boolean canRegFlag) {
        this.canRegFlag = canRegFlag;
    }

    public String getAskKey() {
        return askKey;
    }

    public void setAskKey(String askKey) {
        this.askKey = askKey;
    }

    public List<ShortUserInfo> getShortUserInfoList() {
        return shortUserInfoList;
    }

    public void setShortUserInfoList(List<ShortUserInfo> shortUserInfoList) {
        this.shortUserInfoList = shortUserInfoList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
