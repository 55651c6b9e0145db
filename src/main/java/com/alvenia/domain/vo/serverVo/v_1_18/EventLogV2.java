/*
 * Groups event log entries into five typed lists, one per kind: avatar update, impression, photo,
 * point of view and tag. Each list is null until its setter is called, and the setter stores the
 * caller's list itself, so the caller and this object share it. The class is Serializable, but
 * Java serialization succeeds only if each list and its elements are serializable at runtime. Of
 * these element types, EventLogAvatarUpdate and EventLogTag declare Serializable directly.
 */
package com.alvenia.domain.vo.serverVo.v_1_18;

import java.io.Serializable;
import java.util.List;

public class EventLogV2 implements Serializable {

    /**
     * Entries are not merged or ordered across kinds here; each kind keeps the order in which its
     * list was supplied.
     */
    private List<EventLogAvatarUpdate> eventLogAvatarUpdateList;

    private List<EventLogImpression> eventLogImpressionList;

    private List<EventLogPhoto> eventLogPhotoList;

    private List<EventLogPointOfView> eventLogPointOfViewList;

    private List<EventLogTag> eventLogTagList;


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
}
