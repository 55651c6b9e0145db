/*
 * Serializable response that carries a list of InterestedMateInfo entries together with an int
 * heartBeatBoxNum. The setter stores the list reference itself and the getter returns it
 * unchanged, so changes made through either side show up in both. The list stays null until it is
 * set, and the count reads 0.
 */
package com.alvenia.domain.vo.serverVo;

import com.alvenia.domain.vo.serverVo.userdata.InterestedMateInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 心动来电响应
 */
public class InterestedMateResp implements Serializable {

    private static final long serialVersionUID = -6365711679052512092L;

    private List<InterestedMateInfo> interestedMateInfoList;

    private int heartBeatBoxNum;

    public List<InterestedMateInfo> getInterestedMateInfoList() {
        return interestedMateInfoList;
    }

    public void setInterestedMateInfoList(List<InterestedMateInfo> interestedMateInfoList) {
        this.interestedMateInfoList = interestedMateInfoList;
    }

    public int getHeartBeatBoxNum() {
        return heartBeatBoxNum;
    }

    public void setHeartBeatBoxNum(int heartBeatBoxNum) {
        this.heartBeatBoxNum = heartBeatBoxNum;
    }
}
