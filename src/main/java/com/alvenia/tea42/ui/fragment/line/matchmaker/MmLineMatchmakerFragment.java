/*
 * Lists the user's friends of role 2 from LocalDataHelper in a ListView with a search header and
 * an IndexBar for jumping to a letter, or shows an empty message in their place when there are
 * none. init registers the friend_refresh action, builds the views and loads the list.
 * handleBroadcast reloads from the same source each time that action arrives. MmLineSingleFragment
 * uses the same layout and flow for role 1.
 */
package com.alvenia.tea42.ui.fragment.line.matchmaker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.line.matchmaker.MatchmakerAdapter;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.SearchItem;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.ui.widget.empty.line.ELineMm;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.List;

public class MmLineMatchmakerFragment extends BaseFragment {

    /**
     * 控件
     **/
    ListView mListView;
    private IndexBar mSideBar;
    private TextView mIndex;
    private ELineMm mEmpty;

    /**
     * adapter
     **/
    MatchmakerAdapter mMmLineAdapter;

    /**
     * 数据
     **/
    private List<FriendSortModel> mFriendSortModelList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_line_matchmaker_sub, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadDate();
    }

    private void prepare() {
        LBDispatcher.instance().register(this,
                "com.alvenia.tea42.action.friend_refresh");
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.lv_content);
        mSideBar = (IndexBar) findViewById(R.id.sb);
        mIndex = (TextView) findViewById(R.id.tv_index);
        mEmpty = (ELineMm) findViewById(R.id.el);
        // The empty view's text is set only here; loadDate just toggles its visibility.
        mEmpty.update("目前您还没有任何媒人好友");

        // 添加 搜索项
        SearchItem searchItem = new SearchItem(getActivity());
        searchItem.update(new SearchItemVo(SearchItemVo.TYPE_FRIEND), 0);
        mListView.addHeaderView(searchItem);

        mSideBar.setTextView(mIndex);
        // The listener reads mMmLineAdapter only when a letter is touched, by which time the
        // adapter created below exists. The one header (the search row) is added because adapter
        // positions exclude headers: section position 4 selects list row 5, and -1 leaves the list
        // where it is.
        mSideBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                int position = mMmLineAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }
            }
        });
        mMmLineAdapter = new MatchmakerAdapter();
        mListView.setAdapter(mMmLineAdapter);
    }

    private void loadDate() {
        // Fetched afresh on every call, so each friend_refresh shows whatever LocalDataHelper
        // holds at that moment.
        mFriendSortModelList = LocalDataHelper.getFriendListByRole(2);

        if (mFriendSortModelList != null && mFriendSortModelList.size() > 0) {
            mEmpty.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mSideBar.setVisibility(View.VISIBLE);
            mMmLineAdapter.update(mFriendSortModelList);
        } else {
            // A null or empty list hides the list and index bar but does not clear the adapter, so
            // any earlier rows stay in it, only hidden.
            mEmpty.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
            mSideBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (intent.getAction()
                .equals("com.alvenia.tea42.action.friend_refresh")) {
            loadDate();
        }
    }
}
