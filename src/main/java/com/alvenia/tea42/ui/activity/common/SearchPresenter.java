/*
 * Runs the two server-backed searches for SearchActivity, each as a RestTask tied to the
 * activity's mRestTaskList and run on App.instance.restExecutor. onPre swaps the search icon for
 * the progress bar, onDoingBackground posts the request, and onPostExecute restores the icon. It
 * then fills the activity's adapter, shows the empty view, or reports a failed result through
 * ErrorUtil. It reaches directly into the activity's public fields, so initView must already have
 * run and set the adapter type that matches the search.
 */
package com.alvenia.tea42.ui.activity.common;

import android.view.View;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVO;
import com.alvenia.tea42.App;
import com.alvenia.tea42.adapter.discover.single.SingleAdapter;
import com.alvenia.tea42.adapter.discover.topic.TopicAdapter;
import com.alvenia.tea42.api.SearchApi;
import com.alvenia.tea42.api.StoryApi;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class SearchPresenter {
    /**
     * The activity whose progress bar, icon, list, empty view and adapter each task updates.
     */
    private SearchActivity mActivity;

    public SearchPresenter(SearchActivity activity) {
        mActivity = activity;
    }

    /**
     * The trimmed text from the activity is sent unchanged as the search term.
     */
    public void searchSingle(final String searchContent) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.mSearchPB.setVisibility(View.VISIBLE);
                mActivity.mSearchIV.setVisibility(View.INVISIBLE);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return SearchApi.searchSingleByIdOrName(searchContent).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.mSearchPB.setVisibility(View.INVISIBLE);
                mActivity.mSearchIV.setVisibility(View.VISIBLE);

                // On a failed status only the error is shown; the list and empty view keep
                // whatever state the previous search left.
                if (result.getStatus()) {
                    List<SimpleUserInfo> simpleUserInfoList = (List<SimpleUserInfo>) result.getContent();
                    if (!EmptyUtil.isEmpty(simpleUserInfoList)) {
                        ((SingleAdapter) mActivity.mAdapter).update(simpleUserInfoList, false);
                        mActivity.mEmpty.setVisibility(View.INVISIBLE);
                        mActivity.mRV.setVisibility(View.VISIBLE);
                    } else {
                        mActivity.mEmpty.setVisibility(View.VISIBLE);
                        mActivity.mRV.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Same flow as searchSingle, but for topics; the cast below requires a TopicAdapter, set only
     * in topic mode.
     */
    public void searchTopic(final String content) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.mSearchPB.setVisibility(View.VISIBLE);
                mActivity.mSearchIV.setVisibility(View.INVISIBLE);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return StoryApi.searchTopic(content).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.mSearchPB.setVisibility(View.INVISIBLE);
                mActivity.mSearchIV.setVisibility(View.VISIBLE);

                if (result.getStatus()) {
                    List<TopicVO> topicVoList = (List<TopicVO>) result.getContent();
                    if (!EmptyUtil.isEmpty(topicVoList)) {
                        ((TopicAdapter) mActivity.mAdapter).update(topicVoList, false);
                        mActivity.mEmpty.setVisibility(View.INVISIBLE);
                        mActivity.mRV.setVisibility(View.VISIBLE);
                    } else {
                        mActivity.mEmpty.setVisibility(View.VISIBLE);
                        mActivity.mRV.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }

}
