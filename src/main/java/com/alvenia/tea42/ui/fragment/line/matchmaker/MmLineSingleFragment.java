/*
 * Lists the user's friends of role 1 from LocalDataHelper in a ListView with a search header and
 * an IndexBar for letter jumps, or shows an empty message when there are none. init registers the
 * friend_refresh action, builds the views and loads the list. handleBroadcast reloads the list
 * each time that action arrives, so the screen follows the stored friend data.
 * MmLineMatchmakerFragment runs the same flow for role 2.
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

public class MmLineSingleFragment extends BaseFragment {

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
        // The empty message is set once here; loadDate only switches which views are visible.
        mEmpty.update("目前您还没有任何单身好友");

        // 添加 搜索项
        SearchItem searchItem = new SearchItem(getActivity());
        searchItem.update(new SearchItemVo(SearchItemVo.TYPE_FRIEND), 0);
        mListView.addHeaderView(searchItem);

        mSideBar.setTextView(mIndex);
        // mMmLineAdapter is created a few lines below, but the listener reads it only on touch,
        // after initView is done. The header count, 1 for the search row, is added to the adapter
        // position: a section at position 7 selects list row 8, and -1 means no match and no
        // scroll.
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
        // Re-read on each call, so a friend_refresh action always shows the current stored role-1
        // list.
        mFriendSortModelList = LocalDataHelper.getFriendListByRole(1);

        if (mFriendSortModelList != null && mFriendSortModelList.size() > 0) {
            mEmpty.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            mSideBar.setVisibility(View.VISIBLE);
            mMmLineAdapter.update(mFriendSortModelList);
        } else {
            // With a null or empty list, the list and index bar are hidden, and the adapter keeps
            // any rows from an earlier non-empty load.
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
