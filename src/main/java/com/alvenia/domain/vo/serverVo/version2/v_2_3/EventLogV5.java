/*
 * Holds one page of feed data: separate lists for four kinds of event log entry, a page size and a
 * list of navigation items. It is a plain mutable bean. Each getter returns the stored reference
 * and each setter replaces it, with no copying, validation or defaults, so any field may be null
 * until it is set.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_3;

import com.alvenia.domain.vo.serverVo.v_1_18.EventLogAvatarUpdate;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogImpression;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPhoto;
import com.alvenia.domain.vo.serverVo.v_1_19.EventLogUserStory;
import com.alvenia.domain.vo.serverVo.v_1_22.SquareNavigationVO;

import java.util.List;

/**
 *广场推荐列表,各种event log
 */
public class EventLogV5{
	/**
	 * The four event lists are kept apart by kind, and no combined order is stored, so a consumer
	 * that needs one merged sequence must build it itself.
	 */
	private List<EventLogAvatarUpdate> eventLogAvatarUpdateList;
	private List<EventLogImpression> eventLogImpressionList;
	private List<EventLogPhoto> eventLogPhotoList;
	private List<EventLogUserStory> eventLogUserStoryList;
	
	/**
	 * This is a boxed Integer, so an unset page size reads as null rather than zero, and unboxing
	 * it without a check throws NullPointerException.
	 */
	private Integer pageSize;
	private List<SquareNavigationVO> squareNavigationVOList;
	
	public List<EventLogAvatarUpdate> getEventLogAvatarUpdateList() {
		return eventLogAvatarUpdateList;
	}
	public void setEventLogAvatarUpdateList(List<EventLogAvatarUpdate> eventLogAvatarUpdateList) {
		this.eventLogAvatarUpdateList = eventLogAvatarUpdateList;
	}
	public List<EventLogImpression> getEventLogImpressionList() {
		return eventLogImpressionList;
	}
	public void setEventLogImpressionList(List<EventLogImpression> eventLogImpressionList) {
		this.eventLogImpressionList = eventLogImpressionList;
	}
	public List<EventLogPhoto> getEventLogPhotoList() {
		return eventLogPhotoList;
	}
	public void setEventLogPhotoList(List<EventLogPhoto> eventLogPhotoList) {
		this.eventLogPhotoList = eventLogPhotoList;
	}
	public List<EventLogUserStory> getEventLogUserStoryList() {
		return eventLogUserStoryList;
	}
	public void setEventLogUserStoryList(List<EventLogUserStory> eventLogUserStoryList) {
		this.eventLogUserStoryList = eventLogUserStoryList;
	}

	public Integer getPageSize() {
		return pageSize;
	}
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}
	public List<SquareNavigationVO> getSquareNavigationVOList() {
		return squareNavigationVOList;
	}
	public void setSquareNavigationVOList(List<SquareNavigationVO> squareNavigationVOList) {
		this.squareNavigationVOList = squareNavigationVOList;
	}

	
}
