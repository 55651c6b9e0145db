/*
 * Shows the credit-score breakdown of the user passed in the intent, as one list of title rows and
 * score rows. onCreate reads that user, sets up the action bar and adapter, picks the adapter type
 * by whether the user is the signed-in one, then requests the score from the server. The reply is
 * kept in mScoreVo and flattened into the list by updateContent for one's own score, which is
 * driven by the score descriptions, or by updateContentTa for another user, which is driven by
 * earned items. A share click from the adapter fetches share data and opens the WeChat timeline
 * share.
 */
package com.alvenia.tea42.ui.activity.user;

import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreDescriptionVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreItem;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.credit.MyCreditAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.credit.ScoreTwoVo;
import com.alvenia.tea42.model.clientVo.me.single.credit.SingleCreditDetailTitleVo;
import com.alvenia.tea42.model.clientVo.me.single.credit.SingleCreditTitleVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.GuideHelper;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.ArrayList;
import java.util.List;

public class CreditScoreActivity extends BaseActivity implements IClick {
    private UUActionBar mActionBar;
    private ListView mListView;

    private MyCreditAdapter mMyCreditAdapter;
    private User mUser;
    /**
     * Null until the score request succeeds; both list builders and the lookups below read it, so
     * they must run only from the success branch of getUserScore.
     */
    private ScoreVo mScoreVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_list);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadDate();
    }

    private void prepare() {
        // The caller must put the User under its class name as the extra key, since every later
        // step reads mUser.uid or mUser.role.
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar,true);
        mActionBar.setTitle("诚信积分", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mMyCreditAdapter = new MyCreditAdapter(this);
        mListView.setAdapter(mMyCreditAdapter);
    }

    private void loadDate() {
        // Type 1 is the adapter mode for one's own score and type 2 for another user's; the same
        // uid test later picks updateContent or updateContentTa.
        if (LocalDataHelper.getUid() == mUser.uid) {
            mActionBar.setTitle("诚信积分", 0);
            mMyCreditAdapter.setType(1);
        } else {
            mMyCreditAdapter.setType(2);
        }

        requestScore();

        //显示指导动画
        mActionBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    GuideHelper.checkFirstInCreditScorer(mActionBar);
                } catch (Exception e) {
                }
            }
        }, 500);

    }

    //我的诚信积分详情
    private void updateContent() {
        List<ScoreDescriptionVo> scoreItemList = mScoreVo.getScoreDescriptionVoList();
        List<Object> richInfoList = new ArrayList<>();
        List<Object> friendApproveList = new ArrayList<>();

        // Walks the descriptions rather than the earned items, so every rule is listed even if
        // nothing was earned for it; getScoreItem then returns null and ScoreTwoVo gets a null
        // item. For role 2, types 13, 14, 5 and 7 are left out. Types up to 8 go to the
        // rich-profile section and higher types go to the friend-verification section, so type 8
        // lands in the first and type 9 in the second.
        for (ScoreDescriptionVo item : scoreItemList) {
            if (mUser.role == 2) {
                if (item.getType() == 13 || item.getType() == 14 ||
                        item.getType() == 5 || item.getType() == 7) {
                    continue;
                }
            }
            ScoreTwoVo scoreTwoVo = new ScoreTwoVo(getScoreItem(mScoreVo, item.getType()), item);
            if (item.getType() <= 8) {
                richInfoList.add(scoreTwoVo);
            } else {
                friendApproveList.add(scoreTwoVo);
            }
        }


        List<Object> dataList = new ArrayList<>();
        dataList.add(new SingleCreditTitleVo("当前诚信积分", mScoreVo.getTotalScore()));
        dataList.add(new SingleCreditDetailTitleVo("如何提高诚信"));

        dataList.add(new SingleCreditTitleVo("通过“丰富资料”提高诚信", 0));
        dataList.addAll(richInfoList);

        // Guests get no friend-verification heading and none of its rows; the collected list is
        // simply not added.
        if(!LocalDataHelper.isGuest()) {
            dataList.add(new SingleCreditTitleVo("通过“好友认证”提高诚信", 0));
            dataList.addAll(friendApproveList);
        }

        mMyCreditAdapter.update(dataList);
    }

    //他人的诚信积分详情
    private void updateContentTa() {
        List<ScoreItem> scoreItemList = mScoreVo.getScoreItemList();
        List<Object> richInfoList = new ArrayList<>();
        List<Object> friendApproveList = new ArrayList<>();

        // Walks the earned items, so only types with a score appear; the matching description may
        // be null if the server sent none for that type.
        for (ScoreItem item : scoreItemList) {
            ScoreTwoVo scoreTwoVo = new ScoreTwoVo(item, getScoreDesc(mScoreVo, item.getType()));

            if (item.getType() <= 8) {
                richInfoList.add(scoreTwoVo);
            } else {
                friendApproveList.add(scoreTwoVo);
            }
        }

        List<Object> dataList = new ArrayList<>();
        dataList.add(new SingleCreditTitleVo("当前累计积分", mScoreVo.getTotalScore()));
        dataList.add(new SingleCreditDetailTitleVo("诚信积分获取明细"));

        // The rich section total is the sum of scores for types up to 8, and the friend total on
        // the next heading is whatever remains of the overall total. Example: total 120 with items
        // of type 3 worth 30 and type 10 worth 90 gives 30 and 90, and any part of the total not
        // covered by items also counts toward the friend figure.
        dataList.add(new SingleCreditTitleVo("通过“丰富资料”累计诚信", getTotalScoreFirst(mScoreVo)));
        dataList.addAll(richInfoList);

        dataList.add(new SingleCreditTitleVo("通过“好友认证”累计诚信", mScoreVo.getTotalScore() - getTotalScoreFirst(mScoreVo)));
        dataList.addAll(friendApproveList);

        mMyCreditAdapter.update(dataList);
    }

    /**
     * Linear scan that returns the first item of the given type, or null when none matches.
     */
    private ScoreItem getScoreItem(ScoreVo scoreVo, int type) {
        for (ScoreItem item : scoreVo.getScoreItemList()) {
            if (type == item.getType()) {
                return item;
            }
        }
        return null;
    }

    private ScoreDescriptionVo getScoreDesc(ScoreVo scoreVo, int type) {
        for (ScoreDescriptionVo item : scoreVo.getScoreDescriptionVoList()) {
            if (type == item.getType()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Uses the same type-8 threshold as the section split, so this sum matches the rows shown
     * under the rich-profile heading.
     */
    private int getTotalScoreFirst(ScoreVo scoreVo) {
        int sum = 0;
        for (ScoreItem item : scoreVo.getScoreItemList()) {
            if (item.getType() <= 8) {
                sum += item.getScore();
            }
        }
        return sum;
    }

    @Override
    public void handleItemClick(Object changeItem) {
        // Any String argument starts the share, and so does any object whose toString is the share
        // label.
        if (changeItem instanceof String || changeItem.toString().equals("分享")) {
            share2Wx();
        }
    }

    /*********************************网络请求*********************************/
    private void requestScore() {
        getUserScore(mUser.uid);
    }

    /**
     * The task joins mRestTaskList with the other requests of this activity and shows progress
     * until the reply arrives. On success it stores the ScoreVo and builds the list for one's own
     * score or another user's score. For one's own score it also saves the total locally and
     * broadcasts a refresh action so that other listeners can update their score display.
     */
    private void getUserScore(final long uid) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.scoreDetail(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    mScoreVo = (ScoreVo) resultJson.getContent();
                    if (mUser.uid == LocalDataHelper.getUid()) {
                        updateContent();
                    } else {
                        updateContentTa();
                    }

                    if (mUser.uid == LocalDataHelper.getUid()) {
                        LocalDataHelper.setScore(mScoreVo.getTotalScore());
                        LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

    /**
     * Fetches the share payload from the server first, then opens WXEntryActivity in share mode
     * aimed at the WeChat timeline with that payload; a failed reply only shows the error.
     */
    private void share2Wx() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = WXAPI.share2WX();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    WXVo wxVo = (WXVo) resultJson.getContent();
                    IntentUtil.startWXActivity(CreditScoreActivity.this, WXEntryActivity.SHARE, SendMessageToWX.Req.WXSceneTimeline, wxVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
