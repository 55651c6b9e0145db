/*
 * Shows a matchmaker user's profile header, a paged timeline of their event logs and the action
 * buttons for that user, while requests go through MatchmakerTaPresenter. onCreate builds the
 * presenter before init, because loadData uses it to request the user's details. init first runs
 * prepare, which registers the avatar-review broadcasts, reads the User from the intent and
 * creates the event list, then initView and loadData. Paging uses maxTime as a cursor:
 * requestEventLogNew asks from 0 after clearing the list, and load-more asks from the event time
 * of the last loaded entry. updateFriend and updateBottom rebuild the friend entry and buttons
 * from mUser, and handleBroadcast adjusts the avatar after review results.
 */
package com.alvenia.tea42.ui.activity.ta.matchmaker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.TimeLineAdapter;
import com.alvenia.tea42.model.User;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.RetryImageView;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 牵线人TaActivity
 * 
 */
public class MatchmakerTaActivity extends BaseActivity {
    public LinearLayout mHeader, mBottom, mFriend;
    public RetryImageView mAvatar;
    public CircleImageView mAvatarMask;
    public ImageView mAvatarTag;
    public TimeLineAdapter mNewsAdapter;
    public ListView mListView;
    public View footerView;
    public Button btnLoadMore;
    public TextView tvNoMoreData;
    public UUActionBar mActionBar;

    public User mUser;

    public EditText editText;

    public Dialog fateDialog;

    /**
     * Event logs loaded so far. The load-more button reads the event time of its last entry as the
     * next cursor.
     */
    public List<BaseEventLog> baseEventLogList;

    /**
     * Paging cursor passed to the presenter; 0 is what requestEventLogNew sends for the first
     * page.
     */
    public long maxTime = 0;

    MatchmakerTaPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_matchmaker);
        // Created before init, since loadData calls into the presenter.
        mPresenter = new MatchmakerTaPresenter(this);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // 注册广播接收者
        LBDispatcher.instance().register(this, "com.alvenia.tea42.push.avatar_review_success");
        // Both registered actions are handled in handleBroadcast.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.push.avatar_review_fail");

        // initView reads mUser.name and the avatar immediately, so the starting intent must carry
        // a User under this key.
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());

        baseEventLogList = new ArrayList<BaseEventLog>();
    }

    private void initView() {
        mActionBar = (UUActionBar) this.findViewById(R.id.actionbar);
        mHeader = (LinearLayout) getLayoutInflater().inflate(R.layout.w_me_base_header, null);

        mAvatar = (RetryImageView) mHeader.findViewById(R.id.iv_avatar);
        mAvatarMask = (CircleImageView) mHeader.findViewById(R.id.iv_avatar_mask);
        mAvatarTag = (ImageView) mHeader.findViewById(R.id.iv_tag_bottom);
        mFriend = (LinearLayout) mHeader.findViewById(R.id.ll_friend);

        mListView = (ListView) this.findViewById(R.id.lv_content);

        footerView = getLayoutInflater().inflate(R.layout.w_timeline_loadmore_layout, null);
        btnLoadMore = (Button) footerView.findViewById(R.id.load_more);
        tvNoMoreData = (TextView) footerView.findViewById(R.id.no_more_data);

        mBottom = (LinearLayout) this.findViewById(R.id.ll_bottom);

        btnLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while no events are loaded. For example, if the last entry's event
                // time is T, maxTime becomes T and the next 10 events are requested from T.
                if (baseEventLogList != null && baseEventLogList.size() != 0) {
                    maxTime = baseEventLogList.get(baseEventLogList.size() - 1).getEventTime();
                    requestEventLogMore();
                }
            }
        });
        // Header and footer are added before setAdapter, which older platform versions require for
        // ListView headers and footers.
        mListView.addFooterView(footerView);
        mListView.addHeaderView(mHeader);

        // mActionBar
        ActionBarHelper.init(2, mActionBar, true);
        mActionBar.hideDivider();
        mActionBar.setTitle(mUser.name, 0);
        mActionBar.setLeftListener(new UUActionBar.Act() {
            @Override
            public void act() {
                finish();
            }
        });

        mHeader.setBackgroundColor(getResources().getColor(R.color.matckmaker_pink));
        mAvatarMask.setVisibility(View.GONE);
        mAvatarTag.setVisibility(View.GONE);
        // Loads the middle-size avatar image; the mask and tag are hidden just before this.
        mAvatar.updateImage(mUser.imageVo_avatar.getMiddle(), true);

        mHeader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtil.startInfoActivity(MatchmakerTaActivity.this, mUser);
            }
        });
        // 数据适配器
        mNewsAdapter = new TimeLineAdapter(this, false);
        mNewsAdapter.setUser(mUser);
        mListView.setAdapter(mNewsAdapter);
    }

    private void loadData() {
        requestUserDetail();
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // A review success only removes the mask; a failure also replaces the avatar with the
        // default image.
        if (intent.getAction().equals("com.alvenia.tea42.push.avatar_review_success")) {
            mAvatarMask.setVisibility(View.GONE);
        } else if (intent.getAction().equals("com.alvenia.tea42.push.avatar_review_fail")) {
            mAvatarMask.setVisibility(View.GONE);
            mAvatar.setImageResource(R.drawable.avatar_default_circle);
        }
    }

    public void updateFriend() {
        // The friend entry appears only for a friend when the local role is 2. This method never
        // hides it again.
        if (mUser.friendFlag && LocalDataHelper.getRole() == 2) {
            mFriend.setVisibility(View.VISIBLE);
            mFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startTaSingleFriendActivity(MatchmakerTaActivity.this, mUser);
                }
            });
        }
    }

    public void updateBottom() {
        // Clearing first means repeated calls replace the buttons instead of adding duplicates.
        mBottom.removeAllViews();
        if (mUser.friendFlag) {
            mBottom.addView(BtnBuilder.createBlackBgBtn(this, "聊天", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat target is "uu_" plus the user's uuid; for example, uuid abc gives
                    // "uu_abc".
                    IntentUtil.startChatActivity(MatchmakerTaActivity.this, "uu_" + mUser.uuid, null);
                }
            }));
            // The line request button is added only when the local role is 1.
            if (LocalDataHelper.getRole() == 1) {
                mBottom.addView(BtnBuilder.createBlackBgBtn(this, "请求牵线", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAskForLineDialog("请求" + mUser.name + "为我牵线");
                    }
                }));
            }
            // The bar is shown and animated only for friends; otherwise it is just left empty.
            mBottom.setVisibility(View.VISIBLE);
            mBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom));// 设置动画
        }
    }

    /**
     * 显示请求牵线对话框
     */
    public void showAskForLineDialog(String title) {
        fateDialog = DialogUtil.showTextSelector(this, title, new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                // Concatenation turns the text into a string, trim removes whitespace at both
                // ends, and replace removes every remaining space. For example, " a b " becomes
                // "ab", while input of spaces only becomes empty and gets a toast instead of a
                // request.
                String content = "" + editText.getText();
                content = content.trim();
                content = content.replace(" ", "");
                if (content != null && !content.equals("")) {
                    mPresenter.ask4LineTask(mUser.uid, content);
                } else {
                    Notifier.t("说点什么吧！");
                }
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {

            }
        });
        // Looked up after the dialog is built; the commit callback reads this field when the user
        // confirms.
        editText = (EditText) fateDialog.getWindow().findViewById(R.id.et_content);
        editText.setHint("你理想的对象是什么样子？");
    }

    public void requestEventLogMore() {
        // Requests a page of 10 events older than the current cursor.
        mPresenter.eventLogTask(mUser.uid, maxTime, 10);
    }

    public void requestEventLogNew() {
        // Clears the loaded events so that the fresh first page does not mix with earlier pages.
        baseEventLogList.clear();
        mPresenter.eventLogTask(mUser.uid, 0, 10);
    }

    public void requestUserDetail() {
        mPresenter.matchmakerInfoTask(mUser.uid);
    }
}
