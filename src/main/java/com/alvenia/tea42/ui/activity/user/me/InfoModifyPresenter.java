/*
 * Sends profile edits to the server and applies a successful result to local data. There are six
 * submit methods, a guest and a user variant for each of base, detail and demand. Each runs a
 * RestTask built with the activity's mRestTaskList: it shows progress first, posts the request in
 * the background, then hides progress and either shows the error or calls updateContent with its
 * type constant. updateContent shows the completeness percentage, writes the activity's parameter
 * object into the local user, credits any virtual score, broadcasts three refresh actions and
 * closes the activity. The presenter keeps only the activity reference. Because it reads the
 * activity's public parameter fields, the field matching the type must already be filled.
 */
package com.alvenia.tea42.ui.activity.user.me;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserBaseInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDemandInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDetailInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_7.InfoModifyReturnVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.UserInfoHelper;
import com.alvenia.tea42.util.async.RestTask;

public class InfoModifyPresenter {

    /**
     * These type codes tell updateInfo which local update to run: 1 to 3 for guest submits and 4
     * to 6 for user submits. They are separate from the activity's modify_type values, even though
     * 1 to 3 coincide.
     */
    public static final int GUEST_BASE = 1;
    public static final int GUEST_DETAIL = 2;
    public static final int GUEST_DEMAND = 3;
    public static final int USER_BASE = 4;
    public static final int USER_DETAIL = 5;
    public static final int USER_DEMAND = 6;

    /**
     * Used for progress display, the task list, the parameter fields and finishing the screen.
     */
    private InfoModifyActivity mActivity;

    public InfoModifyPresenter(InfoModifyActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * [GUEST] 基础信息提交
     */
    public void modifyGuestBaseInfo(final UserBaseInfoParam userBaseInfoParam) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // The parameter is also passed to exec, but the background step uses the captured
                // final argument rather than the params array.
                BaseRequest baseRequest = GuestAPI.modifyBaseInfo(userBaseInfoParam);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                // On success the content is cast to InfoModifyReturnVo, so the server must return
                // that type for these calls.
                if (resultJson.getStatus()) {
                    InfoModifyReturnVo infoModifyReturnVo = (InfoModifyReturnVo) resultJson.getContent();
                    // GUEST_BASE is the only code whose local update depends on the role.
                    updateContent(infoModifyReturnVo, GUEST_BASE);
                } else {
                    // On failure the activity stays open with its edits intact, so the user can
                    // submit again.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, userBaseInfoParam);
    }

    /**
     * [USER] 基础信息提交
     */
    public void modifyUserBaseInfo(final UserBaseInfoParam userBaseInfoParam) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // This is the same flow as the guest base submit, but it posts to the user
                // endpoint and reports USER_BASE.
                BaseRequest baseRequest = UserAPI.modifyMyBaseInfo(userBaseInfoParam);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    InfoModifyReturnVo infoModifyReturnVo = (InfoModifyReturnVo) resultJson.getContent();
                    // USER_BASE always takes the plain base update, whatever the role.
                    updateContent(infoModifyReturnVo, USER_BASE);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, userBaseInfoParam);
    }

    /**
     * [GUEST] 详细信息提交
     */
    public void modifyGuestDetailInfo(final UserDetailInfoParam userDetailInfoParam) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // This is the guest detail endpoint; the result is applied locally with
                // GUEST_DETAIL.
                BaseRequest baseRequest = GuestAPI.modifyDetailInfo(userDetailInfoParam);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    InfoModifyReturnVo infoModifyReturnVo = (InfoModifyReturnVo) resultJson.getContent();
                    updateContent(infoModifyReturnVo, GUEST_DETAIL);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, userDetailInfoParam);
    }

    /**
     * [USER] 详细信息提交
     */
    public void modifyUserDetailInfo(final UserDetailInfoParam userDetailInfoParam) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // This is the user detail endpoint, used by InfoModifyActivity for modify_type 2.
                BaseRequest baseRequest = UserAPI.modifyMyDetailInfo(userDetailInfoParam);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    InfoModifyReturnVo infoModifyReturnVo = (InfoModifyReturnVo) resultJson.getContent();
                    updateContent(infoModifyReturnVo, USER_DETAIL);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, userDetailInfoParam);
    }

    /**
     * [GUEST] 择偶要求
     */
    public void modifyGuestDemandInfo(final UserDemandInfoParam userDemandInfoParam) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // This is the guest demand endpoint; GUEST_DEMAND and USER_DEMAND apply the same
                // local update.
                BaseRequest baseRequest = GuestAPI.modifyDemandInfo(userDemandInfoParam);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    InfoModifyReturnVo infoModifyReturnVo = (InfoModifyReturnVo) resultJson.getContent();
                    updateContent(infoModifyReturnVo, GUEST_DEMAND);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, userDemandInfoParam);
    }

    /**
     * [USER] 择偶要求
     */
    public void modifyUserDemandInfo(final UserDemandInfoParam userDemandInfoParam) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // This is the user demand endpoint, used by InfoModifyActivity for modify_type 3.
                BaseRequest baseRequest = UserAPI.modifyMyDemandInfo(userDemandInfoParam);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    InfoModifyReturnVo infoModifyReturnVo = (InfoModifyReturnVo) resultJson.getContent();
                    updateContent(infoModifyReturnVo, USER_DEMAND);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, userDemandInfoParam);
    }

    /**
     * 提交成功后需要更新的内容
     */
    public void updateContent(InfoModifyReturnVo infoModifyReturnVo, int type) {
        // The steps run in this order: percentage message, local write with the returned percent,
        // optional reward, refresh broadcasts, then finish. The activity closes only after every
        // other step has run.
        showPercentage(infoModifyReturnVo);
        updateInfo(type, infoModifyReturnVo.getPercent());
        // A reward needs both a positive virtual score and role 1. The money is added whenever the
        // score qualifies, even if it is zero. For example, score 5 and money 0 with role 1 gives
        // addScore(5), addMoney(0) and a score toast. With role 2, nothing is credited.
        if ((infoModifyReturnVo.getVirtualScore() > 0) && (LocalDataHelper.getRole() == 1)) {
            LocalDataHelper.addScore(infoModifyReturnVo.getVirtualScore());
            LocalDataHelper.addMoney(infoModifyReturnVo.getVirtualMoney());
            ToastHelper.showScore(mActivity, infoModifyReturnVo.getVirtualScore(), 0, infoModifyReturnVo.getVirtualMoney());
        }
        // All three actions are sent with a null payload after every successful submit, whatever
        // the type.
        LBDispatcher.instance().send("com.alvenia.tea42.action.mm_info_refresh", null);
        LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
        LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
        mActivity.finish();
    }

    /**
     * 资料填写完整度显示
     */
    public void showPercentage(InfoModifyReturnVo infoModifyReturnVo) {
        // The message appears only when the percent is below 100 and the role is 1. A percent of
        // 85 shows "修改成功,当前资料完整度85%", while 100, or any other role, shows nothing.
        if (infoModifyReturnVo.getPercent() < 100 && LocalDataHelper.getRole() == 1) {
            Notifier.t("修改成功," + "当前资料完整度" + infoModifyReturnVo.getPercent() + "%");
        }
    }

    /**
     * 本地更新资料
     */
    public void updateInfo(int type, int percent) {
        // The type picks both the parameter field to read and the UserInfoHelper update to call.
        // Unknown types reach the default branch and write nothing.
        switch (type) {
            case GUEST_BASE:
                if (LocalDataHelper.getRole() == 2) {
                    // For a role 2 guest, the base update uses the matchmaker variant; every other
                    // role uses the plain one.
                    UserInfoHelper.updateUserInfoBase4Matchmaker(mActivity.userBaseInfoParam, percent);
                } else {
                    UserInfoHelper.updateUserInfoBase(mActivity.userBaseInfoParam, percent);
                }
                break;
            case GUEST_DETAIL:
                // This reads the activity's detail parameter, which InfoModifyActivity fills only
                // for modify_type 2.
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
            default:
                break;
        }
    }
}
