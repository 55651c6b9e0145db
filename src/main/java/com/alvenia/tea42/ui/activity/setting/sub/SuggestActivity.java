/*
 * Shows a feedback conversation as a chat list and lets the user add messages to it. onCreate
 * inflates the layout, then initView wires the views, loadData creates the FeedbackAgent, takes
 * its default conversation and attaches a ReplyListAdapter, and sync registers a listener on that
 * conversation. Both sync callbacks, for a sent user reply or a received developer reply, make the
 * adapter copy the conversation's replies and redraw. The adapter draws DevReply entries on the
 * left and every other reply on the right, and shows a date header above the first row and above
 * any reply whose day differs from the reply before it.
 */
package com.alvenia.tea42.ui.activity.setting.sub;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.DevReply;
import com.umeng.fb.model.Reply;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户建议Activity
 * 
 */
public class SuggestActivity extends BaseActivity {

    EditText suggestion;
    Button submit;
    private FeedbackAgent agent;
    /**
     * Obtained from the agent in loadData; both sync and the submit handler read it.
     */
    Conversation defaultConversation;
    ReplyListAdapter adapter;
    ListView replyListView;
    private LinearLayout layout;
    private UUActionBar mActionBar;
    private TextView tileTextView;

    private static final String KEY_UMENG_CONTACT_INFO_PLAIN_TEXT = "youyou";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_suggest);
        // init runs initView, loadData and sync in that order.
        init();
    }

    public void init() {
        initView();
        loadData();
        // Must follow loadData, because it uses defaultConversation and the adapter that loadData
        // creates.
        sync();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        submit = (Button) findViewById(R.id.submit);
        layout = (LinearLayout) findViewById(R.id.linear1);
        suggestion = (EditText) findViewById(R.id.suggestiong);
        replyListView = (ListView) findViewById(R.id.reply_list);

        // Styles the action bar for the role stored locally.
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

        mActionBar.setTitle("建议", 0);
        mActionBar.setLeftListener(new UUActionBar.Act() {
            @Override
            public void act() {
                finish();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getText().toString() never yields null, so the check below only rejects empty
                // text; input made only of spaces, such as "  ", is accepted and sent.
                String str = suggestion.getText().toString();
                if (str != null && !"".equals(str)) {
                    // The reply is only added to the conversation here; the list does not show it
                    // until the sync below calls back and setReplylist recopies the replies.
                    defaultConversation.addUserReply(str);
                    sync();
                    suggestion.setText("");
                    // The adapter still holds the old copy at this point, so this scrolls to where
                    // the list ended before the new reply was added.
                    replyListView.setSelection(adapter.getCount());
                } else {
                    Notifier.t("输入信息");
                }
            }
        });
    }

    private void loadData() {
        agent = new FeedbackAgent(this);
        adapter = new ReplyListAdapter(this);
        defaultConversation = agent.getDefaultConversation();
        // The adapter starts with an empty list, so no rows appear until a sync callback calls
        // setReplylist.
        replyListView.setAdapter(adapter);
        agent.sync();
    }

    void sync() {
        // Neither callback uses the list it receives; each rebuilds the adapter from the whole
        // conversation.
        Conversation.SyncListener syncListener = new Conversation.SyncListener() {

            @Override
            public void onSendUserReply(List<Reply> replyList) {
                adapter.setReplylist();
            }

            @Override
            public void onReceiveDevReply(List<DevReply> replyList) {
                adapter.setReplylist();
            }
        };
        defaultConversation.sync(syncListener);
    }

    /**
     * A non-static inner class, so setReplylist can read the activity's defaultConversation
     * directly.
     */
    class ReplyListAdapter extends BaseAdapter {

        Context mContext;
        LayoutInflater mInflater;
        List<Reply> replyList;
        /**
         * Day string of the reply drawn just before the current one; getView assigns it before
         * setTitleDate compares against it.
         */
        String titidate;

        public ReplyListAdapter(Context mContext) {
            super();
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
            replyList = new ArrayList<Reply>();
        }

        public void setReplylist() {
            // Copies the conversation's entries into a list owned by the adapter.
            List<Reply> replies = defaultConversation.getReplyList();
            // A null reply list becomes an empty one, so getCount returns 0. Because this is a
            // copy, later changes to the conversation stay hidden until the next call.
            replyList = replies == null ? new ArrayList<Reply>() : new ArrayList<Reply>(replies);
            notifyDataSetChanged();
        }

        /**
         * Returns true when this reply's day differs from titidate. getView sets titidate to the
         * day of the previous reply before calling this, so drawing order does not matter.
         */
        public boolean setTitleDate(long time) {
            boolean isTitle;
            // Compares the two formatted day strings, so two replies on the same day at different
            // times give false and no header.
            if (titidate.equals(TimeUtil.transformLong2DateStringSimple(time))) {
                isTitle = false;
            } else {
                isTitle = true;
            }
            return isTitle;
        }

        @Override
        public int getCount() {
            return replyList == null ? 0 : replyList.size();
        }

        @Override
        public Object getItem(int position) {
            return replyList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so an id changes when replies are inserted before it.
            return position;
        }

        class ViewHolder {
            LinearLayout leftlayout, rightlayout;

            TextView lefttime, righttime;

            TextView leftTextView, righTextView, titleTextView;

            RelativeLayout titleLayout;

            ImageView icon;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated without a parent. The holder below caches the child views so that
                // recycled rows skip the findViewById lookups.
                convertView = mInflater.inflate(R.layout.w_item_chat_suggest_layout, null);
                holder = new ViewHolder();
                holder.titleTextView = (TextView) convertView.findViewById(R.id.tile_time);
                holder.leftlayout = (LinearLayout) convertView.findViewById(R.id.linear1);
                holder.rightlayout = (LinearLayout) convertView.findViewById(R.id.linear2);
                holder.titleLayout = (RelativeLayout) convertView.findViewById(R.id.titlelayout);
                holder.leftTextView = (TextView) convertView.findViewById(R.id.leftmsg);
                holder.lefttime = (TextView) convertView.findViewById(R.id.lefttime);

                holder.righTextView = (TextView) convertView.findViewById(R.id.rightmsg);
                holder.righttime = (TextView) convertView.findViewById(R.id.righttime);
                holder.icon = (ImageView) convertView.findViewById(R.id.icon);
                // The icon is hidden once when the row is inflated, and nothing below shows it
                // again, so recycled rows keep it hidden.
                holder.icon.setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                // A recycled row may still show another reply's layout; each branch below sets
                // visibility on both sides and on the header, so no old state is left over.
                holder = (com.alvenia.tea42.ui.activity.setting.sub.SuggestActivity.ReplyListAdapter.ViewHolder) convertView.getTag();
            }

            Reply reply = replyList.get(position);

            // Developer replies use the left layout; all other replies use the right one.
            if (reply instanceof DevReply) {
                holder.leftlayout.setVisibility(View.VISIBLE);
                holder.rightlayout.setVisibility(View.GONE);
                holder.leftTextView.setText(reply.getContent());
                holder.lefttime.setText(TimeUtil.transformLong2DateString(reply.getDatetime().getTime()));
            } else {
                holder.leftlayout.setVisibility(View.GONE);
                holder.rightlayout.setVisibility(View.VISIBLE);
                holder.righTextView.setText(reply.getContent());
                holder.righttime.setText(TimeUtil.transformLong2DateString(reply.getDatetime().getTime()));
            }
            // Taking the day from the reply at position - 1 makes the header decision depend only
            // on this row and the one above it.
            if (position > 0) {
                titidate = TimeUtil.transformLong2DateStringSimple(replyList.get(position - 1).getDatetime().getTime());
            }
            // The first row always gets a header showing its own day.
            if (position == 0) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.titleTextView.setText(TimeUtil.transformLong2DateStringSimple(reply.getDatetime().getTime()));
                titidate = TimeUtil.transformLong2DateStringSimple(reply.getDatetime().getTime());
            } else if (setTitleDate(reply.getDatetime().getTime())) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.titleTextView.setText(TimeUtil.transformLong2DateStringSimple(reply.getDatetime().getTime()));
                titidate = TimeUtil.transformLong2DateStringSimple(reply.getDatetime().getTime());
            } else {
                // A recycled row may have shown a header before, so it is hidden explicitly.
                holder.titleLayout.setVisibility(View.GONE);
            }
            return convertView;
        }

    }

}
