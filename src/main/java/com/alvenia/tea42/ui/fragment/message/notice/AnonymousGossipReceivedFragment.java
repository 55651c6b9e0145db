/*
 * Shows a paged list of anonymous questions of type 2 received by the user, with a filter popup,
 * pull-to-refresh, load-more and per-item removal. onActivityCreated runs prepare, initView and
 * loadData in that order, and every fetch goes through receivedGossipTask, which merges the server
 * page into mUserGossipVo and hands off to processResult for rendering. mUserGossipVo holds the
 * shared page counter and item list, and mFilterVo holds the filter that each request reads. A
 * delete-gossip broadcast and a filter change both restart loading from page 1.
 */
package com.alvenia.tea42.ui.fragment.message.notice;

import android.app.Activity;
import android.content.Context;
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
import com.alvenia.tea42.adapter.message.gossip.AGossipReceivedAdapter;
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
import com.alvenia.tea42.ui.pop.gossip.PopGossipReceived;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.Iterator;
import java.util.List;

/**
 * 匿名问答-收到的
 */
public class AnonymousGossipReceivedFragment extends BaseFragment implements IClick, UIEventInterface {
    /**
     * View fields are bound in initView, so they stay null until onActivityCreated has run.
     */
    public LinearLayout mFilterView;
    public TextView mFilterParams;
    public ImageView mFilterArrow;
    public SwipeRefreshLayout mSRL;
    /**
     * Wraps the empty-state text so an empty result can still be pulled to refresh; processResult
     * shows either this layout or mSRL, never both.
     */
    public SwipeRefreshLayout mSRLEmpty;
    public RecyclerView mRV;
    public TextView mEmptyTV;
    public ImageView mMask;
    /**
     * Sent as the gossipType parameter in every list request.
     */
    public static final int TYPE_RECEIVED_GOSSIP = 2;
    /**
     * A new popup is built on each click of the filter bar; onActivityResult forwards a picked
     * user only to the latest one, and only if one exists.
     */
    private PopGossipReceived mPopGossipReceived;
    private AGossipReceivedAdapter mAdapter;
    /**
     * Holds the current page number, hasNextPage and the accumulated items. A page-1 response
     * replaces it; later pages are appended to its list.
     */
    private UserGossipVO mUserGossipVo;
    /**
     * Replaced by handleItemClick and read by getFilterParams, processResult and the background
     * step of receivedGossipTask.
     */
    public GossipFilterVo mFilterVo;
    /**
     * Only results that carry this request code and RESULT_OK reach the popup in onActivityResult.
     */
    public static final int REQUEST_CODE_USER = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_anonymous_gossip_received, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * The order matters: prepare creates mUserGossipVo and mFilterVo, which the listeners set up
     * in initView and the request in loadData both dereference.
     */
    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mFilterVo = new GossipFilterVo();
        mUserGossipVo = new UserGossipVO();
        mUserGossipVo.setCurrentPageNO(1);
        // Deliveries of this action arrive in handleBroadcast, which reloads the list.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.push.delete_gossip");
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

        // Passes this fragment twice to the popup and flattens the arrow; handleItemClick turns
        // the arrow back down once a filter is chosen.
        mFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopGossipReceived = new PopGossipReceived(AnonymousGossipReceivedFragment.this, AnonymousGossipReceivedFragment.this);
                mPopGossipReceived.show(mFilterView);
                mFilterArrow.setImageResource(R.drawable.arrow_filter_flat);
            }
        });

        mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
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
        // Indents dividers by 60dp converted to pixels plus the horizontal margin dimension.
        final DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(getActivity(), 60) + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(getActivity());
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);
        // The footer's load-more callback advances to the next page through requestMoreData.
        mAdapter = new AGossipReceivedAdapter(this, new BaseRvFooterAdapter.LoadMore() {
            @Override
            public void loadMoreEvent() {
                requestMoreData();
            }
        });
        mRV.setAdapter(mAdapter);
    }

    /**
     * Both spinners are started because processResult has not yet chosen which layout is visible;
     * posting defers the call until the views are attached.
     */
    private void loadData() {
        mSRLEmpty.post(new Runnable() {
            @Override public void run() {
                mSRLEmpty.setRefreshing(true);
            }
        });
        mSRL.post(new Runnable() {
            @Override public void run() {
                mSRL.setRefreshing(true);
            }
        });
        requestNewData();
    }

    /**
     * Resetting to page 1 makes the response replace the whole list rather than append to it.
     */
    private void requestNewData() {
        mUserGossipVo.setCurrentPageNO(1);
        receivedGossipTask(mUserGossipVo.getCurrentPageNO());
    }

    /**
     * The page number is advanced before the request. If it fails, receivedGossipTask steps it
     * back, so requesting page 3 and failing returns the counter to 2.
     */
    private void requestMoreData() {
        mUserGossipVo.setCurrentPageNO(mUserGossipVo.getCurrentPageNO() + 1);
        receivedGossipTask(mUserGossipVo.getCurrentPageNO());
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (intent.getAction().equals("com.alvenia.tea42.push.delete_gossip")) {
            requestNewData();
        }
    }

    /**
     * Events come from the adapter; only a UserGossipInfo opens the confirm dialog. Confirming
     * removes that question by its gid, and cancelling does nothing.
     */
    @Override
    public void event(Object event, int position) {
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

    @Override
    public void handleItemClick(Object changeItem) {
        // A GossipFilterVo from the popup replaces the current filter, refreshes the label and
        // restarts paging at 1; other objects are ignored.
        if (changeItem instanceof GossipFilterVo) {
            mFilterVo = (GossipFilterVo) changeItem;
            mFilterParams.setText(getFilterParams());
            mFilterArrow.setImageResource(R.drawable.arrow_filter_down);
            requestNewData();
        }
    }

    /**
     * Returns the default label when no condition is set. Otherwise it joins the active conditions
     * in a fixed order: new answers, the answered flag, then the selected user's name.
     */
    private String getFilterParams() {
        String result;
        if (mFilterVo.hasNewAnswer == false && mFilterVo.shortUserInfo == null && mFilterVo.answeredByMe == false) {
            result = "筛选条件";
        } else {
            final StringBuffer stringBuffer = new StringBuffer();
            if (mFilterVo.hasNewAnswer) {
                stringBuffer.append("有新回答").append("、");
            }
            if (mFilterVo.answeredByMe) {
                stringBuffer.append("我未回答").append("、");
            }
            if (mFilterVo.shortUserInfo != null) {
                stringBuffer.append(mFilterVo.shortUserInfo.getName()).append("、");
            }
            // The trailing separator is dropped. For example,
            // hasNewAnswer plus a user named "A" gives "有新回答、A".
            result = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned Intent is read under the ShortUserInfo class name, and the user is passed
        // to the open popup.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_USER) {
                if(mPopGossipReceived != null) {
                    ShortUserInfo userInfo = (ShortUserInfo)data.getSerializableExtra(ShortUserInfo.class.getName());
                    mPopGossipReceived.setSelectedUser(userInfo);
                }
            }
        }
    }

    private void hiddenGossipTask(final long gossipId) {
        // Registered in mRestTaskList. onPre shows progress and records the id, and gossipId is
        // also passed to exec, which makes it params[0].
        new RestTask(mRestTaskList) {

            private long sGid;
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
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
                // On success the item is removed locally and the view is re-rendered without
                // refetching; on failure the list is left unchanged.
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
     * Removes only the first entry with a matching gid, then stops. It does nothing when the VO or
     * its list is null.
     */
    private synchronized void deleteItemByGid(long gid) {
        if (mUserGossipVo != null && mUserGossipVo.getUserGossipInfoList() != null) {
            final List<UserGossipInfo> userGossipInfoArrayList = mUserGossipVo.getUserGossipInfoList();
            for (Iterator<UserGossipInfo> iterator = userGossipInfoArrayList.iterator(); iterator.hasNext(); ) {
                UserGossipInfo userGossipInfo = iterator.next();
                if (userGossipInfo.getGid() == gid) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Builds the request from currentPageNO and the filter. topicUId is added only when a user is
     * selected, and hasNewAnswer=1 only when that flag is set. gossipType is always 2, and
     * IAnswered is 1 or 2 depending on answeredByMe.
     */
    private void receivedGossipTask(final int currentPageNO) {
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                final RequestItemAppender requestItemAppender = new RequestItemAppender();
                requestItemAppender.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));
                if (mFilterVo.shortUserInfo != null) {
                    requestItemAppender.append("topicUId", RequestParamsHelper.getStringBody(mFilterVo.shortUserInfo.getUid()));
                }
                if (mFilterVo.hasNewAnswer) {
                    requestItemAppender.append("hasNewAnswer", RequestParamsHelper.getStringBody(1));
                }
                requestItemAppender.append("gossipType", RequestParamsHelper.getStringBody(TYPE_RECEIVED_GOSSIP));
                if (mFilterVo.answeredByMe) {
                    requestItemAppender.append("IAnswered", RequestParamsHelper.getStringBody(1));
                }else{
                    requestItemAppender.append("IAnswered", RequestParamsHelper.getStringBody(2));
                }
                BaseRequest request = new BaseRequest("/v1_13/ListGossipQA.uu", requestItemAppender, UserGossipVO.class);
                request.debug = true;
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Both spinners stop whatever the outcome, since either may have been started.
                mSRL.setRefreshing(false);
                mSRLEmpty.setRefreshing(false);
                if (resultJson.getStatus()) {
                    UserGossipVO userGossipVO = (UserGossipVO)resultJson.getContent();
                    // A page-1 response replaces mUserGossipVo along with its list. A later page
                    // copies the paging fields and appends its items, so 20 held items plus a
                    // 10-item page 2 gives 30. This needs the existing list to be non-null.
                    if (userGossipVO.getCurrentPageNO() == 1) {
                        mUserGossipVo = userGossipVO;
                    } else {
                        mUserGossipVo.setCurrentPageNO(userGossipVO.getCurrentPageNO());
                        mUserGossipVo.setDefaultDisplayNO(userGossipVO.getDefaultDisplayNO());
                        mUserGossipVo.setHasNextPage(userGossipVO.getHasNextPage());
                        mUserGossipVo.getUserGossipInfoList().addAll(userGossipVO.getUserGossipInfoList());
                    }
                    processResult();
                } else {
                    // Undoes the increment made by requestMoreData; a failed page-1 request leaves
                    // the counter at 1.
                    if (currentPageNO > 1) {
                        mUserGossipVo.setCurrentPageNO(currentPageNO - 1);
                    }
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * With no items, the empty layout is shown, and its message depends on whether any filter is
     * active. Otherwise the list is shown, and the adapter gets the whole VO plus hasNextPage to
     * decide on its load-more footer.
     */
    private void processResult() {
        if (EmptyUtil.isEmpty(mUserGossipVo.getUserGossipInfoList())) {
            mSRL.setVisibility(View.GONE);
            mSRLEmpty.setVisibility(View.VISIBLE);
            if (mFilterVo.hasNewAnswer == false && mFilterVo.shortUserInfo == null && mFilterVo.answeredByMe == false) {
                // With no filter active, the hint text depends on the stored role: role 1 gets one
                // message and every other role gets the other.
                if (LocalDataHelper.getRole() == 1) {
                    mEmptyTV.setText("你会收到打听你或你好友的问题\n回答问题帮助对方了解你");
                } else {
                    mEmptyTV.setText("你会收到打听身边好友的问题\n回答问题帮助对方了解他们");
                }
            } else {
                mEmptyTV.setText("没有符合条件的问题");
            }
        } else {
            mSRL.setVisibility(View.VISIBLE);
            mSRLEmpty.setVisibility(View.GONE);
            mAdapter.update(mUserGossipVo, mUserGossipVo.getHasNextPage());
        }
    }
}
