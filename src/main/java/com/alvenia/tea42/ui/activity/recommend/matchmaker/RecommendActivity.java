/*
 * Lets the user pick friends from the locally stored list for role 2 and send them a
 * recommendation of the user named by the "uid" intent extra, with editable text. prepare reads
 * the uid and the list, initView builds the adapter, the letter index bar and the select-all
 * button, and loadData fills the adapter and prefills the text from the server. Selection state
 * lives in the check flags of the FriendSortModel objects, which select-all, the counter and the
 * submit all read. The right action button shows the selected count and submits, and onDestroy
 * clears every flag.
 */
package com.alvenia.tea42.ui.activity.recommend.matchmaker;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.RecommendAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseActivity implements com.alvenia.tea42.interfaces.IClick {

    private UUActionBar mActionBar;

    EditText mContent;
    ListView mListView;
    private TextView mAll;
    private IndexBar mSideBar;
    private TextView mIndex;
    com.alvenia.tea42.adapter.recommend.RecommendAdapter mRecommendAdapter;

    private List<FriendSortModel> mMatchmakerList;
    /**
     * Defaults to -1 without the extra; it is used both to fetch the prefilled text and as the
     * subject of the recommendation.
     */
    private long mUid;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_recommend);
        init();
    }

    public void init () {
        // 准备数据
        prepare();

        // 初始化
        initView();

        // 加载数据
        loadData();
    }

    private void prepare () {
        mUid = getIntent().getLongExtra("uid", -1L);

        // 数据
        mMatchmakerList = LocalDataHelper.getFriendListByRole(2);
    }

    private void initView () {
        // 容器
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mContent = (EditText) findViewById(R.id.et_content);
        mAll = (TextView) findViewById(R.id.tv_all);
        mListView = (ListView) findViewById(R.id.lv_content);
        mSideBar = (IndexBar) findViewById(R.id.sb);
        mIndex = (TextView) findViewById(R.id.tv_index);

        // 标题
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

        mActionBar.setTitle("推荐", 0);
        // 导航
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        // 确定
        updateSubmit(0);

        // 红娘列表
        mRecommendAdapter = new com.alvenia.tea42.adapter.recommend.RecommendAdapter(this);
        mListView.setAdapter(mRecommendAdapter);

        mSideBar.setTextView(mIndex);
        mSideBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged (String s) {
                // Maps the touched letter to the first row of that section through the adapter; -1
                // means there is no such section, so the list does not move.
                int index = mRecommendAdapter.getPositionForSection(s.charAt(0));
                if (index != -1) {
                    mListView.setSelection(index);
                }
            }
        });

        // 全选
        mAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick (View v) {
                selectAll();
            }
        });
    }

    private void loadData () {
        // 红娘列表
        mRecommendAdapter.update(mMatchmakerList);

        // 获取推荐语
        getImpressionTask(mUid);
    }

    /**
     * Rebuilds the right action view and sets its listener again on each call; for example with 3
     * friends checked the label reads 确定(3).
     */
    private void updateSubmit (int count) {
        // 确定
        mActionBar.setRight(mActionBar.getTextView("确定(" + count + ")"));
        mActionBar.setRightListener(new View.OnClickListener() {

            @Override
            public void onClick (View v) {
                recommendBusiness();
            }
        });
    }

    /**
     * Counts checked models in one full pass; it runs after each item click and each select-all to
     * refresh the label.
     */
    private int getSelectedNum () {
        int resNum = 0;
        for (FriendSortModel model : mMatchmakerList) {
            if (model.isCheck()) {
                resNum++;
            }
        }
        return resNum;
    }

    /**
     * 提交推荐内容
     */
    final void recommendBusiness () {
        List<Long> toUids = new ArrayList<>();

        // Collects the uids of the checked friends in list order.
        for (FriendSortModel model : mMatchmakerList) {
            if (model.isCheck()) {
                toUids.add(model.getFriendInfo().getUid());
            }
        }

        String comment = mContent.getText().toString().trim();

        // The text was trimmed above, so text made only of spaces counts as empty and blocks the
        // submit.
        if (comment == null || comment.equals("")) {
            Notifier.t("请填写推荐语");
            return;
        }

        // With no friend checked nothing is sent and no message is shown.
        if (toUids.size() > 0) {
            // 推荐
            recommendTask(mUid, comment, toUids);
        }
    }

    /**
     * 全选
     */
    final void selectAll () {
        // Works as a toggle: if every model is already checked all are unchecked, otherwise all
        // become checked, so 2 of 5 checked becomes 5 of 5. An empty list counts as all selected.
        if (isSelectedAll()) {
            for (FriendSortModel model : mMatchmakerList) {
                model.setCheck(false);
            }
        }
        else {
            for (FriendSortModel model : mMatchmakerList) {
                model.setCheck(true);
            }
        }

        // The same list is handed back to the adapter so the rows redraw, then the count label is
        // rebuilt.
        mRecommendAdapter.update(mMatchmakerList);
        updateSubmit(getSelectedNum());
    }

    /**
     * 是否全选
     */
    private boolean isSelectedAll () {
        boolean resIsSelectedAll = true;
        for (FriendSortModel model : mMatchmakerList) {
            if (!model.isCheck()) {
                resIsSelectedAll = false;
                break;
            }
        }
        return resIsSelectedAll;
    }

    @Override
    public void handleItemClick (Object item) {
        // The adapter gets this activity as its IClick; this handler does not change any flag
        // itself, it only recounts them for the label.
        updateSubmit(getSelectedNum());
    }

    @Override
    public void onDestroy () {
        super.onDestroy();

        // Resets every check flag on destroy so the selections are not left on the model objects
        // after this screen closes.
        for (FriendSortModel model : mMatchmakerList) {
            model.setCheck(false);
        }
    }

    /**
     * 获取该红娘对某个用户的印象
     * 
     * @param uid
     */
    public void getImpressionTask (final long uid) {
        // Progress is shown in onPre and hidden in onPostExecute whatever the result status is.
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre (Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected com.alvenia.domain.http.ResultJson onDoingBackground (Object[] params) {
                return FriendAPI.getImpression4Friend(uid).post();
            }

            @Override
            protected void onPostExecute (ResultJson result) {
                super.onPostExecute(result);
                hideProgress();

                if (result.getStatus()) {
                    String comment = (String) result.getContent();
                    // A null content leaves the field as it was, while a non-null string replaces
                    // anything already typed.
                    if (comment != null) {
                        mContent.setText(comment);
                    }
                }
                else {
                    ErrorUtil.showError(result);
                }
            };
        }.exec(App.instance.restExecutor, uid);
    }

    /**
     * 推荐
     */
    public void recommendTask (final long uid, final String comment, final List<Long> toUidList) {
        // On success the screen closes; on failure it stays open with the selections and the text
        // still in place.
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre (Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected com.alvenia.domain.http.ResultJson onDoingBackground (Object[] params) {
                return RecommendAPI.recommend(uid, comment, toUidList).post();
            }

            @Override
            protected void onPostExecute (ResultJson result) {
                super.onPostExecute(result);
                hideProgress();

                if (result.getStatus()) {
                    Notifier.t("推荐成功");
                    finish();
                }
                else {
                    ErrorUtil.showError(result);
                }
            };
        }.exec(App.instance.restExecutor, uid, comment, toUidList);
    }
}
