/*
 * Loads and updates a matchmaker profile screen for MatchmakerTaActivity, reading and writing the
 * activity's fields directly instead of keeping state of its own. Each public method builds a
 * RestTask that is given the activity's mRestTaskList. The task shows progress before the request,
 * posts the API call on App's restExecutor, then hides progress and either applies the result or
 * shows the error. Loading the profile copies it into the activity's user and runs checkRole; only
 * when the role is not 1 does it refresh friends and the bottom bar, and it requests the event log
 * only if that list is still empty. Event-log pages are appended to the activity's list, so
 * repeated calls accumulate entries.
 */
package com.alvenia.tea42.ui.activity.ta.matchmaker;

import android.view.View;

import com.alvenia.tea42.App;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.api.EventAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_5.EventLogVo;
import com.alvenia.domain.vo.serverVo.v_1_5.UserDetailVOne5;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.news.EventLogUtil;

import java.util.List;

public class MatchmakerTaPresenter {

    /**
     * Every callback reads or changes this activity's views, user, lists and task list, so the
     * presenter must not outlive it.
     */
    MatchmakerTaActivity mActivity;

    public MatchmakerTaPresenter(MatchmakerTaActivity activity) {
        mActivity = activity;
    }

    /**
     * 系统事件流的接口
     */
    public void eventLogTask(final long uid, final long maxTime, final int pageSize) {

        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return EventAPI.userEventLogList(uid, maxTime, pageSize).post();
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                // A successful status with null content changes nothing beyond hiding progress.
                if (result.getStatus()) {

                    EventLogVo eventLogVo = (EventLogVo) result.getContent();

                    if (eventLogVo != null) {
                        List<BaseEventLog> currentList = EventLogUtil.getListByEventLogVo(eventLogVo);

                        // 列表已经为空，则隐藏下拉加载控件
                        if (!eventLogVo.isHasMoreFlag() || currentList.size() == 0) {
                            // The page is treated as the last when the server clears hasMoreFlag
                            // or returns zero items, whichever comes first; for example,
                            // hasMoreFlag true with 0 items still hides the button and shows the
                            // no-more text.
                            mActivity.btnLoadMore.setVisibility(View.GONE);
                            mActivity.tvNoMoreData.setVisibility(View.VISIBLE);
                        } else {
                            mActivity.btnLoadMore.setVisibility(View.VISIBLE);
                            mActivity.tvNoMoreData.setVisibility(View.GONE);
                        }

                        // Entries are appended rather than replacing the list, and the adapter is
                        // given the whole accumulated list plus the newest EventLogVo.
                        mActivity.baseEventLogList.addAll(currentList);
                        mActivity.mNewsAdapter.update(mActivity.baseEventLogList, eventLogVo);
                    }

                } else {
                    ErrorUtil.showError(result);
                }

            }
        }.exec(App.instance.restExecutor, uid, maxTime, pageSize);

    }

    /**
     * 获取用户详细信息
     */
    public void matchmakerInfoTask(final long uid) {

        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return UserAPI.matchMakerDetail(uid).post();
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                if (result.getStatus()) {

                    UserDetailVOne5 userDetail = (UserDetailVOne5) result.getContent();
                    // mActivity.mUser is filled in place before checkRole, because checkRole
                    // decides from mUser.role.
                    UserTransformer.userDetailVOne52User(mActivity.mUser, userDetail);

                    boolean isFine = checkRole();
                    if (isFine) {
                        // 更新好友列表
                        mActivity.updateFriend();

                        // 判断用户角色，来更新底部栏目
                        mActivity.updateBottom();

                        // 事件流为空时请求事件流
                        if (mActivity.baseEventLogList.size() == 0) {
                            // Requesting only on an empty list keeps a profile reload from adding
                            // the first page again on top of entries already shown.
                            mActivity.requestEventLogNew();
                        }
                    }

                } else {
                    ErrorUtil.showError(result);
                }

            }

        }.exec(App.instance.restExecutor, uid);

    }

    /**
     * <pre>
     * true： 角色没有变化，正常流程
     * false：角色已经变化，弹出提示并在返回时关闭页面
     * </pre>
     */
    final boolean checkRole() {

        // A role of 1 returns false after showing a dialog that cannot be dismissed by back or
        // outside taps; its confirm does nothing, and its cancel, labelled 返回, finishes the
        // activity. Any other role returns true without a dialog.
        boolean isFine = false;

        if (mActivity.mUser.role == 1) {
            SimpleDialog dialog = SimpleDialog.newInstance("身份变更", "该用户身份已经变更为单身！", null, "返回", new IDialogInterface() {
                @Override
                public void confirm() {

                }

                @Override
                public void cancel() {
                    mActivity.finish();
                }
            });

            dialog.setCancelable(false);

            dialog.show(mActivity.getSupportFragmentManager(), SimpleDialog.class.getName());
        } else {
            isFine = true;
        }

        return isFine;
    }

    /**
     * 撩他
     */
    public void ask4LineTask(final long uid, final String commentString) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                // The uid and the comment text are sent together; on success only a toast is shown
                // and no screen state changes.
                return UserAPI.askLine4Me(uid, commentString).post();
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                if (result.getStatus()) {

                    // 提示请求已发送
                    Notifier.t("请求成功！");

                } else {
                    ErrorUtil.showError(result);
                }

            }
        }.exec(App.instance.restExecutor, uid, commentString);

    }

}
