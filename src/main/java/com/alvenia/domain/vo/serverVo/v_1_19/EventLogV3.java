/*
 * Holds one page of event log entries split into six typed lists: the five of EventLogV2 plus user
 * stories. It also holds paging values and one SocialCircleInfo. Every field is set independently
 * through its own setter, and lists are stored by reference, so the caller's list and this object
 * share changes. Unlike EventLogV2, this class does not declare Serializable.
 */
package com.alvenia.domain.vo.serverVo.v_1_19;

import com.alvenia.domain.vo.serverVo.v_1_18.EventLogAvatarUpdate;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogImpression;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPhoto;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPointOfView;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogTag;
import com.alvenia.domain.vo.serverVo.v_1_22.SocialCircleInfo;

import java.util.List;

public class EventLogV3 {

    private List<EventLogAvatarUpdate> eventLogAvatarUpdateList;

    private List<EventLogImpression> eventLogImpressionList;

    private List<EventLogPhoto> eventLogPhotoList;

    private List<EventLogPointOfView> eventLogPointOfViewList;

    private List<EventLogTag> eventLogTagList;

    /**
     * User stories are the kind added beyond EventLogV2; the other five lists use the same element
     * types as there.
     */
    private List<EventLogUserStory> eventLogUserStoryList;

    //当前分页
    private int currentPageNO;

    //是否有下一页
    private boolean hasNextPage;

    //一页显示多少条
    private int pageSize;

    /**
     * socialCircleInfo is a single object held for the whole page, not one per entry.
     */
    private SocialCircleInfo socialCircleInfo;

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

    public List<EventLogPointOfView> getEventLogPointOfViewList() {
        return eventLogPointOfViewList;
    }

    public void setEventLogPointOfViewList(List<EventLogPointOfView> eventLogPointOfViewList) {
        this.eventLogPointOfViewList = eventLogPointOfViewList;
    }

    public List<EventLogTag> getEventLogTagList() {
        return eventLogTagList;
    }

    public void setEventLogTagList(List<EventLogTag> eventLogTagList) {
        this.eventLogTagList = eventLogTagList;
    }

    public List<EventLogUserStory> getEventLogUserStoryList() {
        return eventLogUserStoryList;
    }

    public void setEventLogUserStoryList(List<EventLogUserStory> eventLogUserStoryList) {
        this.eventLogUserStoryList = eventLogUserStoryList;
    }

    /**
     * currentPageNO and pageSize are primitive ints, so an unset page reads as 0 and hasNextPage
     * reads as false. This differs from the boxed paging fields of CommentVsPraiseVo.
     */
    public int getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(int currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    /**
     * getHasNextPage and isHasNextPage both return the same hasNextPage field, so either name
     * reads the same value. Under JavaBeans introspection, when both exist for a primitive
     * boolean, the is form is the one used as the read method.
     */
    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public SocialCircleInfo getSocialCircleInfo() {
        return socialCircleInfo;
    }

    public void setSocialCircleInfo(SocialCircleInfo socialCircleInfo) {
        this.socialCircleInfo = socialCircleInfo;
    }
}
