/*
 * Shows a filtered list of people taken from lists already held in App.instance.localData. The
 * search type, an optional search string and a User carrying sex, age and height bounds all come
 * from the launching Intent. onCreate runs prepare, initView and loadData in that order: prepare
 * must come first because initView builds the filter label from mUser and mSearchString, and
 * loadData fills mResultList before handing it to the adapter. Both search methods apply the same
 * test to different source lists and add matches to mResultList.
 */
package com.alvenia.tea42.ui.activity.common;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.SearchResultAdapter;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.RecommendSingleModel;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.SingleResourceInfoSortModel;
import com.alvenia.tea42.model.clientVo.user_info.AgeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.HeightConfVo;
import com.alvenia.tea42.model.clientVo.user_info.SexConfVo;
import com.alvenia.domain.vo.serverVo.v1_10.RecommendP2PGroupItem;
import com.alvenia.domain.vo.serverVo.v_1_5.SingleResourceInfo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResultActivity extends BaseActivity {
	private ListView                      mListView;
	private SearchResultAdapter mSearchResultAdapter;
	private UUActionBar                   mActionBar;//应用程序标题栏

	/**
	 * Holds SingleResourceInfoSortModel or RecommendSingleModel items depending on mType; it is
	 * created empty in prepare, so the adapter still gets a list when nothing matches.
	 */
	private List<Object>                  mResultList;
	private int                           mType ;
	private String                        mSearchString;
	private User                          mUser;
	private TextView                      mFilter;

	/** 加载页面布局 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_search_result);
		init();
	};

	public void init() {
		prepare();
		initView();
		loadData();
	}
	
	/** 得到传递过来的参数 */
	private void prepare() {
		// -1 is the fallback when "search_type" is missing; loadData only searches for 3 and 4, so
		// any other value shows an empty list.
		mType = this.getIntent().getIntExtra("search_type", -1);
		mSearchString = this.getIntent().getStringExtra("search_string");
		// mUser is cast from a serializable extra keyed by the User class name; buildSearchString
		// and both searches dereference it, so the caller must supply it.
		mUser = (User) this.getIntent().getSerializableExtra(User.class.getName());
		mResultList = new ArrayList<Object>();
	}

	/** 显示页面元素 */
	private void initView() {
		mActionBar = (UUActionBar) this.findViewById(R.id.actionbar);
		mListView = (ListView) this.findViewById(R.id.lv_content);
		mFilter=(TextView)this.findViewById(R.id.tv_filter);


		ActionBarHelper.init(LocalDataHelper.getRole(),mActionBar, true);
		mActionBar.setTitle("搜索结果", 0);
		mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
		//设置筛选条件
		mFilter.setText(buildSearchString());

		mSearchResultAdapter = new SearchResultAdapter();
		mListView.setAdapter(mSearchResultAdapter);

	}

	/** 加载数据 */
	private void loadData() {
		// Type 3 searches friendLevelTwo and type 4 searches recommendSingleModelList; every other
		// value adds nothing.
		switch (mType) {
			case 3:
				searchFriendLevel2();
				break;
			case 4:
				searchRecommendSingle();
				break;
			default:
				break;
		}

		// The adapter gets the filled list after the switch; if it is empty, the filter label set
		// in initView is replaced with the not-found text.
		mSearchResultAdapter.update(mResultList);
		if(mSearchResultAdapter.getCount()==0){
			mFilter.setText("未找到该用户");
		}
	}
	
	/** 构建条件搜索筛选栏 */
	private String buildSearchString(){
		// Each label is looked up in its config list by the stored value, then joined as sex, age
		// range and height range with "、", and ranges with "~". With search string "张" the result
		// is "张、<sex>、<ageLow>~<ageUp>、<heightLow>~<heightUp>"; a null or empty search string
		// drops the leading part.
		String sex=UserInfoUtil.getLabel(SexConfVo.getSexListDemand(), mUser.sex);
		String age_low=UserInfoUtil.getLabel(AgeConfVo.getDemandAgeListLow(), mUser.demandAgeLower);
		String age_up=UserInfoUtil.getLabel(AgeConfVo.getDemandAgeListUp(), mUser.demandAgeUpper);
		String height_low=UserInfoUtil.getLabel(HeightConfVo.getFilterHeightListLow(), mUser.demandHeightLower);
		String height_up=UserInfoUtil.getLabel(HeightConfVo.getFilterHeightListUp(), mUser.demandHeightUpper);
		
		String searchFilter;
		
		if(mSearchString!=null&&!mSearchString.equals("")){
			//有搜索条件
			searchFilter=mSearchString+"、"+sex+"、"+age_low+"~"+age_up+"、"+height_low+"~"+height_up;
		}else{
			//根据信息筛选
			searchFilter=sex+"、"+age_low+"~"+age_up+"、"+height_low+"~"+height_up;
		}
		return searchFilter;
	}

	/** 关注用户,搜索后的结果，通过模糊来源去搜索 */
	private void searchFriendLevel2() {
		// The shared list is only read here; matching items are added to mResultList by reference.
		List<SingleResourceInfoSortModel> friendLevelTwo = App.instance.localData.friendLevelTwo;
        //根据输入框中的值来过滤数据并更新ListView
        if (!EmptyUtil.isEmpty(friendLevelTwo)) {
            for (SingleResourceInfoSortModel sortModel : friendLevelTwo) {
                SingleResourceInfo resourceInfo = sortModel.getSingleResourceInfo();
                //先过滤性别、年龄和身高条件，再判断是否包含名字或者简称
                if (!(mUser.sex != 0 && resourceInfo.getUserInfo().getGender() != mUser.sex) &&
						resourceInfo.getUserInfo().getAge()<=mUser.demandAgeUpper &&
						resourceInfo.getUserInfo().getAge()>=mUser.demandAgeLower&&
						resourceInfo.getUserInfo().getHeight()<=mUser.demandHeightUpper &&
						resourceInfo.getUserInfo().getHeight()>=mUser.demandHeightLower) {
					//有搜索条件
					if(mSearchString!=null&&!mSearchString.equals("")){
						//过滤名字条件
						if (resourceInfo.getUserInfo().getName().contains(mSearchString)) {
							mResultList.add(sortModel);
						}else{
							//过滤名称简写条件
							if (sortModel.getLetters().toLowerCase().charAt(0) == mSearchString.toLowerCase().charAt(0)) {
								mResultList.add(sortModel);
							}
						}
					}else{
						//没有搜索条件为直接添加
						mResultList.add(sortModel);
					}

                }
            }
        }
	}

	/** 推荐单身用户,搜索后的结果，通过模糊来源去搜索 */
	private void searchRecommendSingle() {
		// Works the same as searchFriendLevel2, but over recommendSingleModelList, reading user
		// info through getRecommendP2PGroupItem.
		List<RecommendSingleModel> recommendSingleModelList = App.instance.localData.recommendSingleModelList;
        //根据输入框中的值来过滤数据并更新ListView
        if (!EmptyUtil.isEmpty(recommendSingleModelList)) {
            for (RecommendSingleModel sortModel : recommendSingleModelList) {
               RecommendP2PGroupItem item = sortModel.getRecommendP2PGroupItem();
                //先过滤性别、年龄和身高条件，再判断是否包含名字或者简称
                if (!(mUser.sex != 0 && item.getUserInfo().getGender() != mUser.sex) &&
						item.getUserInfo().getAge()<=mUser.demandAgeUpper &&
						item.getUserInfo().getAge()>=mUser.demandAgeLower &&
						item.getUserInfo().getHeight()<=mUser.demandHeightUpper &&
						item.getUserInfo().getHeight()>=mUser.demandHeightLower
						) {
					//有搜索条件
					if(mSearchString!=null&&!mSearchString.equals("")){
						//过滤名字条件
						if (item.getUserInfo().getName().contains(mSearchString)) {
							mResultList.add(sortModel);
						}else{
							//过滤名称简写条件
							if (sortModel.getLetters().toLowerCase().charAt(0) == mSearchString.toLowerCase().charAt(0)) {
								mResultList.add(sortModel);
							}
						}
					}else{
						//没有搜索条件为直接添加
						mResultList.add(sortModel);
					}

                }
            }
        }
	}
}
