/*
 * Shows the gossip questions of the user passed in the intent and lets the viewer start a new one
 * or add another user's question as their own. Setup reads the user, registers two broadcast
 * actions, builds the action bar, list and optional bottom button, then loads data. Every network
 * result is written into one shared GossipIndexVo, and that whole object is handed to the adapter,
 * so the question list and the category list can arrive in any order without one replacing the
 * other. Successful writes, and either registered broadcast, run loadData again.
 */
package com.alvenia.tea42.ui.activity.ta.gossip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.gossip.GossipIndexAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.gossip.GossipIndexVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.ui.pop.gossip.PopInput;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.user.InfoRequireCheckerHelper;

import java.util.ArrayList;

public class GossipIndexActivity extends BaseActivity implements IClick {
    /**
     * Read from the intent extra keyed by the User class name; initView reads its uid and name
     * straight away, so the activity needs that extra.
     */
    private User mUser;
    /**
     * Holds both the question list and the category list for the adapter; each task replaces only
     * its own field.
     */
    private GossipIndexVo mGossipIndexVo;

    private UUActionBar mActionBar;
    private ListView mListView;
    private GossipIndexAdapter mAdapter;

    private LinearLayout mBottomContainer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_gossip_index);

        init();
    }

    /**
     * The order is required: prepare sets mUser before initView reads it, and initView creates
     * mAdapter before any task from loadData calls mAdapter.update.
     */
    private void init() {
        prepare();

        initView();

        loadData();
    }

    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
        mGossipIndexVo = new GossipIndexVo();

        // Both actions end up in handleBroadcast, which reloads the page.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.gossip_index_reload");
        LBDispatcher.instance().register(this, "com.alvenia.tea42.push.delete_gossip");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mBottomContainer = (LinearLayout) findViewById(R.id.ll_bottom);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

        // The viewer's own page gets the "我的打听" title; any other user's page puts that user's name
        // in front of "的打听".
        if (mUser.uid == LocalDataHelper.getUid()) {
            mActionBar.setTitle("我的打听", 0);
        } else {
            mActionBar.setTitle(mUser.name + "的打听", 0);
        }
        mActionBar.setLeftListener(new FinishListener(this));

        mAdapter = new GossipIndexAdapter(this, mUser);
        mListView.setAdapter(mAdapter);

        //底部按钮
        if (mUser.uid == LocalDataHelper.getUid() || mUser.friendFlag) {
            // The viewer's own page and a friend's page get no start button, and the bottom
            // container is left as the layout defines it.
            return;
        }

        mBottomContainer.addView(BtnBuilder.createBlackBgBtn(this, "发起打听", new View.OnClickListener() {
            @Override public void onClick(View v) {
                //如果有100头像
                if (InfoRequireCheckerHelper.avatar_credit_100(getSupportFragmentManager(), mUser.friendFlag)) {
                    PopInput popInput = new PopInput(GossipIndexActivity.this, PopInput.ASK_START_GOSSIP, new PopInput.PopInputListener() {
                        @Override public void submit(String result) {
                            // A null result is treated as no submission, so no request is sent.
                            if (result != null) {
                                askTask(result);
                            }
                        }
                    });
                    popInput.show(mActionBar);
                }
            }
        }));

        // The container is made visible and slides up only on the path where the button was added.
        mBottomContainer.setVisibility(View.VISIBLE);
        mBottomContainer.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom));
    }

    /**
     * Runs from init, from either broadcast, and after a new gossip is created, so each reload
     * fetches the question list again and, for a non-friend, the categories too.
     */
    private void loadData() {
        requestGossip();
        //添加别人的打听整个页面由两部分组成，因此需要种类
        if (!mUser.friendFlag) {
            getCategoryListTask();
        }
    }

    /**
     * The clicked object is cast to GossipItemVo, so only list items may be passed here; the copy
     * request runs only if the avatar check passes.
     */
    @Override public void handleItemClick(Object changeItem) {
        if (InfoRequireCheckerHelper.avatar_credit_100(getSupportFragmentManager(), mUser.friendFlag)) {
            //添加别人的打听
            copyOtherGossip(mUser.uid, ((GossipItemVo) changeItem).getGid());
        }
    }

    /**
     * Both registered actions trigger the same full reload.
     */
    @Override public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (intent.getAction().equals("com.alvenia.tea42.action.gossip_index_reload")) {
            loadData();
        } else if (intent.getAction().equals("com.alvenia.tea42.push.delete_gossip")) {
            loadData();
        }
    }

    /**
     * 接口
     */
    private void requestGossip() {
        // Shows progress before the request and hides it when the response comes back; on success
        // the question list is replaced as a whole, not appended.
        new RestTask(mRestTaskList) {
            @Override protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = UserAPI.getGossipList(mUser.uid);
                return baseRequest.post();
            }

            @Override protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                if (resultJson.getStatus()) {
                    @SuppressWarnings("unchecked")
                    ArrayList<GossipItemVo> gossipItemVoList = (ArrayList<GossipItemVo>) resultJson.getContent();
                    mGossipIndexVo.gossipItemVoList = gossipItemVoList;
                    mAdapter.update(mGossipIndexVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * uid and gid are also passed to exec, so onPre can take gid from params[1] as a boxed Long
     * for matching once the response arrives.
     */
    private void copyOtherGossip(long uid, long gid) {
        new RestTask(mRestTaskList) {
            private long sGid;

            @Override protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                // The cast works because gid was autoboxed to Long when it was passed to exec.
                sGid = (Long) params[1];
            }

            @Override protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = UserAPI.gossipAlso(uid, gid);
                return baseRequest.post();
            }

            @Override protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                if (resultJson.getStatus()) {
                    // Every item with the copied gid gets its ask flag set, so the adapter can
                    // show it as already asked without reloading the list.
                    for (GossipItemVo gossipItemVo : mGossipIndexVo.gossipItemVoList) {
                        if (gossipItemVo.getGid() == sGid) {
                            gossipItemVo.setAskFlag(true);
                        }
                    }

                    mAdapter.update(mGossipIndexVo);
                    // After a successful copy the adapter is refreshed and the first-question tip
                    // dialog is shown.
                    DialogHelper.showGossipFirstQuestionTip(getSupportFragmentManager(), mUser, null);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid, gid);
    }

    /**
     * 获取打听种类
     */
    private void getCategoryListTask() {
        // The request takes no user id, so the same category list is fetched whichever profile is
        // open.
        new RestTask(mRestTaskList) {
            @Override protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = UserAPI.getGossipTypeList();
                return baseRequest.post();
            }

            @Override protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                if (resultJson.getStatus()) {
                    @SuppressWarnings("unchecked")
                    ArrayList<StringVo> categoryList = (ArrayList<StringVo>) resultJson.getContent();

                    // Only a list of at least 5 categories, the number the category rows show, is
                    // stored. A null or shorter list leaves categoryList as it was, so the category
                    // part keeps its previous content.
                    if (categoryList != null && categoryList.size() >= 5) {
                        mGossipIndexVo.categoryList = categoryList;
                        mAdapter.update(mGossipIndexVo);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * The topic comes from the PopInput submission; on success the whole page is reloaded so the
     * new question appears, then the first-question tip is shown.
     */
    private void askTask(String topic) {
        new RestTask(mRestTaskList) {
            @Override protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = UserAPI.createNewGossip(mUser.uid, topic);
                return baseRequest.post();
            }

            @Override protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                if (resultJson.getStatus()) {
                    loadData();
                    DialogHelper.showGossipFirstQuestionTip(getSupportFragmentManager(), mUser, null);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, mUser.uid, topic);
    }
}
