/*
 * Shows a pull-to-refresh list of social circles of one type and lets the user switch into a
 * circle picked from that list. Refresh asks for page 1, and load-more asks for the page after the
 * one held in mSocialCircleVo; displayCircleByType merges each response into that shared object
 * and hands it to the adapter. The adapter reports clicks back through handleItemClick, which
 * calls switchCircle. A successful switch finishes the host activity; unmet conditions are listed
 * in a dialog instead. mType is set only by getInstance and is sent with every list request.
 */
package com.alvenia.tea42.ui.fragment.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_22.SocialCircleInfo;
import com.alvenia.domain.vo.serverVo.v_1_22.SocialCircleVo;
import com.alvenia.domain.vo.serverVo.v_1_22.SquareNavigationVO;
import com.alvenia.domain.vo.serverVo.v_1_22.SwitchsocialCircleResult;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsPlaygroundAdapter;
import com.alvenia.tea42.api.EventAPI;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.pulllistview.PullListView;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.async.RestTask;

/**
 * 动态列表 类型：大家都在关注的话题 精讲故事
 * 
 */
public class NewsPlaygroundFragment extends BaseFragment implements IClick {

	/**
	 * Page size sent with every list request; load-more works from the page number the server
	 * returns, not from counting loaded items.
	 */
	public final static int PAGE_SIZE = 20;
	/**
	 * TYPE_TOPIC and TYPE_STORY are the values passed to getInstance, stored in mType, and sent to
	 * the server as socialCircleType.
	 */
	public final static int TYPE_TOPIC = 1;
	public final static int TYPE_STORY = 2;

	public PullListView mListView;
	public NewsPlaygroundAdapter mAdapter;

	public int mType;
	/**
	 * Holds everything loaded so far: the page-1 response object itself, with later pages appended
	 * to its info list and their paging fields copied in.
	 */
	public SocialCircleVo mSocialCircleVo;

	public static NewsPlaygroundFragment getInstance(int type) {
		NewsPlaygroundFragment fragment = new NewsPlaygroundFragment();
		fragment.mType = type;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.f_listview, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		init();
	}

	/**
	 * 初始化
	 */
	private void init() {
		initView();
		loadData();
	}

	/**
	 * 初始化UI
	 */
	private void initView() {
		mListView = (PullListView) findViewById(R.id.lv_content);
		mListView.setPullRefreshEnable(true);
		mAdapter = new NewsPlaygroundAdapter(this);
		mListView.setAdapter(mAdapter);
		
		mListView.setRefreshListener(new PullListView.PullListViewRefreshListener() {
			@Override
			public void onRefresh() {
				// Refresh always restarts at page 1, so onPostExecute replaces mSocialCircleVo
				// instead of appending to it.
				displayCircleByType(mType, 1, PAGE_SIZE);
			}

			@Override
			public void onLoadMore() {
				// If the cache holds page 2, this requests page 3; before any response has arrived
				// it falls back to page 1.
				int pageNum = 1;
				if (mSocialCircleVo != null) {
					pageNum = mSocialCircleVo.getCurrentPageNO() + 1;
				}
				displayCircleByType(mType, pageNum, PAGE_SIZE);
			}
		});
	}

	private void loadData() {
		// The first load goes through the list view instead of calling displayCircleByType
		// directly; it relies on mListView already being set by initView.
		mListView.refreshByCall();
	}

	@Override
	public void handleItemClick(Object changeItem) {
		// Clicked items can be SocialCircleInfo, which carries a numeric circle id, or
		// SquareNavigationVO, which carries the id as text in its action parameter.
		Msg msg = (Msg) changeItem;
		switch (msg.what) {
		case Msg.NEWS_PLAYGROUND_SWITCH_CIRCLE:// 切换圈子
			if (msg.obj instanceof SocialCircleInfo) {
				SocialCircleInfo info = (SocialCircleInfo) msg.obj;
				switchCircle(info.getCircleid());
			} else if (msg.obj instanceof SquareNavigationVO) {
				SquareNavigationVO navigationVO = (SquareNavigationVO) msg.obj;
				// The action parameter must be a decimal long; any other text makes Long.parseLong
				// throw NumberFormatException.
				switchCircle(Long.parseLong(navigationVO.getActionParameter()));
			}
			break;
		default:
			// Other message types are ignored.
			break;
		}
	}

	public void switchCircle(long socialCircleId) {

		// The switch request runs in the background with progress shown, and the response is
		// handled in one of three ways.
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return EventAPI.switchCircle(socialCircleId).post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();

				// A null content means the switch succeeded and the activity closes with no
				// broadcast.
				if (resultJson.getStatus()) {
					SwitchsocialCircleResult result = (SwitchsocialCircleResult) resultJson
							.getContent();
					if (result == null) {// 进入成功
						getActivity().finish();
					} else if (EmptyUtil.isEmpty(result.getStringList())) {
						// An empty requirement list also counts as success, but a refresh action
						// is broadcast first so that listeners can reload before the activity
						// closes.
						LBDispatcher.instance().send(
								"com.alvenia.tea42.action.news_refresh", null);
						getActivity().finish();
					} else {
						processSwitchError(result);
					}
				} else {
					ErrorUtil.showError(resultJson);
				}
			}

			private void processSwitchError(
					SwitchsocialCircleResult switchResult) {
				// Collects one line for each unmet requirement code returned by the server.
				StringBuffer strBuffer = new StringBuffer();
				boolean creditScoreFlag = false;
				// For codes ["1","4"] the text gets an age-range line and a residence-not-filled
				// line; code "9" only sets the credit flag, and unknown codes add nothing.
				for (String requirementCode : switchResult.getStringList()) {
					switch (requirementCode) {
					case "1":
						strBuffer.append("年龄:"
								+ switchResult.getSocialCircleConditions()
										.getMinAge()
								+ "-"
								+ switchResult.getSocialCircleConditions()
										.getMaxAge() + "岁" + "\n");
						break;
					case "2":
						strBuffer.append("你的学历未填写\n");
						break;
					case "3":
						strBuffer.append("学历:"
								+ UserInfoUtil.getLabelDemand(
										10,
										switchResult
												.getSocialCircleConditions()
												.getEducation()) + "\n");
						break;
					case "4":
						strBuffer.append("你的现居住地未填写\n");
						break;
					case "5":
						strBuffer.append("现居住地:"
								+ UserInfoUtil.getLabelDemand(
										15,
										switchResult
												.getSocialCircleConditions()
												.getLiveCity()) + "\n");
						break;
					case "6":
						strBuffer.append("你的籍贯未填写\n");
						break;
					case "7":
						strBuffer.append("籍贯:"
								+ UserInfoUtil.getLabelDemand(
										15,
										switchResult
												.getSocialCircleConditions()
												.getHometown()) + "\n");
						break;
					case "8":
						strBuffer.append("情感状态:"
								+ (LocalDataHelper.getRole() == 1 ? "非单身"
										: "单身") + "\n");
						break;
					case "9":
						creditScoreFlag = true;
						break;
					default:
						break;
					}

				}
				// If code "9" appeared, this fixed credit message replaces every other collected
				// line.
				String noticeStr = "诚信积分不足";
				if (!creditScoreFlag) {
					noticeStr = strBuffer.toString();
				}
				// Both dialog callbacks are empty, so pressing the button does nothing beyond what
				// SimpleDialog does itself.
				SimpleDialog simpleDialog = SimpleDialog.newInstance(
						"很遗憾\n您不符合以下要求", noticeStr, "确定", null,
						new IDialogInterface() {
							@Override
							public void confirm() {

							}

							@Override
							public void cancel() {

							}
						});
				ShowDialogHelper.showAnyway(simpleDialog,
						getChildFragmentManager());
			}
		}.exec(App.instance.restExecutor);

	}

	/**
	 * Fetches one page of circles of the given type; a page of 1 or less replaces the cache, and
	 * later pages merge into it.
	 */
	public void displayCircleByType(final int socialCircleType,
			final int currentPageNO, final int pageSize) {

		new RestTask(mRestTaskList) {
			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return EventAPI.displayCircleByType(socialCircleType,
						currentPageNO, pageSize).debug().post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				// The refresh indicator and progress are cleared before the status check, so they
				// stop on failures too.
				mListView.refreshComplete();
				hideProgress();
				if (resultJson.getStatus()) {
					SocialCircleVo socialCircleVo = (SocialCircleVo) resultJson
							.getContent();
					// A response for page 3 sets the cached page number to 3 and appends its
					// items, so the next load-more asks for page 4.
					if (socialCircleVo.getCurrentPageNO() <= 1) {
						mSocialCircleVo = socialCircleVo;
					} else {
						mSocialCircleVo
								.setPageSize(socialCircleVo.getPageSize());
						mSocialCircleVo.setCurrentPageNO(socialCircleVo
								.getCurrentPageNO());
						mSocialCircleVo.setHasNextPage(socialCircleVo
								.getHasNextPage());
						if (!EmptyUtil.isEmpty(socialCircleVo
								.getSocialCircleInfoList())) {
							mSocialCircleVo
									.getSocialCircleInfoList()
									.addAll(socialCircleVo
											.getSocialCircleInfoList());
						}
					}

					// The server's hasNextPage flag alone decides whether the load-more footer
					// stays active.
					if (mSocialCircleVo.getHasNextPage()) {
						mListView.loadEnable();
						mListView.setPullLoadEnable(true);
					} else {
						mListView.loadUnable();
						mListView.setPullLoadEnable(false);
					}

					// The adapter always receives the whole accumulated object, not just the new
					// page.
					mAdapter.update(mSocialCircleVo);
				} else {
					ErrorUtil.showError(resultJson);
				}
			}
		}.exec(App.instance.restExecutor);

	}

}
