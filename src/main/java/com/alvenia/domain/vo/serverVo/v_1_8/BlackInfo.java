/*
 * Records one block-list relation between two users, each identified by a uid and a uuid, plus two
 * flags marking which kind of list the relation belongs to. Plain accessors read and write every
 * field.
 */
package com.alvenia.domain.vo.serverVo.v_1_8;

import java.io.Serializable;

public class BlackInfo implements Serializable {

	/**
	 * All four ids are primitive long, so an unset id reads as 0 rather than null, and 0 cannot be
	 * told apart from a real id of 0.
	 */
	private long uid;
	private long uuid;
	private long blackUid;
	private long blackUuid;

	private boolean chatFlag =false;//聊天黑名单
	private boolean dislikeFlag = false;//过分不喜欢黑名单

	public long getUid() {
		return uid;
	}

	public void setUid(long uid) {
		this.uid = uid;
	}

	public long getBlackUid() {
		return blackUid;
	}

	public void setBlackUid(long blackUid) {
		this.blackUid = blackUid;
	}

	public boolean getChatFlag() {
		return chatFlag;
	}

	public void setChatFlag(boolean chatFlag) {
		this.chatFlag = chatFlag;
	}

	public boolean getDislikeFlag() {
		return dislikeFlag;
	}

	public void setDislikeFlag(boolean dislikeFlag) {
		this.dislikeFlag = dislikeFlag;
	}

	public long getUuid() {
		return uuid;
	}

	public void setUuid(long uuid) {
		this.uuid = uuid;
	}

	public long getBlackUuid() {
		return blackUuid;
	}

	public void setBlackUuid(long blackUuid) {
		this.blackUuid = blackUuid;
	}
}
