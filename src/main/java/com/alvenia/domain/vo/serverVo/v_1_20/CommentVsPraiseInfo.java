/*
 * Describes one entry of a comment and praise feed. It holds the event id, a time value, the
 * acting user as ShortUserInfo, a text and a msgType string. It also has six slots, each able to
 * hold an event log of one kind. Nothing here checks which slots are filled, so any number of
 * them, including none, may be set at once, and readers must test each one for null.
 */
package com.alvenia.domain.vo.serverVo.v_1_20;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogAvatarUpdate;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogImpression;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPhoto;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPointOfView;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogTag;
import com.alvenia.domain.vo.serverVo.v_1_19.EventLogUserStory;

public class CommentVsPraiseInfo {

    private long eventId;
    /**
     * eventId and time are primitive longs, so an entry built without them reports 0 rather than
     * null.
     */
    private long time;
    private ShortUserInfo shortUserInfo;
    private String text;

    /**
     * The six slot types match the element types of the EventLogV3 lists, so an entry can carry a
     * single item taken from such a list.
     */
    private EventLogAvatarUpdate eventLogAvatarUpdate;

    private EventLogImpression eventLogImpression;

    private EventLogPhoto eventLogPhoto;

    private EventLogPointOfView eventLogPointOfView;

    private EventLogTag eventLogTag;

    private EventLogUserStory eventLogUserStory;

    /**
     * msgType is a free string. This class neither restricts it to a set of values nor ties it to
     * which slot is filled.
     */
    private String msgType;


    public long getEventId() {
        return eventId;
    }

    public void setEventId(long eventId) {
        this.eventId = eventId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ShortUserInfo getShortUserInfo() {
        return shortUserInfo;
    }

    public void setShortUserInfo(ShortUserInfo shortUserInfo) {
        this.shortUserInfo = shortUserInfo;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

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

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
