/*
 * Displays a detail page for the entry passed in as a SuperMMShortInfo extra, then fetches its
 * SuperMMDetailInfo from the server through a background RestTask keyed by the entry's uid. The
 * fetched detail is held in mSuperMMDetailInfo, which updateHeader, updateBottom and the
 * MMPAdapter all read, so those calls only make sense after a successful fetch. Scrolling the list
 * moves the overlaid header upward until it pins, fades the score and avatar areas, and swaps the
 * header name for the action-bar name. An mmp_refresh broadcast triggers a fresh fetch, and the
 * result from MMPApplyServiceActivity replaces the detail and rebuilds the bottom buttons.
 */
package com.alvenia.tea42.ui.activity.discover.broker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMDetailInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.mmp.MMPAdapter;
import com.alvenia.tea42.api.MMPAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class MMPActivity extends BaseActivity implements AbsListView.OnScrollListener {
    private ListView mListView;
    private LinearLayout mHeader;
    private RelativeLayout mScoreLayout;
    private RelativeLayout mAvatarLayout;
    private TextView mNameActionBar;
    private ImageView mBack;
    private ImageView mBgView;
    private ImageView mAvatar;
    private TextView mName;
    private TextView mSubContent_1;
    private TextView mSubContent_2;
    private TextView mSubContent_3;

    private TextView mTab1;
    private TextView mTab2;

    private LinearLayout mBottom;

    private MMPAdapter mMMPAdapter;

    private SuperMMShortInfo mSuperMMShortInfo;
    private SuperMMDetailInfo mSuperMMDetailInfo;

    /**
     * Set in onWindowFocusChanged and zero until then; invalidateHeader uses it as the header
     * height that stays on screen, and invalidateAlpha guards against it being zero.
     */
    private int mMinHeaderHeight;
    /**
     * Holds 0 or 1, so a reload from the server refills the list for the tab the user is already
     * on instead of jumping back to the first.
     */
    private int mCurrentTab = 0;
    /**
     * onActivityResult matches this value to recognise results coming back from
     * MMPApplyServiceActivity.
     */
    private int REQUEST_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mmp);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadDate();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Measured here because mBack has no laid-out position during onCreate; it is recomputed
        // on every focus change and is the back button's bottom edge plus a 10dp margin.
        mMinHeaderHeight = mBack.getBottom() + ScreenUtil.dip2px(this, 10);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Registers this activity with LBDispatcher for the mmp_refresh action that handleBroadcast
     * reacts to. The SuperMMShortInfo extra must be present, because getExMatchmakerDetail reads
     * its uid without a null check.
     */
    private void prepare() {
        // 全局注册
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.mmp_refresh");
        // 拿到上层带过来的参数
        mSuperMMShortInfo = (SuperMMShortInfo) getIntent().getSerializableExtra(SuperMMShortInfo.class.getName());
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.lv_content);
        mHeader = (LinearLayout) findViewById(R.id.header);

        // header
        mNameActionBar = (TextView) findViewById(R.id.tv_name_actionbar);
        mBack = (ImageView) findViewById(R.id.iv_back);
        mBgView = (ImageView) findViewById(R.id.iv_bg);
        mAvatarLayout = (RelativeLayout) findViewById(R.id.rl_avatar);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mScoreLayout = (RelativeLayout) findViewById(R.id.rl_score);
        mSubContent_1 = (TextView) findViewById(R.id.tv_sub_content_1);
        mSubContent_2 = (TextView) findViewById(R.id.tv_sub_content_2);
        mSubContent_3 = (TextView) findViewById(R.id.tv_sub_content_3);
        mTab1 = (TextView) findViewById(R.id.tv_tab_1);
        mTab2 = (TextView) findViewById(R.id.tv_tab_2);

        mBottom = (LinearLayout) findViewById(R.id.ll_bottom);

        // A blank 250dp header view reserves space under the overlaid header, so the first real
        // rows start below it; getScrollY counts it as position 0.
        ImageView iv = new ImageView(this);
        iv.setMinimumHeight(ScreenUtil.dip2px(this, (float) 250));
        mListView.addHeaderView(iv);

        mMMPAdapter = new MMPAdapter();
        mListView.setAdapter(mMMPAdapter);

        setListener();

        // Runs before any data has loaded, so the adapter receives a null detail here; the real
        // content arrives in getMMPDetailTask.
        updateTab(0);

    }

    private void loadDate() {
        showProgress(true);
        // 获取当前中人接口
        // 完成后 updateHeader
        // updateBottom
        getExMatchmakerDetail();
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (intent.getAction().equals("com.alvenia.tea42.action.mmp_refresh")) {
            // 刷新前任接口
            getExMatchmakerDetail();
        }
    }

    private void setListener() {
        mListView.setOnScrollListener(this);
        mBack.setOnClickListener(new FinishListener(this));
        mTab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTab(0);
            }
        });

        mTab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateTab(1);
            }
        });
    }

    // //////////////////////////// 修改 UI //////////////////////////////
    private void updateHeader() {
        // 顶部
        mNameActionBar.setText(mSuperMMShortInfo.getName());
        // The avatar is loaded only when present, and the cover falls back to a bundled drawable
        // when the server sends none.
        if (mSuperMMShortInfo.getImageVo_avatar() != null) {
            ImageLoaderHelper.displayNormal(mSuperMMShortInfo.getImageVo_avatar().getMiddle(), mAvatar);
        }

        // 头部
        if (mSuperMMDetailInfo.getImageVo_cover() != null) {
            ImageLoaderHelper.displayNormal(mSuperMMDetailInfo.getImageVo_cover().getBig(), mBgView);
        } else {
            mBgView.setImageResource(R.drawable.ex_matchmaker_bg);
        }
        mName.setText(mSuperMMShortInfo.getName());
        // The three ratings are shown as returned by the server, after fixed labels for response
        // speed, service attitude and recommendation quality.
        mSubContent_1.setText("响应速度 " + mSuperMMDetailInfo.getResponseSpeed());
        mSubContent_2.setText("服务态度 " + mSuperMMDetailInfo.getServiceAttitude());
        mSubContent_3.setText("推荐质量 " + mSuperMMDetailInfo.getServiceQuality());

    }

    /**
     * Rebuilds the button row: chat is always shown, plus exactly one of three buttons. When not
     * subscribed it shows apply-service; when subscribed with getTotal() >= 1 it shows evaluate;
     * otherwise it shows demand. For example, subscribeFlag true with total 0 gives chat plus
     * demand.
     */
    private void updateBottom() {
        // Needed because this method runs again after every reload and activity result; without
        // clearing, the buttons would pile up.
        mBottom.removeAllViews();
        // 对话
        mBottom.addView(BtnBuilder.createBlackBgBtn(this, "对话", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentUtil.startChatActivity(MMPActivity.this, mSuperMMShortInfo.getImAccount(), null);
            }
        }));
        if (!mSuperMMDetailInfo.getSubscribeFlag()) {
            // 申请服务
            mBottom.addView(BtnBuilder.createBlackBgBtn(this, "申请服务", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MMPActivity.this, MMPApplyServiceActivity.class);
                    intent.putExtra(SuperMMDetailInfo.class.getName(), mSuperMMDetailInfo);
                    // The updated detail returns through onActivityResult, because
                    // MMPApplyServiceActivity puts it into its result on finish.
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }));
        } else {
            if (mSuperMMDetailInfo.getTotal() >= 1) {
                // 评价
                mBottom.addView(BtnBuilder.createBlackBgBtn(this, "评价", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MMPActivity.this, MMPImpressionActivity.class);
                        // The two target screens read the subscription id under different extra
                        // keys, "subscribeId" here and "sid" below.
                        intent.putExtra("subscribeId", mSuperMMDetailInfo.getSid());
                        intent.putExtra(SuperMMShortInfo.class.getName(), mSuperMMShortInfo);
                        startActivity(intent);
                    }
                }));
            } else {
                // 提出要求
                mBottom.addView(BtnBuilder.createBlackBgBtn(this, "要求", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MMPActivity.this, MMPDemandActivity.class);
                        intent.putExtra("sid", mSuperMMDetailInfo.getSid());
                        startActivity(intent);
                    }
                }));
            }
        }
    }

    /**
     * First resets both tabs to white with black text, then highlights the chosen one. An index
     * other than 0 or 1 leaves both tabs plain and mCurrentTab unchanged.
     */
    private void updateTab(int index) {
        // 刷新tab选中状态
        mTab1.setBackgroundColor(getColorUU(R.color.white));
        mTab2.setBackgroundColor(getColorUU(R.color.white));
        mTab1.setTextColor(getColorUU(R.color.black));
        mTab2.setTextColor(getColorUU(R.color.black));
        // 刷新列表内容
        switch (index) {
            case 0:
                mCurrentTab = 0;
                mTab1.setBackgroundResource(R.drawable.redline_tab);
                mTab1.setTextColor(getColorUU(R.color.red_1));
                if (mMMPAdapter != null) {
                    mMMPAdapter.update(mSuperMMDetailInfo, 0);
                }
                break;
            case 1:
                mCurrentTab = 1;
                mTab2.setBackgroundResource(R.drawable.redline_tab);
                mTab2.setTextColor(getColorUU(R.color.red_1));
                if (mMMPAdapter != null) {
                    mMMPAdapter.update(mSuperMMDetailInfo, 1);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The order matters: invalidateAlpha reads the translation that invalidateHeader just set,
        // and invalidateName compares positions after that move.
        invalidateHeader(view);
        invalidateAlpha();
        invalidateName();
    }

    /**
     * The header follows the list until scrollY reaches 200dp minus mMinHeaderHeight, then pins
     * there. At 2x density with mMinHeaderHeight 120, the limit is 400 − 120 = 280px: scrollY 100
     * gives translation −100, and scrollY 500 pins it at −280. The else branch writes only when
     * the header is not already at the limit.
     */
    private void invalidateHeader(AbsListView absListView) {
        int scrollY = getScrollY(absListView);
        if (scrollY < ScreenUtil.dip2px(this, 200) - mMinHeaderHeight) {
            ViewHelper.setTranslationY(mHeader, -scrollY);
        } else if (ViewHelper.getTranslationY(mHeader) > -(ScreenUtil.dip2px(this, 200) - mMinHeaderHeight)) {
            ViewHelper.setTranslationY(mHeader, -(ScreenUtil.dip2px(this, 200) - mMinHeaderHeight));
        }
    }

    private void invalidateAlpha() {
        // The fraction of mMinHeaderHeight the header has moved up, clamped to 0..1, becomes the
        // fade. A translation of −60 with a minimum of 120 gives 0.5, so the areas show at alpha
        // 0.5; at −120 or beyond they are fully transparent.
        float alpha = mMinHeaderHeight > 0 ? clamp(-ViewHelper.getTranslationY(mHeader) / mMinHeaderHeight, 0.0f, 1) : 0.0f;
        setTitleAlpha(1 - alpha);
    }

    // 判断name和名称
    private void invalidateName() {
        // Compares the vertical window positions of the two name views. Once the header name
        // reaches or passes the action-bar name, only the action-bar name is visible, so exactly
        // one of them shows at a time.
        int[] nameLacation1 = new int[2];
        int[] nameLacation2 = new int[2];
        mName.getLocationInWindow(nameLacation1);
        mNameActionBar.getLocationInWindow(nameLacation2);
        if (nameLacation1[1] <= nameLacation2[1]) {
            mName.setVisibility(View.INVISIBLE);
            mNameActionBar.setVisibility(View.VISIBLE);
        } else {
            mName.setVisibility(View.VISIBLE);
            mNameActionBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps value in [min, max]. clamp(v, 0, 1) keeps v in [0,1].
     */
    public static float clamp(float value, float min, float max) {
        return Math.max(Math.min(value, max), min);
    }

    private void setTitleAlpha(float alpha) {
        ViewHelper.setAlpha(mScoreLayout, alpha);
        ViewHelper.setAlpha(mAvatarLayout, alpha);
    }

    /**
     * Estimates the pixel scroll offset, assuming every row has the height of the first visible
     * child, and adds 200dp once the spacer header is off screen. At 2x density with firstPosition
     * 2, child height 100 and top −30, the result is 400 + 30 + 200 = 630. With firstPosition 0
     * and top −50 it is 50.
     */
    public int getScrollY(AbsListView view) {
        View c = view.getChildAt(0);
        // Nothing is laid out yet, or the list has no children, so the offset is treated as zero.
        if (c == null)
            return 0;
        int scrollY = 0;
        int firstPosition = view.getFirstVisiblePosition();
        int top = c.getTop();
        if (firstPosition >= 1) {
            scrollY = ScreenUtil.dip2px(this, 200);
        }
        scrollY += -top + c.getHeight() * firstPosition;
        return scrollY;
    }

    /**
     * 接入接口，初始化信息
     */
    private void getExMatchmakerDetail() {
        showProgress(true);
        getMMPDetailTask(mSuperMMShortInfo.getUid());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only the request code, not the result code, because MMPApplyServiceActivity sets
        // its own result code on every finish.
        if (requestCode == REQUEST_CODE && null != data) {
            SuperMMDetailInfo superMMDetailInfo = (SuperMMDetailInfo) data.getSerializableExtra(SuperMMDetailInfo.class
                    .getName());
            if (null != superMMDetailInfo) {
                // Only the bottom buttons are rebuilt; the header and list keep their current
                // detail until the next fetch.
                mSuperMMDetailInfo = superMMDetailInfo;
                updateBottom();
            }
        }
    }

    /**************************** task ******************************/

    /**
     * 获取经纪人详情
     */
    public void getMMPDetailTask(final long uid) {
        // The task is registered in mRestTaskList, and the uid is both captured for the request
        // and passed to exec.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = MMPAPI.MMPDetail(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostResult(ResultJson result) {
                super.onPostResult(result);
                // The progress indicator is hidden whether the fetch succeeds or fails.
                hideProgress();
                if (result.getStatus()) {
                    mSuperMMDetailInfo = (SuperMMDetailInfo) result.getContent();
                    // Attaching the short info lets MMPApplyServiceActivity read the uid from the
                    // detail it receives.
                    mSuperMMDetailInfo.setSuperMMShortInfo(mSuperMMShortInfo);
                    mMMPAdapter.update(mSuperMMDetailInfo, mCurrentTab);

                    updateHeader();
                    updateBottom();
                } else {
                    ErrorUtil.showError(result);
                }
            }

        }.exec(App.instance.restExecutor, uid);
    }
}
