/*
 * Sends an edited profile group to the server and applies the result locally for
 * InfoModifyActivity. Six request methods, one for each pairing of group and guest or logged-in
 * user, each run a RestTask on App.instance.restExecutor built with the activity's mRestTaskList.
 * In each task, onPre shows progress, the background step posts through GuestAPI or UserAPI, and
 * onPostExecute hides progress and either reports the error or calls updateContent with one of six
 * type constants. updateContent then shows completeness, writes the activity's parameter fields
 * into local user data, credits any reward, broadcasts refresh actions and closes the activity.
 */
package com.alvenia.tea42.ui.activity.me;

import com.alvenia.tea42.App;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserBaseInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDemandInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDetailInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_7.InfoModifyReturnVo;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.UserInfoHelper;
import com.alvenia.tea42.util.async.RestTask;

public class InfoModifyPresenter {
    /**
     * The owning activity: updateInfo reads its parameter fields, and every request uses its
     * progress display, task list and finish.
     */
    InfoModifyActivity mActivity;

    public InfoModifyPresenter(InfoModifyActivity activity) {
        this.mActivity = activity;
    }

    /**请求修改游客 基础信息接口
     * @param param
     */
    public void modifyGuestBaseInfo(final UserBaseInfoParam param) {
        // param is also passed to exec, but onDoingBackground reads the captured final variable
        // rather than the params array.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object... params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return GuestAPI.modifyBaseInfo(param).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                // On success the content is cast to InfoModifyReturnVo, so the endpoint must
                // return that type; on failure nothing is saved locally and the activity stays
                // open.
                if (result.getStatus()) {
                    InfoModifyReturnVo vo = (InfoModifyReturnVo) result.getContent();
                    updateContent(vo, GUEST_BASE);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, param);
    }

    /**请求修改 登录用户 基础信息接口
     * @param param
     */
    public void modifyUserBaseInfo(final UserBaseInfoParam param) {
        // Same flow as the guest version but posts to UserAPI and reports USER_BASE (4), which
        // updateInfo saves without checking the role.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object... params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.modifyMyBaseInfo(param).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                if (result.getStatus()) {
                    InfoModifyReturnVo vo = (InfoModifyReturnVo) result.getContent();
                    updateContent(vo, USER_BASE);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, param);
    }

    /**请求修改游客 详细信息接口
     * @param param
     */
    public void modifyGuestDetailInfo(final UserDetailInfoParam param) {
        // Guest detail save, tagged GUEST_DETAIL so that updateInfo stores the activity's
        // userDetailInfoParam.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object... params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return GuestAPI.modifyDetailInfo(param).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                if (result.getStatus()) {
                    InfoModifyReturnVo vo = (InfoModifyReturnVo) result.getContent();
                    updateContent(vo, GUEST_DETAIL);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, param);
    }

    /**请求修改 登录用户 详细信息接口
     * @param param
     */
    public void modifyUserDetailInfo(final UserDetailInfoParam param) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object... params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.modifyMyDetailInfo(param).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                if (result.getStatus()) {
                    InfoModifyReturnVo vo = (InfoModifyReturnVo) result.getContent();
                    updateContent(vo, USER_DETAIL);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, param);
    }

    /**请求修改游客 择偶条件信息接口
     * @param param
     */
    public void modifyGuestDemandInfo(final UserDemandInfoParam param) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object... params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return GuestAPI.modifyDemandInfo(param).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                if (result.getStatus()) {
                    InfoModifyReturnVo vo = (InfoModifyReturnVo) result.getContent();
                    updateContent(vo, GUEST_DEMAND);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, param);
    }

    /**请求修改 登录用户 择偶条件接口
     * @param param
     */
    public void modifyUserDemandInfo(final UserDemandInfoParam param) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object... params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.modifyMyDemandInfo(param).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();
                if (result.getStatus()) {
                    InfoModifyReturnVo vo = (InfoModifyReturnVo) result.getContent();
                    updateContent(vo, USER_DEMAND);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, param);
    }

    /**更新本地数据，并做展示
     * @param vo
     * @param type 修改资料的类型
     */
    public void updateContent(InfoModifyReturnVo vo, int type) {
        // Local data is written before the three broadcasts, so anything reacting to them can
        // already read the saved values, and finish runs last, after the activity's parameter
        // fields have been read.
        showPercentage(vo);

        updateInfo(type, vo.getPercent());

        // Rewards are credited only for role 1 and only when the score is positive, and money is
        // added alongside the score even if it is zero. For example, score 5 with money 2 adds 5
        // and 2 locally and shows the matching toast, while score 0 adds nothing.
        if (vo.getVirtualScore() > 0 && LocalDataHelper.getRole() == 1) {
            LocalDataHelper.addScore(vo.getVirtualScore());
            LocalDataHelper.addMoney(vo.getVirtualMoney());
            showToast(type, vo.getVirtualScore(), vo.getVirtualMoney());
        }

        // 通知媒婆界面更新
        LBDispatcher.instance().send("com.alvenia.tea42.action.mm_info_refresh", null);
        // 通知单身界面更新
        LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
        // 通知个人信息 积分界面刷新
        LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);

        // Closing happens after every successful save, whatever the type or role.
        mActivity.finish();
    }

    /**展示本次更新信息完整度
     * @param vo
     */
    public void showPercentage(InfoModifyReturnVo vo) {
        // Only role 1 sees this, and only below 100: percent 80 shows the 80% message, while
        // percent 100 shows nothing.
        if (vo.getPercent() < 100 && LocalDataHelper.getRole() == 1) {
            Notifier.t("修改成功,当前资料完整度" + vo.getPercent() + "%");
        }
    }

    /**按类型更新本地数据
     * @param type
     * @param percent
     */
    public void updateInfo(int type, int percent) {
        // type is one of the six constants below, not the activity's modify_type. For example, a
        // logged-in detail save arrives as USER_DETAIL (5) and stores
        // mActivity.userDetailInfoParam; an unknown type writes nothing.
        switch (type) {
            case GUEST_BASE:
                // Only the guest base case branches on role: role 2 uses the matchmaker writer,
                // matching the guest matchmaker parameter built in prepare, while USER_BASE below
                // always uses updateUserInfoBase.
                if (LocalDataHelper.getRole() == 2) {
                    UserInfoHelper.updateUserInfoBase4Matchmaker(mActivity.userBaseInfoParam, percent);
                } else {
                    UserInfoHelper.updateUserInfoBase(mActivity.userBaseInfoParam, percent);
                }
                break;
            case GUEST_DETAIL:
                UserInfoHelper.updateUserInfoDetail(mActivity.userDetailInfoParam, percent);
                break;
            case GUEST_DEMAND:
                UserInfoHelper.updateUserInfoDemand(mActivity.userDemandInfoParam, percent);
                break;
            case USER_BASE:
                UserInfoHelper.updateUserInfoBase(mActivity.userBaseInfoParam, percent);
                break;
            case USER_DETAIL:
                UserInfoHelper.updateUserInfoDetail(mActivity.userDetailInfoParam, percent);
                break;
            case USER_DEMAND:
                UserInfoHelper.updateUserInfoDemand(mActivity.userDemandInfoParam, percent);
                break;
        }
    }

    /**根据更新类型，展示toast
     * @param type
     * @param score
     * @param money
     */
    public void showToast(int type, int score, int money) {
        // Guest and logged-in saves of the same group show the same label, and any other type
        // shows no toast; this is only reached for role 1 with a positive score.
        switch (type) {
            case GUEST_BASE:
                ToastHelper.showScore(mActivity, "完善一项基本资料", score, money);
                break;
            case GUEST_DETAIL:
                ToastHelper.showScore(mActivity, "完善一项详细资料", score, money);
                break;
            case GUEST_DEMAND:
                ToastHelper.showScore(mActivity, "完善一项择偶条件", score, money);
                break;
            case USER_BASE:
                ToastHelper.showScore(mActivity, "完善一项基本资料", score, money);
                break;
            case USER_DETAIL:
                ToastHelper.showScore(mActivity, "完善一项详细资料", score, money);
                break;
            case USER_DEMAND:
                ToastHelper.showScore(mActivity, "完善一项择偶条件", score, money);
                break;
        }
    }

    /**
     * Six type tags sent from each request's onPostExecute: 1 to 3 for guest saves and 4 to 6 for
     * logged-in saves, in base, detail, demand order. Only the guest tags share numbers with
     * modify_type, so the two sets are not interchangeable.
     */
    public static final int GUEST_BASE = 1;

    public static final int GUEST_DETAIL = 2;

    public static final int GUEST_DEMAND = 3;

    public static final int USER_BASE = 4;

    public static final int USER_DETAIL = 5;

    public static final int USER_DEMAND = 6;
}
