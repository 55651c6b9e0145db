/*
 * Runs the registration requests for the bind-phone screen and writes their result into the
 * activity's mRegVo, which App.instance.register finally consumes. Both entry points store the new
 * account's small avatar URL under its uuid. Plain registration always copies the login data into
 * the local user and fetches the user detail before calling register. Third-party registration
 * does that only when the returned role is 1; otherwise it registers at once with a null detail.
 * All tasks use the activity's task list and progress methods.
 */
package com.alvenia.tea42.ui.activity.login;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v1_12.RegVo;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetail;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.RegisterAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.model.clientVo.account.AvatarWithUuidVo;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.XmlUtil;
import com.alvenia.tea42.util.async.RestTask;

public class BindPhonePresenter {

    /**
     * The presenter reads this activity's mRestTaskList and progress methods and writes its
     * mRegVo, so the activity must be alive for as long as a task can finish.
     */
    private BindPhoneActivity mActivity;

    public BindPhonePresenter(BindPhoneActivity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 第三方注册
     */
    public void registerBusinessByThird() {
        new RestTask(mActivity.mRestTaskList) {

            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                mActivity.showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objects) {
                return RegisterAPI.registerByThird().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    mActivity.mRegVo = (RegVo) resultJson.getContent();
                    saveAvatar(mActivity.mRegVo.getLoginResp().getUuid(),
                            mActivity.mRegVo.getLoginResp().getImageVo_avatar().getSmall());
                    // Only role 1 takes the path that fills the local user and loads the detail.
                    // Any other role registers right away with no UserDetail.
                    if (mActivity.mRegVo.getLoginResp().getRole() == 1){
                        // The login response is copied into the app's local user before the detail
                        // request is started.
                        UserTransformer.loginResp2User(App.instance.localData.user,
                                mActivity.mRegVo.getLoginResp());
                        getUserInfoTask();
                    }else{
                        App.instance.register(mActivity.mRegVo, null);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 注册
     */
    public void registerBusiness() {
        new RestTask(mActivity.mRestTaskList) {

            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objects) {
                return RegisterAPI.register().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    mActivity.mRegVo = (RegVo) resultJson.getContent();
                    saveAvatar(mActivity.mRegVo.getLoginResp().getUuid(),
                            mActivity.mRegVo.getLoginResp().getImageVo_avatar().getSmall());
                    UserTransformer.loginResp2User(App.instance.localData.user,
                            mActivity.mRegVo.getLoginResp());
                    getUserInfoTask();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 获取用户详细信息
     */
    private void getUserInfoTask() {
        // Fetches the current user's detail and then registers it together with the mRegVo stored
        // earlier. It is only started after a register task has set mActivity.mRegVo; on failure
        // no registration takes place.
        new RestTask(mActivity.mRestTaskList) {

            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                mActivity.showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objects) {
                return UserAPI.myUserDetail().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    UserDetail userDetail = (UserDetail) resultJson.getContent();
                    App.instance.register(mActivity.mRegVo, userDetail);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 保存uuid对应的头像地址
     */
    private void saveAvatar(long uuid, String url) {
        // The numeric uuid becomes the key by string concatenation; for example, 42 is stored as
        // "42".
        XmlUtil.saveAvatarWithUuid(new AvatarWithUuidVo(uuid + "", url));
    }

}
