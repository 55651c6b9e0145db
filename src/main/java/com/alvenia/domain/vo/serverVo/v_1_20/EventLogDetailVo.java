/*
 * Gathers the data for a single event: its eventId, six slots that each hold an event log of one
 * kind, a list of ShortUserInfo users and a list of CommentVo comments. Each field is set on its
 * own through a setter with no checks, so which slots are filled depends entirely on the caller.
 * The class declares Serializable, but Java serialization of an instance succeeds only if every
 * non-null field value is serializable at runtime.
 */
package com.alvenia.domain.vo.serverVo.v_1_20;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogAvatarUpdate;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogImpression;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPhoto;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPointOfView;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogTag;
import com.alvenia.domain.vo.serverVo.v_1_19.EventLogUserStory;

import java.io.Serializable;
import java.util.List;

public class EventLogDetailVo implements Serializable {
    /**
     * eventId is a primitive long and reads as 0 until set, so an id of 0 cannot be told apart
     * from an unset id.
     */
    private long eventId;
    /**
     * The six slot types are the same as in CommentVsPraiseInfo, so one event log object can be
     * placed in either class.
     */
    private EventLogAvatarUpdate eventLogAvatarUpdate;

    private EventLogImpression eventLogImpression;

    private EventLogPhoto eventLogPhoto;

    private EventLogPointOfView eventLogPointOfView;

    private EventLogTag eventLogTag;

    private EventLogUserStory eventLogUserStory;

    /**
     * shortUserInfoList and commentVoList are kept as separate lists. Nothing here links a user
     * entry to a comment entry, and both lists stay null until set.
     */
    private List<ShortUserInfo> shortUserInfoList;

    private List<CommentVo> commentVoList;

    public EventLogAvatarUpdate getEventLogAvatarUpdate() {
        return eventLogAvatarUpdate;
    }

    public void setEventLogAvatarUpdate(EventLogAvatarUpdate eventLogAvatarUpdate) {
        this.eventLogAvatarUpdate = eventLogAvatarUpdate;
    }

    public EventLogImpression getEventLogImpression() {
        return eventLogImpression;
    }

    public void setEventLogImpression(EventLogImpression eventLogImpression) {
        this.eventLogImpression = eventLogImpression;
    }

    public EventLogPhoto getEventLogPhoto() {
        return eventLogPhoto;
    }

    public void setEventLogPhoto(EventLogPhoto eventLogPhoto) {
        this.eventLogPhoto = eventLogPhoto;
    }

    public EventLogPointOfView getEventLogPointOfView() {
        return eventLogPointOfView;
    }

    public void setEventLogPointOfView(EventLogPointOfView eventLogPointOfView) {
        this.eventLogPointOfView = eventLogPointOfView;
    }

    public EventLogTag getEventLogTag() {
        return eventLogTag;
    }

    public void setEventLogTag(EventLogTag eventLogTag) {
        this.eventLogTag = eventLogTag;
    }

    public EventLogUserStory getEventLogUserStory() {
        return eventLogUserStory;
    }

    public void setEventLogUserStory(EventLogUserStory eventLogUserStory) {
        this.eventLogUserStory = eventLogUserStory;
    }

    public List<ShortUserInfo> getShortUserInfoList() {
        return shortUserInfoList;
    }

    public void setShortUserInfoList(List<ShortUserInfo> shortUserInfoList) {
        this.shortUserInfoList = shortUserInfoList;
    }

    public List<CommentVo> getCommentVoList() {
        return commentVoList;
    }

    public void setCommentVoList(List<CommentVo> commentVoList) {
        this.commentVoList = commentVoList;
    }

    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }
}
