/*
 * Extends the base user info with a public list of friends, which starts as null.
 */
package com.alvenia.tea42.model.vo.serverVo.userdata;

import java.io.Serializable;
import java.util.List;

public class FriendInfoList extends UserInfo implements Serializable {
    private static final long serialVersionUID = 2072043984609084440L;

    public List<FriendInfo> friendInfoList;

}
