/*
 * Filters locally cached people against the user's demand settings and shows the matches in a
 * ListView, with a text line that sums up the filter. The intent supplies the source selector, an
 * optional search string and the User whose sex, age and height demands form the filter. init runs
 * prepare, initView and loadData in that order: buildSearchString needs mUser, and loadData fills
 * mResultList synchronously from App.instance.localData before handing it to the adapter. When
 * nothing matches, the summary text is replaced with a not-found message.
 */
package com.alvenia.tea42.ui.activity.common;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v1_10.RecommendP2PGroupItem;
import com.alvenia.domain.vo.serverVo.v_1_5.SingleResourceInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.SearchResultAdapter;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.RecommendSingleModel;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.SingleResourceInfoSortModel;
import com.alvenia.tea42.model.clientVo.user_info.AgeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.HeightConfVo;
import com.alvenia.tea42.model.clientVo.user_info.SexConfVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivityOld extends BaseActivity {

    private UUActionBar mActionBar; // 顶部bar
    private ListView mListView; // 列表部分
    private TextView mFilter; // 过滤条件
    private SearchResultAdapter mSearchResultAdapter;

    private User mUser; //自己的资料
    private String mSearchString;
    private int mType;

    private List<Object> mResultList; // 搜索的结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_search_result);

        init();
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    // 准备数据
    private void prepare() {
        // The -1 default matches neither case in loadData, so the list stays empty and the
        // not-found text shows.
        mType = getIntent().getIntExtra("search_type", -1);
        mSearchString = getIntent().getStringExtra("search_string");
        // Must be present: buildSearchString and both search methods read its fields.
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());

        // Filled by the search methods and handed whole to the adapter in loadData.
        mResultList = new ArrayList<Object>();
    }

    // 初始化View
    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mFilter = (TextView) findViewById(R.id.tv_filter);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("搜索结果", 0);
        mActionBar.setLeftListener(new FinishListener(this));
        mFilter.setText(buildSearchString());

        mSearchResultAdapter = new SearchResultAdapter();
        mListView.setAdapter(mSearchResultAdapter);
    }

    // Load Data
    private void loadData() {
        // Only the values 3 and 4 pick a source; any other value leaves the result list empty.
        switch (mType) {
            case 3:// 二度人脉
                searchFriendLevel2();
                break;

            case 4:// 推荐的单身
                searchRecommendSingle();
                break;
        }

        // Runs after the search so the adapter receives the filled list in one update.
        mSearchResultAdapter.update(mResultList);

        // Overwrites the summary set in initView, so the user sees the not-found message instead
        // of the filter.
        if (mSearchResultAdapter.getCount() == 0) {
            mFilter.setText("未找到该用户");
        }
    }

    // 搜索文案
    private String buildSearchString() {
        // Each value stored on mUser is turned into its display label by looking it up in the
        // matching config list.
        String sexStr = UserInfoUtil.getLabel(SexConfVo.getSexListDemand(), mUser.sex);
        String ageLowerStr = UserInfoUtil.getLabel(AgeConfVo.getDemandAgeListLow(), mUser.demandAgeLower);
        String ageUpperStr = UserInfoUtil.getLabel(AgeConfVo.getDemandAgeListUp(), mUser.demandAgeUpper);
        String heightLowerStr = UserInfoUtil.getLabel(HeightConfVo.getFilterHeightListLow(), mUser.demandHeightLower);
        String heightUpperStr = UserInfoUtil.getLabel(HeightConfVo.getFilterHeightListUp(), mUser.demandHeightUpper);

        // A null or empty search string gives just the sex, age range and height range labels; a
        // search string "Li" is put first, so the text reads "Li、" followed by those same parts.
        if (mSearchString == null || mSearchString.equals("")) {
            return sexStr + "、" + ageLowerStr + "~" + ageUpperStr + "、" + heightLowerStr + "~" + heightUpperStr;
        } else {
            return mSearchString + "、" + sexStr + "、" + ageLowerStr + "~" + ageUpperStr + "、" + heightLowerStr + "~" + heightUpperStr;
        }
    }

    private void searchFriendLevel2() {
        List<SingleResourceInfoSortModel> mFriendLevelTwoList = App.instance.localData.friendLevelTwo;

        if (!EmptyUtil.isEmpty(mFriendLevelTwoList)) {
            for (SingleResourceInfoSortModel singleResourceInfoSortModel : mFriendLevelTwoList) {
                SingleResourceInfo singleResourceInfo = singleResourceInfoSortModel.getSingleResourceInfo();

                // Sex 0 accepts any gender, and both age and height bounds are inclusive: with
                // demandAgeLower 25 and demandAgeUpper 30, ages 25 and 30 pass and 31 fails.
                if ((mUser.sex == 0 || singleResourceInfo.getUserInfo().getGender() == mUser.sex) &&
                        singleResourceInfo.getUserInfo().getAge() <= mUser.demandAgeUpper &&
                        singleResourceInfo.getUserInfo().getAge() >= mUser.demandAgeLower &&
                        singleResourceInfo.getUserInfo().getHeight() <= mUser.demandHeightUpper &&
                        singleResourceInfo.getUserInfo().getHeight() >= mUser.demandHeightLower) {

                    // A person passing the filter is kept if there is no search string, if the
                    // name contains it, or if the first letter of getLetters equals the search
                    // string's first character ignoring case; searching "zh" keeps someone whose
                    // letters begin with "Z". getLetters must not be empty, since charAt(0) is
                    // read on it.
                    if (mSearchString == null || mSearchString.equals("")) {
                        mResultList.add(singleResourceInfoSortModel);
                    } else if (singleResourceInfo.getUserInfo().getName().contains(mSearchString)) {
                        mResultList.add(singleResourceInfoSortModel);
                    } else if (singleResourceInfoSortModel.getLetters().toLowerCase().charAt(0) ==
                            mSearchString.toLowerCase().charAt(0)) {
                        mResultList.add(singleResourceInfoSortModel);
                    }
                }
            }
        }
    }

    /**
     * Applies the same demand filter and text-matching rules as searchFriendLevel2 to the
     * recommended list.
     */
    private void searchRecommendSingle() {
        List<RecommendSingleModel> recommendSingleModelList = App.instance.localData.recommendSingleModelList;

        if (!EmptyUtil.isEmpty(recommendSingleModelList)) {
            for (RecommendSingleModel recommendSingleModel : recommendSingleModelList) {
                RecommendP2PGroupItem recommendP2PGroupItem = recommendSingleModel.getRecommendP2PGroupItem();

                if ((mUser.sex == 0 || recommendP2PGroupItem.getUserInfo().getGender() == mUser.sex) &&
                        recommendP2PGroupItem.getUserInfo().getAge() <= mUser.demandAgeUpper &&
                        recommendP2PGroupItem.getUserInfo().getAge() >= mUser.demandAgeLower &&
                        recommendP2PGroupItem.getUserInfo().getHeight() <= mUser.demandHeightUpper &&
                        recommendP2PGroupItem.getUserInfo().getHeight() >= mUser.demandHeightLower) {

                    if (mSearchString == null || mSearchString.equals("")) {
                        mResultList.add(recommendSingleModel);
                    } else if (recommendP2PGroupItem.getUserInfo().getName().contains(mSearchString)) {
                        mResultList.add(recommendSingleModel);
                    } else if (recommendSingleModel.getLetters().toLowerCase().charAt(0) ==
                            mSearchString.toLowerCase().charAt(0)) {
                        mResultList.add(recommendSingleModel);
                    }
                }
            }
        }
    }

}
