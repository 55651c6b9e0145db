/*
 * A feedback chat screen built on the feedback library's default Conversation. init runs initView,
 * loadData and sync in that order. The order matters because the submit listener and sync() both
 * use defaultConversation and adapter, which only exist after loadData. Submitting adds a user
 * reply and syncs the conversation. Each sync callback, for sent user replies or received
 * developer replies, makes ReplyListAdapter copy the conversation's entries and redraw. The
 * adapter shows developer replies on the left and other replies on the right. It puts a date
 * header above the first row and above any row whose day differs from the row before it.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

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
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈界面
 */
public class SuggestActivity extends BaseActivity {


    private static final String KEY_UMENG_CONTACT_INFO_PLAIN_TEXT = "youyou";

    private UUActionBar mActionBar;

    private Button submit;
    private LinearLayout layout;
    private EditText suggestion;

    private TextView tileTextView;
    private ListView replyListView;
    private ReplyListAdapter adapter;
    private FeedbackAgent agent;
    private Conversation defaultConversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_suggest);
        init();
    }

    public void init() {
        initView();
        loadData();
        sync();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        submit = (Button) findViewById(R.id.submit);
        layout = (LinearLayout) findViewById(R.id.linear1);
        suggestion = (EditText) findViewById(R.id.suggestiong);
        replyListView = (ListView) findViewById(R.id.reply_list);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("建议", 0);
        mActionBar.setLeftListener(new FinishListener(SuggestActivity.this));

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String mesString = suggestion.getText().toString();
                // getText().toString() does not return null, so in practice only an empty string
                // is rejected. Whitespace-only input is still sent.
                if (mesString == null || ("").equals(mesString)) {
                    Notifier.t("输入信息");
                } else {
                    // The reply goes into the local conversation first, and sync() then sends it.
                    // The adapter refreshes only when the listener fires, so the list does not
                    // change at this point.
                    defaultConversation.addUserReply(mesString);
                    sync();
                    suggestion.setText("");
                    // adapter.getCount() is the size before the sync callback adds the new reply,
                    // so this scrolls to the end of the list as it was shown.
                    replyListView.setSelection(adapter.getCount());
                }

            }
        });

    }

    private void loadData() {
        // The agent and conversation must exist before sync() runs, which is why init calls
        // loadData before sync.
        agent = new FeedbackAgent(SuggestActivity.this);
        adapter = new ReplyListAdapter(SuggestActivity.this);
        defaultConversation = agent.getDefaultConversation();
        replyListView.setAdapter(adapter);
        agent.sync();
    }

    void sync() {

        // Both callbacks just rebuild the adapter from the conversation. The reply lists they
        // receive are not used.
        Conversation.SyncListener listener = new Conversation.SyncListener() {

            @Override
            public void onSendUserReply(List<Reply> replies) {
                adapter.setReplylist();
            }

            @Override
            public void onReceiveDevReply(List<DevReply> replies) {
                adapter.setReplylist();
            }

        };

        defaultConversation.sync(listener);
    }

    class ReplyListAdapter extends BaseAdapter {

        /**
         * Holds the adapter's own copy of the conversation's replies plus titidate, the day string
         * used to decide date headers while rows are bound.
         */
        Context mContext;

        LayoutInflater mInflater;
        /**
         * Replaced, not mutated, on each setReplylist call. It starts empty, so the list shows no
         * rows until the first sync callback.
         */
        List<Reply> replyList;

        String titidate;

        public ReplyListAdapter(Context context) {
            super();
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
            replyList = new ArrayList<>();
        }

        public void setReplylist() {

            // Copies the conversation's entries into a list owned by the adapter.
            List<Reply> replies = defaultConversation.getReplyList();
            // A null reply list from the conversation becomes an empty list, so getItem and
            // getView never see null.
            replyList = replies == null ? new ArrayList<Reply>() : new ArrayList<>(replies);
            notifyDataSetChanged();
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A new row is inflated only when there is no recycled view. Its child views are
            // looked up once and kept in the ViewHolder tag.
            if (convertView == null) {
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
                // The icon is hidden once at inflate time, and nothing shows it again, so recycled
                // rows keep it hidden.
                holder.icon.setVisibility(View.GONE);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Reply reply = replyList.get(position);

            // Developer replies go in the left bubble and all other replies in the right. Both
            // layouts' visibility is set in each branch because a recycled row may still show the
            // other side.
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
            // Row 0 always shows a date header and stores its date in titidate. Later rows show a
            // header only when their date differs from titidate, which is first set to the date of
            // the row above.
            if (position == 0) {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.titleTextView.setText(TimeUtil.transformLong2DateStringSimple(reply.getDatetime().getTime()));
                titidate = TimeUtil.transformLong2DateStringSimple(reply.getDatetime().getTime());
            } else {
                // Example with rows dated A, A, B. Row 0 shows header A. Row 1 sets titidate to A
                // from row 0, matches, and hides its header. Row 2 sets titidate to A, sees B, and
                // shows header B. Because the day comes from the row above, the result does not
                // depend on the order in which rows are bound.
                titidate = TimeUtil.transformLong2DateStringSimple(replyList.get(position - 1).getDatetime().getTime());
                if (isNewDate(reply.getDatetime().getTime())) {
                    holder.titleLayout.setVisibility(View.VISIBLE);
                    holder.titleTextView.setText(TimeUtil.transformLong2DateStringSimple(reply.getDatetime().getTime()));
                    titidate = TimeUtil.transformLong2DateStringSimple(reply.getDatetime().getTime());
                } else {
                    // The header must be hidden explicitly, since a recycled row may have shown
                    // one before.
                    holder.titleLayout.setVisibility(View.GONE);
                }

            }

            return convertView;
        }

        /**
         * Returns true when the day string for time differs from titidate. titidate must already
         * be set, which getView does before calling it.
         */
        public boolean isNewDate(long time) {
            boolean bool;

            String date = TimeUtil.transformLong2DateStringSimple(time);

            // The two values are compared as formatted day strings, so two times on the same day
            // count as the same date whatever their hour.
            if (titidate.equals(date)) {
                bool = false;
            } else {
                bool = true;
            }
            return bool;
        }

        class ViewHolder {
            TextView titleTextView;

            TextView leftTextView;
            TextView righTextView;
            TextView lefttime;
            TextView righttime;
            ImageView icon;
            LinearLayout leftlayout;
            LinearLayout rightlayout;
            RelativeLayout titleLayout;
        }
    }

}
