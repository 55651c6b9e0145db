/*
 * Shows a profile header for one user passed in through the launching intent, followed by two
 * fragment pages built for that same user, paged by a tab strip. prepare reads the user, and
 * initView then fills the avatar, name, sex tag and a one-line description from it and creates
 * both fragments. The user is read once and not refreshed while the screen is open.
 */
package com.alvenia.tea42.ui.activity.line.matchmaker;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.line.matchmaker.LineIndexPagerAdapter;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.fragment.line.matchmaker.index.LineIndexContactFragment;
import com.alvenia.tea42.ui.fragment.line.matchmaker.index.LineIndexFriendFragment;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.ui.widget.common.indicator.UUPagerTab;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 红娘牵线 : 牵线首页
 */
public class LineIndexActivity extends BaseActivity {

    private UUActionBar mActionBar;

    private CircleImageView mAvatar;
    private TextView mName;
    private ImageView mSex;
    private TextView mDesc;

    private UUPagerTab mTab;
    private ViewPager mViewPager;

    private LineIndexFriendFragment mFriendFragment;
    private LineIndexContactFragment mContactFragment;

    private List<BaseFragment> mFragmentList;
    private LineIndexPagerAdapter mLineIndexPagerAdapter;

    /**
     * Read from the intent extra keyed by the User class name; the launching intent is expected to
     * carry it, since initView reads its fields directly.
     */
    private User mUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_line_index);
        init();
    }

    public void init() {
        // prepare must come first, because every header field and both fragments read mUser.
        prepare();
        initView();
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

        // The small size of the user's avatar image is loaded into the circular view.
        ImageLoaderHelper.displayNormal(mUser.imageVo_avatar.getSmall(), mAvatar);
        mName.setText(mUser.name);
        // Only sex 1 gets the male tag; any other value, including 0, shows the female tag.
        if (mUser.sex == 1) {
            mSex.setImageResource(R.drawable.tag_male);
        } else {
            mSex.setImageResource(R.drawable.tag_female);
        }
        mDesc.setText(buildDesc());

        mFriendFragment = LineIndexFriendFragment.getInstance(mUser);
        mContactFragment = LineIndexContactFragment.getInstance(mUser);
        // List order sets page order: the friend fragment is page 0 and the contact fragment page
        // 1.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(mFriendFragment);
        mFragmentList.add(mContactFragment);
        mLineIndexPagerAdapter = new LineIndexPagerAdapter(getSupportFragmentManager(), mFragmentList);

        mViewPager.setAdapter(mLineIndexPagerAdapter);
        // The tab strip is bound only after the pager has its adapter.
        mTab.setViewPager(mViewPager);
    }

    /**
     * Joins the nonzero fields among age, constellation, height and live province, in that order,
     * each followed by a space, and skips fields that are 0. For age 28 with constellation 0 and
     * height and province set, the result is "28岁 " followed by the height label and then the
     * province label, each with a trailing space. A non-empty result therefore always ends in a
     * space, and a user with all four fields at 0 gets an empty string.
     */
    private String buildDesc() {
        StringBuilder sb = new StringBuilder();
        int age = mUser.age;
        int constellation = mUser.constellation;
        int height = mUser.height;
        int liveProvince = mUser.liveProvince;

        if (age != 0) {
            sb.append(age + "岁 ");
        }
        if (constellation != 0) {
            // Constellation and height are stored as codes and turned into display text by
            // UserInfoUtil.getLabel under their SingleInfoItemVo categories.
            sb.append(UserInfoUtil.getLabel(SingleInfoItemVo.CONSTELLATION, constellation) + " ");
        }
        if (height != 0) {
            sb.append(UserInfoUtil.getLabel(SingleInfoItemVo.HEIGHT, height) + " ");
        }
        if (liveProvince != 0) {
            // The live province code is looked up under label category 15 rather than a named
            // constant.
            sb.append(UserInfoUtil.getLabel(15, liveProvince) + " ");
        }
        return sb.toString();
    }
}
