/*
 * Shows one single user, passed in the intent, as a header with avatar, name, sex tag and a short
 * description, and below it a tabbed pager of fragments. onCreate runs prepare, initView and
 * loadData in that order, because the header reads the user that prepare loads. loadData posts one
 * matchmaking-page request in the background. Only when it succeeds is the returned page object
 * stored and the tabs built, with its friend flag choosing between a four-tab and a two-tab set,
 * each tab getting the same user and one make-type constant.
 */
package com.alvenia.tea42.ui.activity.matchmaking;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_17.MakeMatchPageVO;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.PagerIndicatorFragmentAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.fragment.matchmaking.index.MatchmakingIndexContactFragment;
import com.alvenia.tea42.ui.fragment.matchmaking.index.MatchmakingIndexOnlineFragment;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.ui.widget.common.indicator.UUPagerTab;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchmakingIndexActivity extends BaseActivity {

    public static final int DEFAULT_PAGE_SIZE = 10;

    // 撮合类型
    public static final int MAKETYPE_M2F_UUF = 1;
    public static final int MAKETYPE_M2F_TXL = 2;
    public static final int MAKETYPE_F2M_UUT = 3;
    public static final int MAKETYPE_F2M_FT = 4;
    public static final int MAKETYPE_F2M_UUF = 5;
    public static final int MAKETYPE_F2M_TXL = 6;
    public static final int MAKETYPE_V2M_UUT = 7;
    public static final int MAKETYPE_V2M_FT = 8;
    public static final int MAKETYPE_V2M_UUF = 9;

    private UUActionBar        mActionBar;
    private CircleImageView    mAvatar;
    private TextView           mName;
    private ImageView          mSex;
    private TextView           mDesc;
    private UUPagerTab         mTab;
    private ViewPager          mViewPager;

    /**
     * Set by prepare from the intent extra keyed by the User class name; initView and loadData
     * dereference it, so a launch without that extra fails there.
     */
    private User                        mUser;
    /**
     * Rebuilt together with mTitleList on each successful load; the two lists are parallel, so the
     * title at index i labels the fragment at index i and both must keep the same count.
     */
    private List<BaseFragment>          mFragmentList;
    private List<String>                mTitleList;
    private PagerIndicatorFragmentAdapter mPagerIndicatorFragmentAdapter;
    /**
     * Null until the request in matchMakePageVo succeeds; updateTabByUserType reads it and is
     * called only after it is assigned.
     */
    private MakeMatchPageVO             mMakeMatchPageVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_line_index);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mSex = (ImageView) findViewById(R.id.iv_sex);
        mDesc = (TextView) findViewById(R.id.tv_desc);
        mTab = (UUPagerTab) findViewById(R.id.upt);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("选择单身好友", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        ImageLoaderHelper.displayNormal(mUser.imageVo_avatar.getSmall(), mAvatar);
        mName.setText(mUser.name);
        // Only the value 1 picks the male tag; any other value, including 0, shows the female tag.
        if (mUser.sex == 1) {
            mSex.setImageResource(R.drawable.tag_male);
        } else {
            mSex.setImageResource(R.drawable.tag_female);
        }
        mDesc.setText(buildDesc());
    }

    private void loadData() {
        // Requests a non-virtual page for this user with virtual id, make type, page number and
        // display count all 0; here the response is read only for its friend flag.
        matchMakePageVo(false, 0, mUser.uid, 0, 0, 0);
    }

    private void updateTabByUserType() {
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        // True yields four tabs in the order given and false yields two; adding or reordering a
        // fragment needs its title at the same position.
        if (mMakeMatchPageVO.getFriendFlag()) {
            mFragmentList.add(MatchmakingIndexOnlineFragment.getInstance(mUser, MAKETYPE_F2M_UUT));
            mFragmentList.add(MatchmakingIndexOnlineFragment.getInstance(mUser, MAKETYPE_F2M_FT));
            mFragmentList.add(MatchmakingIndexOnlineFragment.getInstance(mUser, MAKETYPE_F2M_UUF));
            mFragmentList.add(MatchmakingIndexContactFragment.getInstance(mUser, MAKETYPE_F2M_TXL));
            mTitleList.add("又又推荐");
            mTitleList.add("好友推荐");
            mTitleList.add("又又好友");
            mTitleList.add("通讯录好友");
        } else {
            mFragmentList.add(MatchmakingIndexOnlineFragment.getInstance(mUser, MAKETYPE_M2F_UUF));
            mFragmentList.add(MatchmakingIndexContactFragment.getInstance(mUser, MAKETYPE_M2F_TXL));
            mTitleList.add("又又好友");
            mTitleList.add("通讯录好友");
        }
        mPagerIndicatorFragmentAdapter = new PagerIndicatorFragmentAdapter(getSupportFragmentManager(), mFragmentList,
                mTitleList);
        mViewPager.setAdapter(mPagerIndicatorFragmentAdapter);
        // Keeps up to four pages on each side of the current one, so with at most four tabs every
        // fragment stays alive while swiping instead of being recreated.
        mViewPager.setOffscreenPageLimit(4);
        mTab.setViewPager(mViewPager);
    }

    private String buildDesc() {
        StringBuilder result = new StringBuilder();
        int age = mUser.age;
        int constellation = mUser.constellation;
        int height = mUser.height;
        int province = mUser.liveProvince;

        // A field equal to 0 counts as unset and is skipped, and every appended part ends with a
        // space: age 25 with the other three fields at 0 gives "25岁 ", and all four at 0 give an
        // empty string.
        if (age != 0) {
            result.append(age + "岁 ");
        }
        if (constellation != 0) {
            String conStr = UserInfoUtil.getLabel(SingleInfoItemVo.CONSTELLATION, constellation);
            result.append(conStr + " ");
        }
        if (height != 0) {
            String heightStr = UserInfoUtil.getLabel(SingleInfoItemVo.HEIGHT, height);
            result.append(heightStr + " ");
        }
        if (province != 0) {
            String provinceStr = UserInfoUtil.getLabel(15, province);
            result.append(provinceStr + " ");
        }
        return result.toString();
    }

    /**
     * 获取单身用户的撮合页数据
     * 
     * @param singleUserId 对方id
     * @param maketype 撮合类型
     */
    private void matchMakePageVo(final boolean isVirtual, final long virtualID, final long singleUserId
            , final int maketype, final int currentPageNO, final int defaultDisplayNO) {
        // The task is given mRestTaskList and runs on App.instance.restExecutor; onPre shows
        // progress before the background post, and onPostExecute hides it on success and failure
        // alike.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = MatchmakeAPI.getMatchmakePageData(isVirtual,
                        virtualID, singleUserId, maketype, currentPageNO, defaultDisplayNO);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // On failure only the error is shown; mMakeMatchPageVO keeps its old value, so
                // after the first load no adapter is set and the pager stays empty.
                if (resultJson.getStatus()) {
                    mMakeMatchPageVO = (MakeMatchPageVO) resultJson.getContent();
                    updateTabByUserType();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
