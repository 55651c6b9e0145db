/*
 * Shows the user's contacts in a ListView: a search row, a heart-box row for role 1 only, a
 * new-friend row, then the friend rows from FriendAdapter, with an IndexBar for jumping to a
 * letter. On start it registers four action strings with LBDispatcher, builds the views, then asks
 * FriendAction to update the friend list. handleBroadcast reacts to those actions. On
 * friend_refresh it copies App.instance.localData.friendSortModelList into the adapter, and the
 * badge actions redraw the header rows. appear reloads at most once per minute between
 * appearances, appearRepeat reloads unless a load is already flagged, and both skip guests.
 */
package com.alvenia.tea42.ui.fragment.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.FriendAction;
import com.alvenia.tea42.adapter.friend.FriendAdapter;
import com.alvenia.tea42.push.BadgeHelper;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.SearchItem;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.friend.ContactsHeader;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;

public class ContactsFragment extends BaseFragment {

    /**
     * 控件
     **/
    private UUActionBar mActionBar;
    /**
     * 联系人
     **/
    ListView mListView;
    private IndexBar mSideBar;
    private TextView mIndex;

    /**
     * adapter
     **/
    FriendAdapter mFriendAdapter;

    /**
     * 心心盒子
     **/
    private ContactsHeader mHeartBoxHeader;
    /**
     * 新朋友
     **/
    private ContactsHeader mNewFriendHeader;

    /**
     * 上次appear的时间
     **/
    private long lastAppearTime;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_friend, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * Runs registration, view setup and the first friend-list request in that order;
     * handleBroadcast relies on the adapter and header rows that initView creates.
     */
    public void init() {
        prepare();
        initView();
        loadData();
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (intent.getAction()
                .equals("com.alvenia.tea42.action.friend_refresh")) {
            refreshData();
        } else if (intent.getAction().equals(
                "com.alvenia.tea42.push.action_badge_friend_new")) {
            // The same new-friend row is redrawn for both the friend_new badge action and the
            // new_friend_found action.
            mNewFriendHeader.update(ContactsHeader.NEW_FRIEND);
        } else if (intent.getAction().equals(
                "com.alvenia.tea42.push.action_badge_heart")) {
            // 心心盒子只在单身角色下创建
            if (mHeartBoxHeader != null) {
                mHeartBoxHeader.update(ContactsHeader.HEART_BOX);
            }
        } else if (intent.getAction().equals(
                "com.alvenia.tea42.push.new_friend_found")) {
            mNewFriendHeader.update(ContactsHeader.NEW_FRIEND);
        }
    }

    private void prepare() {
        // These four strings are exactly the actions handleBroadcast compares against.
        LBDispatcher.instance().register(this,
                "com.alvenia.tea42.action.friend_refresh");
        LBDispatcher.instance().register(this,
                "com.alvenia.tea42.push.action_badge_friend_new");
        LBDispatcher.instance().register(this,
                "com.alvenia.tea42.push.action_badge_heart");
        LBDispatcher.instance().register(this,
                "com.alvenia.tea42.push.new_friend_found");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mSideBar = (IndexBar) findViewById(R.id.sb);
        mIndex = (TextView) findViewById(R.id.tv_index);

        // Role 1 gets the single-user invite button and, further down, the heart-box row; every
        // other role gets the matchmaker invite button.
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, false);
        if (LocalDataHelper.getRole() == 1) {
            mActionBar.setRight(mActionBar.getInviteFriendSingle());
        } else {
            mActionBar.setRight(mActionBar.getInviteFriendMatchmaker());
        }
        mActionBar.setTitle("联系人", 0);
        mActionBar.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startFriendInviteActivity(getActivity());
            }
        });

        // 添加 搜索项
        SearchItem searchItem = new SearchItem(getActivity());
        searchItem.update(new SearchItemVo(SearchItemVo.TYPE_FRIEND), 0);
        // Headers are added in the order search, heart box (role 1 only), new friend, so the
        // header count is 3 for role 1 and 2 otherwise.
        mListView.addHeaderView(searchItem);

        // 添加 心心盒子
        if (LocalDataHelper.getRole() == 1) {
            mHeartBoxHeader = new ContactsHeader(getActivity());
            mHeartBoxHeader.update(ContactsHeader.HEART_BOX);
            mListView.addHeaderView(mHeartBoxHeader);
        }
        // 添加 新朋友
        mNewFriendHeader = new ContactsHeader(getActivity());
        mNewFriendHeader.update(ContactsHeader.NEW_FRIEND);
        mListView.addHeaderView(mNewFriendHeader);

        mFriendAdapter = new FriendAdapter();
        mListView.setAdapter(mFriendAdapter);

        mSideBar.setTextView(mIndex);
        mSideBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Adapter positions exclude headers, so the header count is added. For role 1 with
                // three headers, a section starting at adapter position 5 selects list row 8. A
                // result of -1 means no such section, and the list does not move.
                int position = mFriendAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }
            }
        });
    }

    private void loadData() {
        // Only asks FriendAction to update and changes no view; the adapter is filled by
        // refreshData when the friend_refresh action is handled.
        FriendAction.updateFriendList();
    }

    private void refreshData() {
        // Clears the flag that appearRepeat sets, so a later repeat appearance may load again.
        mLoadingStatus = false;
        mFriendAdapter.update(App.instance.localData.friendSortModelList);
    }

    @Override
    public void appear(Object data) {
        super.appear(data);
        // The badge action is sent before the guest check, so guests get it too.
        BadgeHelper.sendBadgeAction(BadgeHelper.FRIEND, "com.alvenia.tea42.push.action_badge_friend");

        // 如果是游客 不需要刷新
        if (LocalDataHelper.isGuest()) {
            return;
        }

        long current = System.currentTimeMillis();
        // lastAppearTime starts at 0, so the first appearance always loads. It is updated on every
        // non-guest appearance, not only when a load runs: appearing at 0 s, 50 s and 100 s loads
        // only at 0 s, because each gap is 50 s.
        if ((current - lastAppearTime) > 60 * 1000) {
            L.e("刷新检测", "大于一分钟 切换刷新");
            loadData();
        }

        this.lastAppearTime = current;

    }

    @Override
    public void appearRepeat(Object data) {
        super.appearRepeat(data);

        if (LocalDataHelper.isGuest()) {
            return;
        }

        // This flag blocks further requests from repeat appearances until refreshData clears it.
        if (!mLoadingStatus) {
            mLoadingStatus = true;
            loadData();
        }

        BadgeHelper.sendBadgeAction(BadgeHelper.FRIEND, "com.alvenia.tea42.push.action_badge_friend");
    }
}
