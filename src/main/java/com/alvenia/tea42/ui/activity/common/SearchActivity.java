/*
 * Runs one search screen whose mode comes from the "type" extra. Single-user and topic searches go
 * to the server through SearchPresenter, while marriage-user searches filter a list handed in by
 * the caller. prepare reads the mode and list before initView builds the views, so initRVByType
 * can pick the hint and adapter for that mode. A tap on the search area runs searchBusiness, which
 * rejects blank input and dispatches by mode. The presenter writes results straight into this
 * activity's public views and adapter, and in marriage mode a tapped row ends the screen with that
 * row as its result.
 */
package com.alvenia.tea42.ui.activity.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.marriage.MarriageStepOneAdapter;
import com.alvenia.tea42.adapter.discover.single.SingleAdapter;
import com.alvenia.tea42.adapter.discover.topic.TopicAdapter;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepOneVo;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_TOPIC = 2;
    public static final int TYPE_MARRIAGE_USER = 3;

    private SearchPresenter mPresenter;
    public int mType;

    public EditText mContentET;
    public RelativeLayout mSearchRL;
    public ImageView mSearchIV;
    public ProgressBar mSearchPB;
    public RecyclerView mRV;
    public TextView mEmpty;

    public RecyclerView.Adapter mAdapter;
    public ArrayList<Object> mSearchList;

    /**
     * Puts no "list" extra, so mSearchList is null in the new screen; the marriage-user branch of
     * searchBusiness iterates that list, so this overload suits the single and topic types.
     */
    public static void launch(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
        IntentUtil.transactionIn(activity);
    }

    /**
     * TYPE_MARRIAGE_USER: searches the MarriageStepOneVo rows of list locally; the picked row is
     * returned to the fragment under the class name of MarriageStepOneVo.
     */
    public static void launch(Fragment fragment, int requestCode, int type, ArrayList<Object> list) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        intent.putExtra("type", type);
        // Keeps only MarriageStepOneVo entries so the cast in searchBusiness holds; a list of five
        // objects of which two are MarriageStepOneVo sends just those two.
        ArrayList<Object> rows = new ArrayList<Object>();
        for (Object o : list) {
            if (o instanceof MarriageStepOneVo) {
                rows.add(o);
            }
        }
        intent.putExtra("list", rows);
        fragment.startActivityForResult(intent, requestCode);
        IntentUtil.transactionIn(fragment.getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_search);
        init();
    }

    private void init() {
        prepare();
        initView();
    }

    private void prepare() {
        mPresenter = new SearchPresenter(this);
        // Defaults to 0 when the extra is missing, which matches no type: no hint, no adapter, and
        // searchBusiness does nothing past the empty check.
        mType = getIntent().getIntExtra("type", 0);
        // Null when launched through the Activity overload.
        mSearchList = (ArrayList<Object>) getIntent().getSerializableExtra("list");
    }

    private void initView() {
        mContentET = (EditText) findViewById(R.id.et_content);
        mSearchRL = (RelativeLayout) findViewById(R.id.rl_search);
        mSearchIV = (ImageView) findViewById(R.id.iv_search);
        mSearchPB = (ProgressBar) findViewById(R.id.pb);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmpty = (TextView) findViewById(R.id.tv_empty);

        if (mType == TYPE_SINGLE) {
            mContentET.setHint("搜索姓名或又又ID");
        } else if (mType == TYPE_TOPIC) {
            mContentET.setHint("搜索话题");
        } else if (mType == TYPE_MARRIAGE_USER) {
            mContentET.setHint("搜索姓名或手机号");
        }

        mSearchRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBusiness();
            }
        });

        // Set for every type before initRVByType; the topic branch sets the same manager and
        // animator again.
        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        mRV.setHasFixedSize(true);

        initRVByType();
    }

    private void initRVByType() {
        switch (mType) {
            case TYPE_SINGLE:
                // The divider height is 10dp converted to pixels for this screen's density.
                DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().setHeight(ScreenUtil.dip2px(this, 10))
                        .build(this);
                mRV.addItemDecoration(itemDecoration);

                // The callback is empty, so tapping a single-user result does nothing on this
                // screen.
                mAdapter = new SingleAdapter(new UIEventInterface() {
                    @Override
                    public void event(Object object, int event) {
                    }
                }, null);
                mRV.setAdapter(mAdapter);
                break;
            case TYPE_TOPIC:
                mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                mRV.setItemAnimator(new DefaultItemAnimator());

                DividerItemDecoration headerDecoration = new DividerItemDecoration.Builder().build(this);
                mRV.addItemDecoration(headerDecoration);
                mRV.setHasFixedSize(true);

                mAdapter = new TopicAdapter(null, null);
                mRV.setAdapter(mAdapter);
                break;
            case TYPE_MARRIAGE_USER:
                // The event code is ignored; any event casts the object to MarriageStepOneVo,
                // returns it under that class's name as the result key, and closes the screen.
                mAdapter = new MarriageStepOneAdapter(new UIEventInterface() {
                    @Override
                    public void event(Object object, int event) {
                        setResult(RESULT_OK, new Intent().putExtra(MarriageStepOneVo.class.getName(), (MarriageStepOneVo) object));
                        finish();
                    }
                }, null);
                mRV.setAdapter(mAdapter);
                break;
        }
    }

    private void searchBusiness() {
        // Trimming means input made only of spaces reaches the empty check with no characters.
        String content = mContentET.getText().toString().trim();

        if (EmptyUtil.isEmpty(content)) {
            Notifier.t("搜索内容不能为空");
        } else {
            switch (mType) {
                case TYPE_SINGLE:
                    mPresenter.searchSingle(content);
                    break;
                case TYPE_TOPIC:
                    mPresenter.searchTopic(content);
                    break;
                case TYPE_MARRIAGE_USER:
                    // Each row's text is the name plus phone number for a Contact, or the name
                    // plus uid for any other obj, which is cast to FriendSortModel; the match is a
                    // case-sensitive substring test, so a name "Lin" with number "13800" gives
                    // "Lin13800" and "n138" matches across the join.
                    ArrayList<Object> found = new ArrayList<Object>();
                    for (Object o : mSearchList) {
                        Object u = ((MarriageStepOneVo) o).obj;
                        String text = u instanceof Contact ? ((Contact) u).getName() + ((Contact) u).getNumber()
                                : ((FriendSortModel) u).getFriendInfo().getName() + ((FriendSortModel) u).getFriendInfo().getUid();
                        if (text.contains(content)) {
                            found.add(o);
                        }
                    }
                    ((MarriageStepOneAdapter) mAdapter).update(found, false);
                    // The adapter is still given the empty list, so earlier matches are cleared
                    // while the empty view replaces the list.
                    mEmpty.setVisibility(found.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                    mRV.setVisibility(found.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                    break;
            }
        }
    }

}
