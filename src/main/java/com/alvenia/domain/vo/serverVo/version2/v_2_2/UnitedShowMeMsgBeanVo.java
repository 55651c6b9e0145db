/*
 * Carries three Integer counts, for collections, friend messages and stories, each read and
 * written through its own accessors.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_2;

public class UnitedShowMeMsgBeanVo {
	
	/**
	 * These are wrappers, so a count that was never set is null, not 0, and unboxing it into an
	 * int throws NullPointerException.
	 */
	private Integer collectionCount;//收藏
	private Integer friendCount;//敲敲门信息
	private Integer storyCount;//UU故事
	
	
	
	public Integer getStoryCount() {
		return storyCount;
	}
	public void setStoryCount(Integer storyCount) {
		this.storyCount = storyCount;
	}
	public Integer getCollectionCount() {
		return collectionCount;
	}
	public void setCollectionCount(Integer collectionCount) {
		this.collectionCount = collectionCount;
	}
	public Integer getFriendCount() {
		return friendCount;
	}
	public void setFriendCount(Integer friendCount) {
		this.friendCount = friendCount;
	}
	
	

}
