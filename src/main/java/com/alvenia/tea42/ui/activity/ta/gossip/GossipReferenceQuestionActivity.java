/*
 * Lists suggested questions of one category, page by page, for the user given in the intent, and
 * lets the viewer ask any of them. The intent supplies the user, the starting category and the
 * category list for the filter popup. For the "更多" category the page shows its empty text and
 * opens the category popup after 500 ms; any other category loads its first page at once. Choosing
 * a category restarts paging, each later page is merged into one SysGossipsVo, and the list footer
 * is shown only while the server reports more pages. A successful ask sends the reload action that
 * GossipIndexActivity listens for.
 */
package com.alvenia.tea42.ui.activity.ta.gossip;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_13.SysGossipsVo;
import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.gossip.GossipReferenceQuestionAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.ui.pop.gossip.PopGossipReferenceQuestion;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.more_footer.MoreFooter;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.user.InfoRequireCheckerHelper;

import java.util.ArrayList;

public class GossipReferenceQuestionActivity extends BaseActivity implements IClick {
    private User mUser;
    /**
     * The category currently on screen; responses made for any other category are dropped.
     */
    private String mCategory;

    public UUActionBar mActionBar;
    public LinearLayout mFilterView;
    public TextView mFilterParams;
    public ImageView mFilterArrow;
    public ListView mListView;

    public TextView mEmpty;
    public ImageView mMask;
    public MoreFooter mMoreFooter;

    /**
     * Null means no page has loaded for the current category; a non-null value with no next page
     * stops further requests.
     */
    private SysGossipsVo mSysGossipsVo;
    /**
     * The last page number the server returned, 0 before the first load; each request asks for
     * this plus one.
     */
    private int mCurrentPage;
    private GossipReferenceQuestionAdapter mAdapter;
    private ArrayList<StringVo> mCategoryList;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_gossip_reference_question);

        init();
    }

    private void init() {
        prepare();

        initView();

        loadData();
    }

    @SuppressWarnings("unchecked")
    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
        // initView and loadData call equals on this value, so the intent must supply a category.
        mCategory = getIntent().getStringExtra("gossip_category_type");
        mCategoryList = (ArrayList<StringVo>) getIntent().getSerializableExtra("gossip_category_list");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);

        mFilterView = (LinearLayout) findViewById(R.id.ll_filter);
        mFilterParams = (TextView) findViewById(R.id.tv_filer_params);
        mFilterArrow = (ImageView) findViewById(R.id.iv_filter_btn);
        mListView = (ListView) findViewById(R.id.lv_content);

        mEmpty = (TextView) findViewById(R.id.tv_empty);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("参考问题", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        // For "更多" the filter label keeps its layout text until a category is chosen.
        if (!mCategory.equals("更多")) {
            mFilterParams.setText(mCategory);
        }

        mFilterView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showCategoryListPop();
            }
        });

        mMoreFooter = new MoreFooter(this);
        mMoreFooter.setListener(new MoreFooter.LoadListener() {
            @Override public void load() {
                getDetailByTypeTask();
            }
        });


        // Older Android versions require addFooterView before setAdapter; adding the footer and
        // then removing it lets updateMoreFooter add and remove it later.
        mListView.addFooterView(mMoreFooter);

        mAdapter = new GossipReferenceQuestionAdapter(this);
        mListView.setAdapter(mAdapter);
        mListView.removeFooterView(mMoreFooter);
    }

    private void loadData() {
        // 对于“更多” 需要现弹出参考问题筛选pop
        if (mCategory.equals("更多")) {
            mEmpty.setVisibility(View.VISIBLE);
            // The popup is opened 500 ms later, and any exception from showing it is ignored,
            // leaving the empty text on screen.
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    try {
                        showCategoryListPop();
                    } catch (Exception e) {
                    }
                }
            }, 500);
        } else {
            showProgress(true);
            getDetailByTypeTask();
        }
    }

    private void showCategoryListPop() {
        // The activity is passed along with the category list and the current category, and
        // handleItemClick's String branch handles a chosen category.
        PopGossipReferenceQuestion popGossipReferenceQuestion = new PopGossipReferenceQuestion(
                this, this, mCategoryList, mCategory
        );
        popGossipReferenceQuestion.show(mFilterArrow);
        // The arrow image is switched while the popup is open; this method does not switch it
        // back.
        mFilterArrow.setImageResource(R.drawable.arrow_filter_flat);
    }

    /**
     * A GossipItemVo is a question to ask, and a String is a newly chosen category.
     */
    @Override public void handleItemClick(Object changeItem) {
        if (changeItem instanceof GossipItemVo) {
            if (InfoRequireCheckerHelper.avatar_credit_100(getSupportFragmentManager(), mUser.friendFlag)) {
                //添加别人的打听
                GossipItemVo gossipItemVo = (GossipItemVo) changeItem;
                askTask(gossipItemVo.getGid());
            }
        } else if (changeItem instanceof String) {
            mCategory = (String) changeItem;
            mFilterParams.setText(mCategory);

            // Resetting both fields makes the next request ask for page 1, gets past the
            // no-more-pages guard, and makes the result replace the old list instead of merging
            // into it.
            mCurrentPage = 0;
            mSysGossipsVo = null;

            showProgress(true);
            getDetailByTypeTask();
        }
    }

    /**
     * 接口
     */
    private void getDetailByTypeTask() {
        // Reaching the last page only shows a "没有更多" toast; a fresh category, where mSysGossipsVo
        // is null, always goes ahead.
        if (mSysGossipsVo != null && !mSysGossipsVo.getHasNextPage()) {
            Notifier.t("没有更多");
            return;
        }

        new RestTask(mRestTaskList) {
            private String sCategory;
            private int sPage;

            // The category passed to exec and the requested page are recorded now, so the response
            // can be checked against the state it was made for.
            @Override protected void onPre(Object[] params) {
                super.onPre(params);
                sCategory = params[0].toString();
                sPage = mCurrentPage + 1;
            }

            @Override protected ResultJson onDoingBackground(Object[] params) {
                RequestItemAppender requestItemAppender = new RequestItemAppender();
                requestItemAppender.append("topicUId", RequestParamsHelper.getStringBody(mUser.uid));
                requestItemAppender.append("gossipType", RequestParamsHelper.getStringBody(sCategory));
                requestItemAppender.append("currentPageNO", RequestParamsHelper.getStringBody(sPage));

                BaseRequest baseRequest = UserAPI.getGossipQuestionListByType(mUser.uid, sCategory, sPage);
                return baseRequest.post();
            }

            @Override protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Stale responses are dropped: if the category changed meanwhile, or a second
                // request for page 2 returns after the first already set mCurrentPage to 2, so
                // that 2 no longer equals 3, nothing is applied.
                if (!sCategory.equals(mCategory) || sPage != mCurrentPage + 1) {
                    return;
                }
                hideProgress();

                if (resultJson.getStatus()) {
                    SysGossipsVo sysGossipsVo = (SysGossipsVo) resultJson.getContent();
                    // The first page is taken as it is; later pages copy the page number and
                    // next-page flag and append their items to the existing list.
                    if (mSysGossipsVo == null) {
                        mSysGossipsVo = sysGossipsVo;
                    } else {
                        mSysGossipsVo.setCurrentPageNO(sysGossipsVo.getCurrentPageNO());
                        mSysGossipsVo.setHasNextPage(sysGossipsVo.getHasNextPage());
                        mSysGossipsVo.getGossipItemVoList().addAll(sysGossipsVo.getGossipItemVoList());
                    }

                    // The page number comes from the server response, not from sPage.
                    mCurrentPage = mSysGossipsVo.getCurrentPageNO();

                    updateMoreFooter();

                    mEmpty.setVisibility(View.GONE);
                    mAdapter.update(mSysGossipsVo);
                } else {
                    // A failed load ends the footer's loading state so the viewer can try again.
                    mMoreFooter.loadComplete();
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, mCategory);
    }

    /**
     * The footer is in the list only while more pages exist; the footer count checks keep it from
     * being added twice or removed when it is absent.
     */
    private void updateMoreFooter() {
        mMoreFooter.loadComplete();

        if (mSysGossipsVo != null && mSysGossipsVo.getHasNextPage()) {
            //有更多
            if (mListView.getFooterViewsCount() == 0) {
                mListView.addFooterView(mMoreFooter);
            }
        } else {
            if (mListView.getFooterViewsCount() > 0) {
                mListView.removeFooterView(mMoreFooter);
            }
        }
    }

    /**
     * The gid passed to exec is read back in onPre from params[0] by its string form.
     */
    private void askTask(long gid) {
        new RestTask(mRestTaskList) {
            private long sGid;

            @Override protected void onPre(Object[] params) {
                super.onPre(params);
                sGid = Long.parseLong(params[0].toString());
                showProgress(true);
            }

            @Override protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = UserAPI.gossipAlso(mUser.uid, gid);
                return baseRequest.post();
            }

            @Override protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                // The adapter is refreshed with the current pages, a success toast is shown, and
                // the index page is told to reload before the first-question tip appears.
                if (resultJson.getStatus()) {
                    mAdapter.update(mSysGossipsVo);
                    Notifier.t("打听成功");
                    LBDispatcher.instance().send("com.alvenia.tea42.action.gossip_index_reload", null);
                    DialogHelper.showGossipFirstQuestionTip(getSupportFragmentManager(), mUser, null);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, gid);
    }
}
