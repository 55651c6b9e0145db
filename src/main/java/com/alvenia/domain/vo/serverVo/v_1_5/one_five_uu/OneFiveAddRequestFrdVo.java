/*
 * Pairs a long uid with a relation string in a serializable value object; both are stored exactly
 * as set.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.one_five_uu;

import java.io.Serializable;

public class OneFiveAddRequestFrdVo implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable while the field layout stays
	 * the same.
	 */
	private static final long serialVersionUID = 7740552185807373102L;
	
	private String friendRalationString;
	private long friendUidlong;
	
	public String getFriendRalationString() {
		return friendRalationString;
	}
	public void setFriendRalationString(String friendRalationString) {
		this.friendRalationString = friendRalationString;
	}
	public long getFriendUidlong() {
		return friendUidlong;
	}
	public void setFriendUidlong(long friendUidlong) {
		this.friendUidlong = friendUidlong;
	}
	
	
}
