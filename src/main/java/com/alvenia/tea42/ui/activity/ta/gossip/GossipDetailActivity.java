/*
 * Shows one gossip question about a user together with its answers, and lets the viewer ask,
 * answer, share or delete it. The User and GossipItemVo come from the Intent. initView builds the
 * header, the action bar and a bottom area chosen by whether the user is the viewer (uid equals
 * LocalDataHelper.getUid()), a friend (friendFlag) or neither. loadData then fetches the answers.
 * Each server call is a RestTask registered in mRestTaskList and run on App.instance.restExecutor:
 * onPre shows progress, and onPostExecute hides it and either uses the content or shows the error.
 * mGossipReceiptInfoList is shared by the fetch, the answer task, updateContent and hasAnswered.
 */
package com.alvenia.tea42.ui.activity.ta.gossip;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_13.GossipReceiptInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.gossip.GossipDetailAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.common.PopSelector;
import com.alvenia.tea42.ui.pop.gossip.PopInput;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.ta.single.gossip.GossipDetailFooterMe;
import com.alvenia.tea42.ui.widget.ta.single.gossip.GossipDetailFooterOther;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.menu.MoreMenuGenerator;
import com.alvenia.tea42.util.user.InfoRequireCheckerHelper;
import com.alvenia.tea42.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;

public class GossipDetailActivity extends BaseActivity implements IClick {
    /**
     * Item keys that handleItemClick compares against. Both lead to the same ANSWER_SELF input
     * once the avatar_credit_100 check passes.
     */
    public static final String ANSWER_ME = "answer_me";
    public static final String EDIT_ME = "edit_me";

    public UUActionBar mActionBar;

    public User mUser;
    public GossipItemVo mGossipItemVo;
    /**
     * Null until requestReceiptTask succeeds. After that it is replaced as a whole by the fetch
     * result or by answerTask's result, never edited in place.
     */
    public ArrayList<GossipReceiptInfo> mGossipReceiptInfoList;

    public GossipDetailAdapter mGossipDetailAdapter;

    public ListView mListView;
    public ImageView mMask;

    public TextView mQuestion;
    public TextView mAnswerNum;

    public TextView mEmpty;

    /**
     * Created once. It is kept in the list only when the question is about the viewer.
     */
    public GossipDetailFooterMe mDetailFooterMe;

    public LinearLayout mBottomContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_gossip_detail);
        init();
    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
        mGossipItemVo = (GossipItemVo) getIntent().getSerializableExtra(GossipItemVo.class.getName());
    }

    private void initView() {
        mMask = (ImageView) findViewById(R.id.iv_mask);
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mQuestion = (TextView) findViewById(R.id.tv_question);
        mAnswerNum = (TextView) findViewById(R.id.tv_answer_num);
        mListView = (ListView) findViewById(R.id.lv_content);
        mEmpty = (TextView) findViewById(R.id.tv_empty);
        mBottomContainer = (LinearLayout) findViewById(R.id.ll_bottom);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        // 关于Ta，或关于我的问题
        if (mUser.uid == LocalDataHelper.getUid()) {
            mActionBar.setTitle("关于我的问题", 0);
        } else {
            mActionBar.setTitle("关于" + mUser.name + "的问题", 0);
        }
        mActionBar.setLeftListener(new FinishListener(GossipDetailActivity.this));

        // 配置右边
        if (mUser.uid == LocalDataHelper.getUid()) {
            // Only the owner gets the more menu. Delete calls removeAndAddBlackGossip with
            // addblack 0, and delete-plus-blacklist calls it with 1.
            mActionBar.setRight(mActionBar.getMoreSingle());
            mActionBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopSelector popSelector = new PopSelector(GossipDetailActivity.this, MoreMenuGenerator.generateRemoveGossipList(), new UIEventInterface() {
                        @Override
                        public void event(Object event, int position) {
                            // The cast expects every menu item to be a SelectorVo; item types
                            // other than the two handled cases do nothing.
                            switch (((SelectorVo) event).type) {
                                case SelectorVo.TYPE_DELETE:
                                    removeAndAddBlackGossip(mGossipItemVo.getGid(), 0);
                                    break;
                                case SelectorVo.TYPE_DELETE_AND_ADD_BLACK:
                                    removeAndAddBlackGossip(mGossipItemVo.getGid(), 1);
                                    break;
                            }
                        }
                    }, mMask);
                    popSelector.show(mActionBar);
                }
            });
        }

        // 配置头
        mQuestion.setText(mGossipItemVo.getTopic());
        // The count comes from the vo passed in at launch. answerTask later rewrites it from the
        // returned list's size.
        mAnswerNum.setText(mGossipItemVo.getReceiptCount() + "回答");

        // 配置listView
        mDetailFooterMe = new GossipDetailFooterMe(GossipDetailActivity.this);
        mListView.addFooterView(mDetailFooterMe);
        mGossipDetailAdapter = new GossipDetailAdapter(this, mUser);
        mListView.setAdapter(mGossipDetailAdapter);
        mListView.removeFooterView(mDetailFooterMe);

        // The list stays hidden until updateContent chooses showDetail, so the footers added below
        // are hidden along with it whenever showEmpty is chosen.
        mListView.setVisibility(View.GONE);

        // 配置底部
        // 关于我
        if (mUser.uid == LocalDataHelper.getUid()) {
            mListView.addFooterView(mDetailFooterMe);
        }
        // 认识的人
        else if (mUser.friendFlag) {
            // A friend gets a fixed bottom button that opens REPLY input. The container is then
            // made visible and slid up from the bottom.
            mBottomContainer.addView(BtnBuilder.createBlackBgBtn(GossipDetailActivity.this, "匿名回答", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInputPop(REPLY);
                }
            }));
            mBottomContainer.setVisibility(View.VISIBLE);
            final Animation translate = AnimationUtils.loadAnimation(GossipDetailActivity.this, R.anim.slide_up_from_bottom);
            mBottomContainer.startAnimation(translate);
        }
        // 不认识的人
        else {
            // Anyone who is neither the owner nor a friend gets a footer whose click opens ASK
            // input instead.
            mListView.addFooterView(new GossipDetailFooterOther(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInputPop(ASK);
                }
            }));
        }
    }

    private void loadData() {
        requestReceiptTask();
    }

    /**
     * Input pop modes. 2 is PopInput.ASK_START_GOSSIP and 3 is PopInput.ANSWER_SELF: submit
     * sends 1 and 2 to askTask, and 3 and 4 to answerTask.
     */
    private static final int ASK = 1;
    private static final int REPLY = 4;

    /**
     * Picks the list or an empty message from the answers and the viewer's relation to the user. A
     * null list counts as no answers, which is why hasAnswered is reached only when the list is
     * non-empty. Example: a friend sees 3 answers, none of them with the viewer's uid, so
     * hasAnswered is false and the answer-first message is shown. An owner with 0 answers still
     * gets showDetail, which keeps the own footer visible.
     */
    private void updateContent() {
        // 有回答
        if (mGossipReceiptInfoList != null && mGossipReceiptInfoList.size() > 0) {
            // 关于我的 显示所有的回答
            if (mUser.uid == LocalDataHelper.getUid()) {
                showDetail();
            }
            // 认识但|已回答 能看到所有的回答
            else if (mUser.friendFlag && hasAnswered()) {
                showDetail();
            }
            // 认识但|未回答 让其回答
            else if (mUser.friendFlag && !hasAnswered()) {
                showEmpty("回答后才能看到其他人的答案");
            }
            // 不认识 能看到所有的回答
            else {
                showDetail();
            }
        }
        // 没有回答
        else {
            // 关于我的
            if (mUser.uid == LocalDataHelper.getUid()) {
                showDetail();
            }
            // 认识但|未回答 还没有人回答，你是第一个呦
            else if (mUser.friendFlag) {
                showEmpty("还没有人回答，你是第一个呦");
            }
            // 不认识 并未回答 还没有人回答
            else {
                showEmpty("还没有人回答");
            }
        }

    }

    /**
     * A linear scan that returns true as soon as any answer's receipt uid equals the local uid.
     */
    private boolean hasAnswered() {
        for (GossipReceiptInfo gossipReceiptInfo : mGossipReceiptInfoList) {
            if (gossipReceiptInfo.getReceiptUId() == LocalDataHelper.getUid()) {
                return true;
            }
        }
        return false;
    }

    private void showEmpty(String empty) {
        mEmpty.setText(empty);
        mListView.setVisibility(View.GONE);
        mEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike showEmpty, this also pushes the current list to the adapter. On the owner's branch
     * with no answers, the list it hands over is null or empty.
     */
    private void showDetail() {
        mListView.setVisibility(View.VISIBLE);
        mEmpty.setVisibility(View.GONE);
        mGossipDetailAdapter.update(mGossipReceiptInfoList);
    }

    private void showInputPop(final int type) {
        // When the target user's role is 2, no input opens and a notice dialog is shown instead.
        // ASK and ASK_START_GOSSIP get the asking tip; every other type gets the answering tip.
        if (mUser.role == 2) {
            String tip;
            if (type != ASK && type != PopInput.ASK_START_GOSSIP) {
                tip = "“" + mUser.name + "”已转换为媒人身份\n无法回答打听";
            } else {
                tip = "“" + mUser.name + "”已转换为媒人身份\n无法向媒人发起打听";
            }

            // The confirm and cancel callbacks are empty, so nothing further happens after the
            // dialog is answered.
            DialogFragment dialogFragment = SimpleDialog.newInstance("提示", tip, "知道了", null, new IDialogInterface() {
                @Override
                public void confirm() {

                }

                @Override
                public void cancel() {

                }
            });

            ShowDialogHelper.showAnyway(dialogFragment, getSupportFragmentManager());
            return;
        }

        // type is captured so that submit can route by it. A null result is ignored. For example,
        // REPLY (4) goes to answerTask and ASK (1) goes to askTask.
        PopInput popInput = new PopInput(GossipDetailActivity.this, type, new PopInput.PopInputListener() {
            @Override
            public void submit(String result) {
                if (result != null) {
                    // 1 对其提问 2 向我提问 3 更新回答 4 匿名回答
                    switch (type) {
                        case ASK:
                        case PopInput.ASK_START_GOSSIP:
                            askTask(result);
                            break;
                        case PopInput.ANSWER_SELF:
                        case REPLY:
                            answerTask(result);
                            break;
                    }
                }
            }
        });
        popInput.show(mActionBar);
    }

    @Override
    public void handleItemClick(Object changeItem) {
        if (changeItem instanceof String) {
            if (changeItem.toString().equals(ANSWER_ME)) {
                if (!InfoRequireCheckerHelper.avatar_credit_100(getSupportFragmentManager(), mUser.friendFlag)) {
                    return;
                }
                showInputPop(PopInput.ANSWER_SELF);
            } else if (changeItem.toString().equals(EDIT_ME)) {
                if (!InfoRequireCheckerHelper.avatar_credit_100(getSupportFragmentManager(), mUser.friendFlag)) {
                    return;
                }
                showInputPop(PopInput.ANSWER_SELF);
            } else if (changeItem.toString().equals("wx_friend_circle")) {
                share2Wx("wx_friend_circle", mGossipItemVo.getGid());
            } else if (changeItem.toString().equals("wx_friend")) {
                share2Wx("wx_friend", mGossipItemVo.getGid());
            }
        }
    }

    private void requestReceiptTask() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {

                BaseRequest baseRequest = UserAPI.getGossipDetail(mGossipItemVo.getGid());
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // On success the content is cast to the answer list and updateContent decides what
                // to show; on failure the list keeps its previous value.
                if (resultJson.getStatus()) {
                    mGossipReceiptInfoList = (ArrayList<GossipReceiptInfo>) resultJson.getContent();
                    updateContent();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, mGossipItemVo.getGid());
    }

    /**
     * Posts a new question about mUser. On success it sends the gossip index reload action and
     * shows the first-question tip, but it does not refresh this screen's own answer list.
     */
    private void askTask(final String topic) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {

                BaseRequest baseRequest = UserAPI.createNewGossip(mUser.uid, topic);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    LBDispatcher.instance().send("com.alvenia.tea42.action.gossip_index_reload", null);
                    DialogHelper.showGossipFirstQuestionTip(getSupportFragmentManager(), mUser, null);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, mUser.uid, topic);
    }

    /**
     * Posts an answer to this gossip; the server's content is taken to be the full updated answer
     * list.
     */
    private void answerTask(final String answer) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {

                BaseRequest baseRequest = UserAPI.answerGossip(mGossipItemVo.getGid(), answer);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // showDetail is called directly instead of updateContent, so after a friend
                    // answers, the answer-first gate no longer applies. Example: with 2 answers
                    // before and a returned list of 3, the count text becomes 3 followed by the
                    // answer label.
                    mGossipReceiptInfoList = (ArrayList<GossipReceiptInfo>) resultJson.getContent();
                    mAnswerNum.setText(mGossipReceiptInfoList.size() + "回答");
                    showDetail();
                    LBDispatcher.instance().send("com.alvenia.tea42.action.gossip_index_reload", null);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, mGossipItemVo.getGid(), answer);
    }

    /**
     * type travels as the first exec parameter and is read into shareType in onPre, while gid is
     * captured directly for the request.
     */
    private void share2Wx(final String type, final long gid) {
        new RestTask(mRestTaskList) {
            private String shareType;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                shareType = params[0].toString();
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {

                BaseRequest baseRequest = WXAPI.shareGossip2WX(gid);
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    WXVo wxVo = (WXVo) resultJson.getContent();
                    // The friend-circle key shares to the timeline scene, the friend key uses
                    // scene 0, and any other key starts nothing.
                    if (shareType.equals("wx_friend_circle")) {
                        IntentUtil.startWXActivity(GossipDetailActivity.this, WXEntryActivity.SHARE, SendMessageToWX.Req.WXSceneTimeline, wxVo);
                    } else if (shareType.equals("wx_friend")) {
                        IntentUtil.startWXActivity(GossipDetailActivity.this, WXEntryActivity.SHARE, 0, wxVo);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, type, gid);
    }

    /**
     * addblack is 0 or 1, as chosen from the owner's menu. exec receives no parameters because
     * both values are captured by the task.
     */
    private void removeAndAddBlackGossip(final long gossipId, final int addblack) {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = UserAPI.removeAndAddBlackGossip(gossipId, addblack);
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // On success the delete action is broadcast first and then the activity
                    // closes, since the gossip it shows no longer exists.
                    LBDispatcher.instance().send("com.alvenia.tea42.push.delete_gossip", null);
                    finish();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
