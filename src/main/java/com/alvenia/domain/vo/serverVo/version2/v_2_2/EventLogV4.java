/*
 * Bundles one page of mixed event-log content: separate lists for avatar updates, impressions,
 * photos and user stories, a list of square navigation entries, and the paging state. Each kind
 * sits in its own list, and the class keeps no single combined order across them.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_2;

import com.alvenia.domain.vo.serverVo.v_1_18.EventLogAvatarUpdate;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogImpression;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPhoto;
import com.alvenia.domain.vo.serverVo.v_1_19.EventLogUserStory;
import com.alvenia.domain.vo.serverVo.v_1_22.SquareNavigationVO;

import java.util.List;

/**
 * Not Serializable and with only the default constructor, so every list starts null.
 */
public class EventLogV4 {
    private List<EventLogAvatarUpdate> eventLogAvatarUpdateList;//换头像动态
    private List<EventLogImpression> eventLogImpressionList;//加好友动态
    private List<EventLogPhoto> eventLogPhotoList;//发表新图片
    private List<EventLogUserStory> eventLogUserStoryList;//UU故事
    /**
     * Filled and read like the four event lists, through its own accessor pair at the end of the
     * class.
     */
    private List<SquareNavigationVO> squareNavigationVOList;
    /**
     * The paging fields are wrappers, so each stays null rather than 0 or false until set; reading
     * hasNextPage into a boolean throws NullPointerException if it was never set.
     */
    private Integer currentPageNO;
    /**
     * Not derived from currentPageNO, pageSize or the list lengths; it holds only what was last
     * set.
     */
    private Boolean hasNextPage;
    private Integer pageSize;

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

    public Integer getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(Integer currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    public Boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(Boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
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
