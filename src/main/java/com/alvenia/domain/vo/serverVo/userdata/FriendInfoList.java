/*
 * Wraps a list of FriendInfo entries in a UserInfo subtype; the list is a public field with no
 * initializer, so it starts null.
 */
package com.alvenia.domain.vo.serverVo.userdata;

import java.io.Serializable;
import java.util.List;

public class FriendInfoList extends UserInfo implements Serializable{

	private static final long serialVersionUID = 2072043984609084440L;

	public List<FriendInfo> friendInfoList;
}
