/*
 * Supplies the rows of a chat list for one conversation, and leaves the list-adapter methods to
 * subclasses. The constructor fetches that conversation from the chat manager using the chat
 * user's id. getViewByType maps each message's type and direction to one of ten row codes.
 * updateView checks a recycled view against that code and falls back to createViewByMessage, which
 * builds the matching send or receive widget. A string-keyed timer map is kept for callers through
 * getTimer.
 */
package com.alvenia.tea42.adapter.message.chat;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.ui.widget.message.chat.type.BaseMessageItem;
import com.alvenia.tea42.ui.widget.message.chat.type.ImageMessageReceiveItem;
import com.alvenia.tea42.ui.widget.message.chat.type.ImageMessageSendItem;
import com.alvenia.tea42.ui.widget.message.chat.type.LocationMessageReceiveItem;
import com.alvenia.tea42.ui.widget.message.chat.type.LocationMessageSendItem;
import com.alvenia.tea42.ui.widget.message.chat.type.TextMessageReceiveItem;
import com.alvenia.tea42.ui.widget.message.chat.type.TextMessageSendItem;
import com.alvenia.tea42.ui.widget.message.chat.type.VideoMessageReceiveItem;
import com.alvenia.tea42.ui.widget.message.chat.type.VideoMessageSendItem;
import com.alvenia.tea42.ui.widget.message.chat.type.VoiceMessageReceiveItem;
import com.alvenia.tea42.ui.widget.message.chat.type.VoiceMessageSendItem;

import java.util.Hashtable;
import java.util.Map;
import java.util.Timer;

public abstract class ChatMessageBaseAdapter extends BaseAdapter {

    /**
     * Row codes returned by getViewByType, one per pairing of message type and direction;
     * updateView checks each code against the widget class that createViewByMessage builds for it.
     */
    private final static int MESSAGE_TYPE_RECV_TXT = 0;
    private final static int MESSAGE_TYPE_SENT_TXT = 1;
    private final static int MESSAGE_TYPE_SENT_IMAGE = 2;
    private final static int MESSAGE_TYPE_SENT_LOCATION = 3;
    private final static int MESSAGE_TYPE_RECV_LOCATION = 4;
    private final static int MESSAGE_TYPE_RECV_IMAGE = 5;
    private final static int MESSAGE_TYPE_SENT_VOICE = 6;
    private final static int MESSAGE_TYPE_RECV_VOICE = 7;
    private final static int MESSAGE_TYPE_SENT_VIDEO = 8;
    private final static int MESSAGE_TYPE_RECV_VIDEO = 9;

    protected Context context;
    protected EMConversation conversation;
    protected ChatUserVo chatUserVo;
    /**
     * Hashtable synchronizes each call and rejects null keys and values; getTimer returns this map
     * itself, so callers share one instance.
     */
    private Map<String, Timer> timers = new Hashtable<String, Timer>();

    public ChatMessageBaseAdapter(Context context, ChatUserVo chatUserVo) {
        this.context = context;
        this.chatUserVo = chatUserVo;
        // The conversation is fetched once here; changing chatUserVo afterwards does not switch
        // the conversation this adapter holds.
        conversation = EMChatManager.getInstance().getConversation(chatUserVo.getChatUserId());
    }

    /**
     * Returns convertView unchanged when its class matches the message's row code, otherwise a new
     * widget; it does not fill the view with message data, so the caller must do that. Example: a
     * received image message gives code 5, so a recycled TextMessageSendItem fails the
     * ImageMessageReceiveItem test and a new ImageMessageReceiveItem is returned.
     */
    public View updateView(View convertView, EMMessage message) {

        // A message of another type gives code -1, which matches no clause, so any non-null
        // recycled view is kept as it is; only a null view then leads to creation, and that yields
        // a text widget.
        if (convertView == null ||
                (getViewByType(message) == MESSAGE_TYPE_SENT_TXT && !(convertView instanceof TextMessageSendItem)) ||
                (getViewByType(message) == MESSAGE_TYPE_SENT_IMAGE && !(convertView instanceof ImageMessageSendItem)) ||
                (getViewByType(message) == MESSAGE_TYPE_SENT_LOCATION && !(convertView instanceof LocationMessageSendItem)) ||
                (getViewByType(message) == MESSAGE_TYPE_SENT_VOICE && !(convertView instanceof VoiceMessageSendItem)) ||
                (getViewByType(message) == MESSAGE_TYPE_SENT_VIDEO && !(convertView instanceof VideoMessageSendItem)) ||
                (getViewByType(message) == MESSAGE_TYPE_RECV_TXT && !(convertView instanceof TextMessageReceiveItem)) ||
                (getViewByType(message) == MESSAGE_TYPE_RECV_IMAGE && !(convertView instanceof ImageMessageReceiveItem)) ||
                (getViewByType(message) == MESSAGE_TYPE_RECV_LOCATION && !(convertView instanceof LocationMessageReceiveItem)) ||
                (getViewByType(message) == MESSAGE_TYPE_RECV_VOICE && !(convertView instanceof VoiceMessageReceiveItem)) ||
                (getViewByType(message) == MESSAGE_TYPE_RECV_VIDEO && !(convertView instanceof VideoMessageReceiveItem)))
        {    // the recycled view may be of another message type, so it can not be reused
            convertView = createViewByMessage(message);
        }

        return convertView;
    }

    public int getViewByType(EMMessage message) {
        // Tests the type first and then the direction; any direction other than RECEIVE counts as
        // sent, and the five listed types are the only ones that get a code.
        return message.getType() == EMMessage.Type.TXT ? (message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT
                : MESSAGE_TYPE_SENT_TXT)
                : message.getType() == EMMessage.Type.IMAGE ? (message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_IMAGE
                : MESSAGE_TYPE_SENT_IMAGE) : message.getType() == EMMessage.Type.LOCATION ? (message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_LOCATION
                : MESSAGE_TYPE_SENT_LOCATION) : message.getType() == EMMessage.Type.VOICE ? (message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE
                : MESSAGE_TYPE_SENT_VOICE) : message.getType() == EMMessage.Type.VIDEO ? (message.direct == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO
                : MESSAGE_TYPE_SENT_VIDEO) : -1;// unknown
    }

    public View createViewByMessage(EMMessage message) {

        BaseMessageItem view = null;

        // The default branch covers TXT and also every type without a case, so a message that
        // getViewByType maps to -1 still gets a text widget.
        switch (message.getType()) {
            case LOCATION:
                view = message.direct == EMMessage.Direct.RECEIVE ? new LocationMessageReceiveItem(context)
                        : new LocationMessageSendItem(context);
                break;
            case IMAGE:
                view = message.direct == EMMessage.Direct.RECEIVE ? new ImageMessageReceiveItem(context)
                        : new ImageMessageSendItem(context);
                break;
            case VOICE:
                view = message.direct == EMMessage.Direct.RECEIVE ? new VoiceMessageReceiveItem(context)
                        : new VoiceMessageSendItem(context);
                break;
            case VIDEO:
                view = message.direct == EMMessage.Direct.RECEIVE ? new VideoMessageReceiveItem(context)
                        : new VideoMessageSendItem(context);
                break;
            default:
                view = message.direct == EMMessage.Direct.RECEIVE ? new TextMessageReceiveItem(context)
                        : new TextMessageSendItem(context);
                break;
        }

        return view;
    }


    public ChatUserVo getChatUserVo () {
        return chatUserVo;
    }

    public EMConversation getConversation() {
        return conversation;
    }

    public Map getTimer() {
        return timers;
    }
}
