/*
 * Shows the list of asked questions in a paged, pull-to-refresh list with a filter popup and
 * per-item removal. After the activity is created, the fragment sets up its state, wires its views
 * and starts loading page 1. Every page request goes through askedGossipTask, which sends the page
 * number and the current filter. Page 1 replaces mUserGossipVo and later pages are appended to it.
 * processResult then switches between the list layout and the empty-state layout. Filter choices
 * arrive through handleItemClick, and a user picked in another activity is passed to the popup
 * through onActivityResult.
 */
package com.alvenia.tea42.ui.fragment.message.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_13.UserGossipInfo;
import com.alvenia.domain.vo.serverVo.v_1_13.UserGossipVO;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.adapter.message.gossip.AGossipAskedAdapter;
import com.alvenia.tea42.api.MessageAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.message.gossip.GossipFilterVo;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.pop.gossip.PopGossipAsk;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.Iterator;
import java.util.List;

/**
 * 说说-我提的问题
 */
public class AnonymousGossipAskedFragment extends BaseFragment implements IClick, UIEventInterface {

    /**
     * Sent as the gossipType parameter on every list request.
     */
    public static final int TYPE_ASKED_GOSSIP = 1;
    /**
     * onActivityResult only forwards a picked user to the popup when the result carries this
     * request code.
     */
    public static final int REQUEST_CODE_USER = 1;
    /**
     * Replaced by handleItemClick. It is read when each request is built and when the empty-state
     * text is chosen.
     */
    public GossipFilterVo mFilterVo;
    public LinearLayout mFilterView;
    public TextView mFilterParams;
    public ImageView mFilterArrow;
    public RecyclerView mRV;
    public TextView mEmptyTV;
    public SwipeRefreshLayout mSRL;
    public SwipeRefreshLayout mSRLEmpty;
    public ImageView mMask;
    private AGossipAskedAdapter mAdapter;
    /**
     * Holds all loaded pages. Its currentPageNO is the last page the server returned, which
     * requestMoreData uses to pick the next page.
     */
    private UserGossipVO mUserGossipVo;

    /**
     * Null until the filter bar is first tapped. onActivityResult checks for null before handing a
     * picked user to it.
     */
    private PopGossipAsk mPopGossipAsk;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_anonymous_gossip_asked, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init looks views up, so it has to run after onCreateView has inflated the layout.
        init();
    }

    private void init() {
        // prepare has to run first, because requestNewData reads mUserGossipVo and askedGossipTask
        // reads mFilterVo. Both would be null otherwise.
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mFilterVo = new GossipFilterVo();
        mUserGossipVo = new UserGossipVO();
        mUserGossipVo.setCurrentPageNO(1);
    }

    private void initView() {
        mFilterView = (LinearLayout) findViewById(R.id.ll_filter);
        mFilterParams = (TextView) findViewById(R.id.tv_filer_params);
        mFilterArrow = (ImageView) findViewById(R.id.iv_filter_btn);

        mSRL = (SwipeRefreshLayout) findViewById(R.id.srl);
        mSRLEmpty = (SwipeRefreshLayout) findViewById(R.id.srl_empty);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmptyTV = (TextView) findViewById(R.id.tv_empty);

        mMask = (ImageView) findViewById(R.id.iv_mask);

        // Each tap builds a new popup and passes this fragment as both listeners. The arrow is
        // shown flat while choosing and is set back to down in handleItemClick.
        mFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopGossipAsk = new PopGossipAsk(AnonymousGossipAskedFragment.this, AnonymousGossipAskedFragment.this);
                mPopGossipAsk.show(mFilterView);
                mFilterArrow.setImageResource(R.drawable.arrow_filter_flat);
            }
        });

        // 刷新
        mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        // The list layout and the empty layout both refresh from page 1. processResult keeps only
        // one of them visible.
        mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNewData();
            }
        });
        mSRLEmpty.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        mSRLEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNewData();
            }
        });

        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());

        // 分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(getActivity(), 60.0F) + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(getActivity());
        mRV.addItemDecoration(itemDecoration);

        mRV.setHasFixedSize(true); // performance

        // The footer's load-more callback asks for the page after the last stored one.
        mAdapter = new AGossipAskedAdapter(this, new BaseRvFooterAdapter.LoadMore() {
            @Override
            public void loadMoreEvent() {
                requestMoreData();
            }
        });

        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        // Both spinners are started through post, so the call runs from the view's message queue
        // after the current setup has finished.
        mSRLEmpty.post(new Runnable() {
            @Override
            public void run() {
                mSRLEmpty.setRefreshing(true);
            }
        });
        mSRL.post(new Runnable() {
            @Override
            public void run() {
                mSRL.setRefreshing(true);
            }
        });
        requestNewData();
    }

    private void requestNewData() {
        // Resetting to page 1 makes a refresh or a filter change replace the list instead of
        // appending to it.
        mUserGossipVo.setCurrentPageNO(1);
        askedGossipTask(mUserGossipVo.getCurrentPageNO());
    }

    private void requestMoreData() {
        // The next page number is sent without being stored. On success the page the server
        // returns is stored.
        askedGossipTask(mUserGossipVo.getCurrentPageNO() + 1);
    }

    @Override
    public void event(Object event, int position) {
        // Only UserGossipInfo events open the removal dialog; any other event is ignored.
        // Confirming hides the item by its gid, and cancelling does nothing.
        if (event instanceof UserGossipInfo) {
            final UserGossipInfo userGossipInfo = (UserGossipInfo) event;
            final SimpleDialog simpleDialog = SimpleDialog.newInstance("提示", "是否确定移除此问题？", "确定", "取消", new IDialogInterface() {
                @Override
                public void confirm() {
                    hiddenGossipTask(userGossipInfo.getGid());
                }

                @Override
                public void cancel() {
                }
            });
            simpleDialog.show(getChildFragmentManager(), SimpleDialog.class.getName());
        }
    }

    /**
     * 处理选项点击回调
     */
    @Override
    public void handleItemClick(Object changeItem) {
        // Other item types are ignored. A new filter updates the label and arrow, then reloads
        // from page 1.
        if (changeItem instanceof GossipFilterVo) {
            mFilterVo = (GossipFilterVo) changeItem;
            mFilterArrow.setImageResource(R.drawable.arrow_filter_down);
            mFilterParams.setText(getFilterParams());
            requestNewData();
        }
    }

    /**
     * Builds the filter label text. It falls back to "筛选条件" when no filter is set. When a filter
     * is set, at least one part plus its "、" has been appended, so cutting the last character is
     * always in range.
     */
    private String getFilterParams() {
        String params;
        if (mFilterVo.hasNewAnswer || mFilterVo.shortUserInfo != null) {
            StringBuffer stringBuffer = new StringBuffer();
            if (mFilterVo.hasNewAnswer) {
                stringBuffer.append("有新回答、");
            }
            if (mFilterVo.shortUserInfo != null) {
                stringBuffer.append(mFilterVo.shortUserInfo.getName() + "、");
            }
            // Parts are joined with "、" and the trailing one is dropped. For example, new answers
            // plus user "A" gives "有新回答、A".
            params = stringBuffer.substring(0, stringBuffer.length() - 1);
        } else {
            params = "筛选条件";
        }
        return params;
    }

    /**
     * 处理被@人选择事件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires RESULT_OK, the user request code and an existing popup. Otherwise the result is
        // dropped. The picked user is read from the extra keyed by the ShortUserInfo class name.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_USER && mPopGossipAsk != null) {
            ShortUserInfo shortUserInfo = (ShortUserInfo) data.getSerializableExtra(ShortUserInfo.class.getName());
            mPopGossipAsk.setSelectedUser(shortUserInfo);
        }
    }

    private void hiddenGossipTask(final long gossipId) {
        new RestTask(mRestTaskList) {

            private long sGid;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                // The id is kept so that onPostExecute can remove the matching row once the server
                // confirms.
                sGid = gossipId;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                RequestItemAppender requestItemAppender = new RequestItemAppender();
                requestItemAppender.append("gossipId", RequestParamsHelper.getStringBody(params[0]));

                return MessageAPI.hiddenGossip(gossipId).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // On success, the row is removed locally and the list is redrawn without a new
                // request. If it was the last row, processResult shows the empty state. On
                // failure, the list is left unchanged and the error is shown.
                if (resultJson.getStatus()) {
                    deleteItemByGid(sGid);
                    processResult();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, gossipId);
    }

    /**
     * Removes only the first item whose gid matches, then stops. It does nothing if there is no
     * data yet or no matching item.
     */
    private synchronized void deleteItemByGid(long gid) {
        if (null != mUserGossipVo && mUserGossipVo.getUserGossipInfoList() != null) {
            List<UserGossipInfo> userGossipInfoArrayList = mUserGossipVo.getUserGossipInfoList();
            for (Iterator<UserGossipInfo> iterator = userGossipInfoArrayList.iterator(); iterator.hasNext(); ) {
                UserGossipInfo userGossipInfo = iterator.next();
                if (userGossipInfo.getGid() == gid) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    private void askedGossipTask(final int currentPageNO) {

        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object[] params) {

                RequestItemAppender requestItemAppender = new RequestItemAppender();
                requestItemAppender.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));
                // topicUId is sent only when a user is chosen, and hasNewAnswer is sent as 1 only
                // when that flag is on. With no filter, only the page number and the type are
                // sent.
                if (null != mFilterVo.shortUserInfo) { // 按所选用户过滤
                    requestItemAppender.append("topicUId", RequestParamsHelper.getStringBody(mFilterVo.shortUserInfo.getUid()));
                }
                if (mFilterVo.hasNewAnswer) { // 有新回答
                    requestItemAppender.append("hasNewAnswer", RequestParamsHelper.getStringBody(1));
                }
                requestItemAppender.append("gossipType", RequestParamsHelper.getStringBody(TYPE_ASKED_GOSSIP));

                BaseRequest baseRequest = new BaseRequest("/v1_13/ListGossipQA.uu", requestItemAppender,
                        UserGossipVO.class);
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Both spinners are stopped whether the request succeeds or fails, so neither
                // keeps spinning after an error.
                mSRL.setRefreshing(false);
                mSRLEmpty.setRefreshing(false);
                if (resultJson.getStatus()) {
                    UserGossipVO temp = (UserGossipVO) resultJson.getContent();
                    // If the server reports page 1, the whole object is replaced. Otherwise the
                    // paging fields are copied and the items are appended. For example, 10 items
                    // on page 1 followed by a page 2 of 10 gives 20 items and currentPageNO 2, so
                    // the next load asks for page 3. A failed load leaves the stored page number
                    // unchanged, so the next load asks for the same page again.
                    if (temp.getCurrentPageNO() == 1) {
                        mUserGossipVo = temp;
                    } else {
                        mUserGossipVo.setCurrentPageNO(temp.getCurrentPageNO());
                        mUserGossipVo.setDefaultDisplayNO(temp.getDefaultDisplayNO());
                        mUserGossipVo.setHasNextPage(temp.getHasNextPage());
                        mUserGossipVo.getUserGossipInfoList().addAll(temp.getUserGossipInfoList());
                    }

                    processResult();
                } else {
                    // Errors leave the current list and visibility unchanged.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);

    }

    /**
     * When the list has items, the list layout is shown and the adapter gets the data plus
     * hasNextPage, which it receives together with the data. When the list is empty, the empty
     * layout is shown with one of two texts, depending on whether a filter is active.
     */
    protected void processResult() {
        if (!EmptyUtil.isEmpty(mUserGossipVo.getUserGossipInfoList())) {
            mSRL.setVisibility(View.VISIBLE);
            mSRLEmpty.setVisibility(View.GONE);
            mAdapter.update(mUserGossipVo, mUserGossipVo.getHasNextPage());
        } else {
            mSRL.setVisibility(View.GONE);
            mSRLEmpty.setVisibility(View.VISIBLE);
            // An active filter with no results gets the "no matching questions" message. Otherwise
            // the text explains how to start a question.
            if (mFilterVo.hasNewAnswer || mFilterVo.shortUserInfo != null) {

                mEmptyTV.setText("没有符合条件的问题");
            } else {
                mEmptyTV.setText("当想了解一个人更多信息时，可以使\n用“打听”发起问题，你会收到来自\nTA及TA身边好友的回答");
            }
        }
    }


}
