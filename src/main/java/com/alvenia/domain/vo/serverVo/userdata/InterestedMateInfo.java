/*
 * Extends UserInfo with interest state: a both-interested int, a chat count that starts at zero, a
 * place value and a removal flag.
 */
package com.alvenia.domain.vo.serverVo.userdata;

import java.io.Serializable;

public class InterestedMateInfo extends UserInfo implements Serializable{

	private static final long serialVersionUID = 7162372176454547897L;

	/**
	 * An int, not a boolean, despite its name; its getter and setter drop the is prefix.
	 */
	public int isBothInterested;
	
	public int chatNumber=0;

	public int place;
	
	private boolean isRemoveState=false; 
	
	public boolean isRemoveState() {
		return isRemoveState;
	}
	
	public void setRemoveState(boolean isRemoveState) {
		this.isRemoveState = isRemoveState;
	}
	
	public int getPlace() {
		return place;
	}
	public void setPlace(int place) {
		this.place = place;
	}
	public int getBothInterested() {
		return isBothInterested;
	}
	public void setBothInterested(int bothInterested) {
		this.isBothInterested = bothInterested;
	}
	/**
	 * Unlike the other setters this returns the value just stored, so one call can both assign and
	 * read chatNumber.
	 */
	public int setChatNumber(int chatNumber){
		this.chatNumber = chatNumber;
		return this.chatNumber;
	}
}
