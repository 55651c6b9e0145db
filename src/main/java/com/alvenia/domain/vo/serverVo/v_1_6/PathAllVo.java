/*
 * Bundles three lists: ShortUserInfo entries, UserPath objects (each with its own PathDescVo list)
 * and SuperMMShortInfo entries. No code here links entries across the lists. Each list is stored
 * by reference and may be null until set.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;

import java.io.Serializable;
import java.util.List;

public class PathAllVo implements Serializable{

	private List<ShortUserInfo> shortUserInfoList;
	private List<UserPath> userPathList;

	private List<SuperMMShortInfo> superMMShortInfoList;

    public List<SuperMMShortInfo> getSuperMMShortInfoList() {
        return superMMShortInfoList;
    }

    public void setSuperMMShortInfoList(List<SuperMMShortInfo> superMMShortInfoList) {
        this.superMMShortInfoList = superMMShortInfoList;
    }

    public List<ShortUserInfo> getShortUserInfoList() {
		return shortUserInfoList;
	}
	public void setShortUserInfoList(List<ShortUserInfo> shortUserInfoList) {
		this.shortUserInfoList = shortUserInfoList;
	}
	public List<UserPath> getUserPathList() {
		return userPathList;
	}
	public void setUserPathList(List<UserPath> userPathList) {
		this.userPathList = userPathList;
	}


}
