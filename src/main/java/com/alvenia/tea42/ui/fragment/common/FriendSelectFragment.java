/*
 * Abstract friend picker with the same layout and flow as the contact picker. It takes its entries
 * from the in-memory App.instance.localData.friendSortModelList with no background task and
 * matches entries by friend uid. The full-list listener adds or removes selections from the strip,
 * and the strip listener unchecks the matching full-list entry and removes it. Because the list is
 * shared app data, onDestroy clears every check flag so a later picker starts unselected.
 * Subclasses supply initFinish and onSubmit.
 */
package com.alvenia.tea42.ui.fragment.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.FriendProcessAdapter;
import com.alvenia.tea42.adapter.common.FriendSelectedAdapter;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.empty.Empty_1;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FriendSelectFragment extends BaseFragment {

    /**
     * After loadDataInternal this refers to the shared localData list itself, not a copy. Check
     * flags set here stay visible to other users of that list until onDestroy.
     */
    public List<FriendSortModel> mFriendSortList;
    /**
     * Holds the same FriendSortModel objects as mFriendSortList.
     */
    public ArrayList<FriendSortModel> mSelectedList;

    public RecyclerView mRVTotal, mRVSelected;

    public IndexBar mIndexBar;
    public TextView mIndex;

    public TextView mSure;

    public Empty_1 mEmpty;

    public FriendSelectedAdapter mSelectedAdapter;
    public FriendProcessAdapter mTotalAdapter;

    public RelativeLayout mGlobal;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_friend_select, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initInternal();
    }

    /**
     * Resets the selection on the shared list before teardown. Otherwise the next picker would
     * show these friends as already checked.
     */
    @Override
    public void onDestroy() {
        if (!EmptyUtil.isEmpty(mFriendSortList)) {
            Iterator<FriendSortModel> iteratorTotal = mFriendSortList.iterator();
            while (iteratorTotal.hasNext()) {
                iteratorTotal.next().setCheck(false);
            }
        }
        super.onDestroy();
    }

    private void initInternal() {
        prepareInternal();

        initViewInternal();
        loadDataInternal();

        initFinish();
    }

    private void prepareInternal() {
        // This empty list only lasts until loadDataInternal replaces it with the shared one.
        mFriendSortList = new ArrayList<>();
        mSelectedList = new ArrayList<>();
    }

    private void initViewInternal() {
        mRVTotal = (RecyclerView) findViewById(R.id.rv_v);
        mRVSelected = (RecyclerView) findViewById(R.id.rv_h);
        mSure = (TextView) findViewById(R.id.tv_sure);
        mIndexBar = (IndexBar) findViewById(R.id.ib);
        mIndex = (TextView) findViewById(R.id.tv_index);

        mEmpty = (Empty_1) findViewById(R.id.empty);

        mGlobal = (RelativeLayout) findViewById(R.id.rl_global);

        mRVTotal.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRVTotal.setItemAnimator(new DefaultItemAnimator());
        // Starts each divider 40dp plus the horizontal margin in from the left edge.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(getActivity(), 40.0F) + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(getActivity());
        mRVTotal.addItemDecoration(itemDecoration);
        mRVTotal.setHasFixedSize(true);
        // Each adapter gets its own new listener instance, created inline here.
        mTotalAdapter = new FriendProcessAdapter(new ProcessItemSelected());
        mRVTotal.setAdapter(mTotalAdapter);

        mRVSelected.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRVSelected.setItemAnimator(new DefaultItemAnimator());
        mRVTotal.setHasFixedSize(true);
        mSelectedAdapter = new FriendSelectedAdapter(new ProcessItemUnselected());
        mRVSelected.setAdapter(mSelectedAdapter);

        mIndexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A result of -1 means no friend starts with the touched letter, and the list is
                // not scrolled.
                int position = mTotalAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mRVTotal.scrollToPosition(position);
                }
            }
        });
        mIndexBar.setTextView(mIndex);

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });

        mEmpty.update(6, null);
    }

    /**
     * Loading is synchronous on the UI thread, so no progress dialog is used. The IndexBar is
     * built even when the list is empty.
     */
    private void loadDataInternal() {
        mFriendSortList = App.instance.localData.friendSortModelList;
        mIndexBar.initIndex(mFriendSortList);
        setupViewInternal();
    }


    /**
     * With no friends only the empty view is shown, and the adapter is not updated.
     */
    private void setupViewInternal() {
        if (EmptyUtil.isEmpty(mFriendSortList)) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mTotalAdapter.update(mFriendSortList);
        }
    }

    public abstract void initFinish();

    public abstract void onSubmit();

    /**
     * Called by the full-list adapter. The item's current check flag is the new state: unchecked
     * removes the first selected friend with the same uid, and checked appends the item.
     */
    class ProcessItemSelected implements UIEventInterface {

        @Override
        public void event(Object event, int position) {
            FriendSortModel item = (FriendSortModel) event;
            if (!item.isCheck()) {// 被取消选中
                Iterator<FriendSortModel> iterator = mSelectedList.iterator();
                while (iterator.hasNext()) {
                    FriendSortModel temp = iterator.next();
                    if (temp.getFriendInfo().getUid() == item.getFriendInfo().getUid()) {
                        iterator.remove();
                        break;
                    }
                }
            } else {// 被选中行为
                mSelectedList.add(item);
            }
            mSelectedAdapter.update(mSelectedList);
        }
    }

    /**
     * Called from the selected strip. It clears the check flag on the first full-list friend with
     * the same uid and refreshes the list, then removes that friend from the selection and
     * refreshes the strip.
     */
    class ProcessItemUnselected implements UIEventInterface {

        @Override
        public void event(Object event, int position) {
            FriendSortModel item = (FriendSortModel) event;

            Iterator<FriendSortModel> iteratorTotal = mFriendSortList.iterator();
            while (iteratorTotal.hasNext()) {
                FriendSortModel temp = iteratorTotal.next();
                if (temp.getFriendInfo().getUid() == item.getFriendInfo().getUid()) {
                    temp.setCheck(false);
                    break;
                }
            }
            mTotalAdapter.update(mFriendSortList);

            Iterator<FriendSortModel> iteratorSelected = mSelectedList.iterator();
            while (iteratorSelected.hasNext()) {
                FriendSortModel temp = iteratorSelected.next();
                if (temp.getFriendInfo().getUid() == item.getFriendInfo().getUid()) {
                    iteratorSelected.remove();
                    break;
                }
            }

            mSelectedAdapter.update(mSelectedList);
        }
    }
}
