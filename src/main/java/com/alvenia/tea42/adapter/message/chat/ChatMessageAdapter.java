package com.alvenia.tea42.adapter.message.chat;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.ui.activity.message.ChatActivity;
import com.alvenia.tea42.ui.widget.message.chat.type.BaseMessageItem;
import com.easemob.chat.EMMessage;

/**
 * The chat's message list: the rows are the conversation's messages, in its order, so a row's
 * position is the message's index in the conversation.
 */
public class ChatMessageAdapter extends ChatMessageBaseAdapter {

    public ChatMessageAdapter(ChatActivity activity, ChatUserVo chatUserVo) {
        super(activity, chatUserVo);
    }

    @Override
    public int getCount() {
        return conversation.getAllMessages().size();
    }

    @Override
    public EMMessage getItem(int position) {
        return conversation.getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EMMessage message = getItem(position);
        View view = updateView(convertView, message);
        ((BaseMessageItem) view).setAdapter(this);
        ((BaseMessageItem) view).update(message, position);
        return view;
    }
}
