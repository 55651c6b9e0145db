/*
 * Binds one row of a message list that mixes two kinds of entries, chosen by the type of the
 * MsgDecorVo passed to update. A category entry gets a fixed icon and title from its msgVo type,
 * optional summary and time lines, an unread marker, and a click that opens that category's
 * screen. A conversation entry shows the last chat message, the peer's avatar, name and tags, an
 * unread count, a click into the chat, and a long press reported to the adapter. Because holders
 * are recycled, update first calls reset so that listeners, tags and hidden lines from the
 * previous row do not carry over.
 */
package com.alvenia.tea42.ui.holder.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.alvenia.domain.vo.serverVo.v1_10.MsgVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.ChatAction;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.message.MsgDecorVo;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.ImUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;

public class MessageItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private RoundAvatar mAvatar;
    private TextView mTitle;
    private TextView mContent;
    private TextView mTime;

    /**
     * The item bound last; the click listeners read it when tapped, not when bound.
     */
    private MsgDecorVo mMsgDecorVo;

    /**
     * Stays null until setAdapter is called; the long press checks for that.
     */
    private BaseRVAdapter mAdapter;

    public MessageItemHolder(View itemView) {
        super(itemView);

        init();
    }

    private void init() {
        mAvatar = (RoundAvatar) itemView.findViewById(R.id.ra_avatar);
        mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
        mTime = (TextView) itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void update(Object obj, int position) {
        // Reset must run first: a category row may have hidden the content or time line, and a
        // conversation row leaves an avatar listener, a long press and tags that the category
        // branch never overwrites.
        reset();
        mMsgDecorVo = (MsgDecorVo) obj;


        // type 1: message category entry, type 2: chat conversation
        if (mMsgDecorVo.type == MsgDecorVo.TYPE_CATEGORY) {

            updateCategory();

            final MsgVo msgVo = mMsgDecorVo.msgVo;

            // A null or empty summary hides the content line instead of showing a blank one.
            if (msgVo.getMsg() == null || msgVo.getMsg().equals("")) {
                mContent.setVisibility(View.GONE);
            } else {
                mContent.setVisibility(View.VISIBLE);
                mContent.setText(msgVo.getMsg());
            }

            // A time of 0 is treated as no time and hides the time line.
            if (msgVo.getTime() == 0) {
                mTime.setVisibility(View.GONE);
            } else {
                mTime.setVisibility(View.VISIBLE);
                mTime.setText(TimeUtil.transformLong2DateString(msgVo.getTime()));
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dealCategoryClick();
                }
            });


        } else if (mMsgDecorVo.type == MsgDecorVo.TYPE_CONVERSATION) {
            final EMMessage message = mMsgDecorVo.emConversation.getLastMessage();

            // The peer's profile is looked up in memory only; when it is absent the row falls back
            // to the default avatar and the fixed title below.
            final ChatUserVo chatUserVo = ImUtil.findChatUserVoInMem(mMsgDecorVo.emConversation.getUserName());
            mContent.setText(ImUtil.getMsgContent(message));
            mTime.setText(TimeUtil.transformLong2DateString(message.getMsgTime()));

            if (chatUserVo != null) {
                mAvatar.setAvatar(chatUserVo.getImageVo().getSmall());
                mTitle.setText(chatUserVo.getName());

                // Only peers whose user name starts with "uu_" get a role tag: role 1 gets
                // tag_single, and any other role gets tag_matchmaker.
                if (mMsgDecorVo.emConversation.getUserName().startsWith("uu_")) {

                    if (chatUserVo.getRole() == 1) {
                        mAvatar.showTagBottom(R.drawable.tag_single);
                    } else {
                        mAvatar.showTagBottom(R.drawable.tag_matchmaker);
                    }

                }

                // The avatar opens the profile only when the chat user id also starts with "uu_";
                // other avatars ignore the tap.
                mAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chatUserVo.getChatUserId().startsWith("uu_")) {
                            UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(chatUserVo));
                        }
                    }
                });

            } else {

                // Called with the conversation's user name when no profile is in memory; this row
                // still binds right away with defaults.
                ChatAction.getChatUser(mMsgDecorVo.emConversation.getUserName());
                mAvatar.setAvatar(R.drawable.avatar_default_circle);
                mTitle.setText("又又用户");

            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // chatUserVo was captured at bind time, so it is null here when the profile
                    // was not in memory then.
                    IntentUtil.startChatActivity(itemView.getContext(), mMsgDecorVo.emConversation.getUserName(), chatUserVo);

                }
            });

            // These prefix tags are applied whether or not a profile was found; "smm" is tested
            // before "hd".
            if (mMsgDecorVo.emConversation.getUserName().startsWith("smm")) {
                mAvatar.showTagBottom(R.drawable.tag_mm_p);
            } else if (mMsgDecorVo.emConversation.getUserName().startsWith("hd")) {
                mAvatar.showTagBottom(R.drawable.tag_hd);
            }

            // The count is shown as text on the message_unread badge, so 3 unread gives "3"; at 0
            // the top tag is hidden.
            if (mMsgDecorVo.emConversation.getUnreadMsgCount() > 0) {
                mAvatar.setTopText("" + mMsgDecorVo.emConversation.getUnreadMsgCount(), R.drawable.message_unread);
            } else {
                mAvatar.hideTagTop();
            }

            // Returning true consumes the long press so no click follows, even when no adapter is
            // set and nothing is reported.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if (MessageItemHolder.this.mAdapter != null) {
                        // Passes the bound item and this holder's current position to the adapter.
                        MessageItemHolder.this.mAdapter.event(mMsgDecorVo, getPosition());

                    }
                    return true;
                }
            });


        }


    }

    /**
     * Sets icon and title by msgVo type. Every listed type except 5 marks unread with a dot via
     * setTopTag(..., 18); type 5 shows the count itself, so unread 7 gives "7". Types not listed
     * set nothing here, leaving the default avatar from reset.
     */
    private void updateCategory() {

        switch (mMsgDecorVo.msgVo.getType()) {
            case 1:
                mAvatar.setAvatar(R.drawable.w_message_gossip);

                mTitle.setText("匿名打听");

                if (mMsgDecorVo.unread > 0) {
                    mAvatar.setTopTag(R.drawable.message_unread_point, 18);
                }


                break;

            case 2:
                mAvatar.setAvatar(R.drawable.w_message_friend);
                mTitle.setText("好友互动");
                if (mMsgDecorVo.unread > 0) {
                    mAvatar.setTopTag(R.drawable.message_unread_point, 18);
                }


                break;
            case 3:
                mAvatar.setAvatar(R.drawable.w_message_info);
                mTitle.setText("资料互动");
                if (mMsgDecorVo.unread > 0) {
                    mAvatar.setTopTag(R.drawable.message_unread_point, 18);
                }


                break;
            case 4:
                mAvatar.setAvatar(R.drawable.w_message_heart);
                mTitle.setText("心动消息");
                if (mMsgDecorVo.unread > 0) {
                    mAvatar.setTopTag(R.drawable.message_unread_point, 18);
                }


                break;

            case 5:

                mAvatar.setAvatar(R.drawable.w_message_mmp);
                mTitle.setText("恋爱经纪人");
                if (mMsgDecorVo.unread > 0) {
                    mAvatar.setTopText(mMsgDecorVo.unread + "", R.drawable.message_unread);
                }

                break;

            case 9:

                mAvatar.setAvatar(R.drawable.w_message_visitor);
                mTitle.setText("最近来访");
                if (mMsgDecorVo.unread > 0) {
                    mAvatar.setTopTag(R.drawable.message_unread_point, 18);
                }

                break;

            case 10:

                mAvatar.setAvatar(R.drawable.w_message_news);
                mTitle.setText("动态消息");
                if (mMsgDecorVo.unread > 0) {
                    mAvatar.setTopTag(R.drawable.message_unread_point, 18);
                }

                break;



        }


    }

    /**
     * Opens the screen for the category: type 1 passes nextWindowType, type 5 passes no extra, and
     * the rest pass the msgVo's nid. Other types do nothing on click.
     */
    private void dealCategoryClick() {
        switch (mMsgDecorVo.msgVo.getType()) {
            case 1:
                IntentUtil.startAnonymousGossipActivity(itemView.getContext(), mMsgDecorVo.nextWindowType);
                break;
            case 2:
                IntentUtil.startFriendMessageActivity(itemView.getContext(), mMsgDecorVo.msgVo.getNid());
                break;
            case 3:
                IntentUtil.startInfoMessageActivity(itemView.getContext(), mMsgDecorVo.msgVo.getNid());
                break;
            case 4:
                IntentUtil.startHeartMessageActivity(itemView.getContext(), mMsgDecorVo.msgVo.getNid());
                break;
            case 5:
                IntentUtil.startMMPMessageActivity(itemView.getContext());

                break;
            case 9:
                IntentUtil.startVisitorActivity(itemView.getContext(), mMsgDecorVo.msgVo.getNid());


                break;
            case 10:
                IntentUtil.startInteractionActivity(itemView.getContext(), mMsgDecorVo.msgVo.getNid());

                break;


        }


    }


    /**
     * Any adapter that is not a BaseRVAdapter throws ClassCastException at this cast.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (BaseRVAdapter) adapter;
    }


    @Override
    public void reset() {
        // Restores the state a chat row expects: both text lines visible, no avatar click, no row
        // long press, the default avatar and no tags.
        mTime.setVisibility(View.VISIBLE);
        mContent.setVisibility(View.VISIBLE);

        itemView.setOnLongClickListener(null);
        mAvatar.setOnClickListener(null);
        mAvatar.setAvatar(R.drawable.avatar_default_circle);
        mAvatar.hideTagBottom();
        mAvatar.hideTagTop();




    }


}
