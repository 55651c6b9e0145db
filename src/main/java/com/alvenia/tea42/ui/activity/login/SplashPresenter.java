/*
 * Runs third-party sign-in from the splash screen, sharing its pending state through
 * App.instance.localData.newAccountVo and thirdPartyParam. Each authorize method first resets both
 * objects, then a Weibo or QQ plugin fills them in through a callback that calls loginByThird;
 * WeChat instead hands off to WXEntryActivity. loginByThird posts the params: an empty response
 * leads to account creation, with the third-party avatar downloaded in the background, while a
 * non-empty one stores uid and token and chains getUserInfoTask, which opens the main screen. The
 * owning SplashActivity supplies progress display and the task list, and must forward
 * onActivityResult so the Weibo flow can complete.
 */
package com.alvenia.tea42.ui.activity.login;

import android.content.Intent;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetail;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.RegisterAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.interfaces.ThirdUserInfoGotInterface;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.plugins.QQPlugin;
import com.alvenia.tea42.plugins.WeiboPlugin;
import com.alvenia.tea42.task.FileDownloadTask;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhotoUtil;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import java.io.File;

public class SplashPresenter {
    private SplashActivity mActivity;
    /**
     * Kept as a field, unlike the QQ plugin, because onActivityResult forwards results to it; it
     * stays null until authoriseByWB has run.
     */
    private WeiboPlugin mWeiboPlugin;

    public SplashPresenter(SplashActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 授权信息清空，重新获取
     */
    public void authoriseByWB() {
        // Fresh objects are set first so nothing from an earlier attempt survives; the plugin
        // callback then replaces both with what the provider returned.
        App.instance.localData.newAccountVo = new NewAccountVo();
        App.instance.localData.thirdPartyParam = new ThirdPartyParam();
        mWeiboPlugin = WeiboPlugin.getInstance();
        mWeiboPlugin.init(mActivity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        // The callback stores both results before calling loginByThird, which reads
        // thirdPartyParam from the shared local data rather than from its arguments.
        mWeiboPlugin.getTokenAndUserInfo(new ThirdUserInfoGotInterface() {
            @Override
            public void callback(ThirdPartyParam thirdPartyParam, NewAccountVo newAccountVo) {
                App.instance.localData.thirdPartyParam = thirdPartyParam;
                App.instance.localData.newAccountVo = newAccountVo;
                loginByThird();
            }
        });
    }

    /**
     * Same reset, fill and login sequence as the Weibo path, but the plugin is only a local
     * variable, so onActivityResult does not forward anything to it.
     */
    public void authorizeByQQ() {
        App.instance.localData.newAccountVo = new NewAccountVo();
        App.instance.localData.thirdPartyParam = new ThirdPartyParam();
        QQPlugin mQQPlugin = QQPlugin.getInstance();
        mQQPlugin.init(mActivity, "YOUR_QQ_APP_ID");
        mQQPlugin.getTokenAndUserInfo(new ThirdUserInfoGotInterface() {
            @Override
            public void callback(ThirdPartyParam thirdPartyParam, NewAccountVo newAccountVo) {
                App.instance.localData.thirdPartyParam = thirdPartyParam;
                App.instance.localData.newAccountVo = newAccountVo;
                loginByThird();
            }
        });
    }

    public void authorizeByWX() {
        App.instance.localData.newAccountVo = new NewAccountVo();
        App.instance.localData.thirdPartyParam = new ThirdPartyParam();

        // Only the reset happens here; this method never calls loginByThird, so the rest of the
        // WeChat flow depends on WXEntryActivity.
        IntentUtil.startWXActivity(mActivity, WXEntryActivity.AUTH_AND_USER_INFO, 0, null);
    }

    /**
     * 新注册，跳到账户设置界面
     */
    public void registerByThird() {
        // Reads newAccountVo, so it must be non-null, which the authorize methods ensure. The
        // download is not awaited: the account screen opens at once and learns of the finished
        // file through the broadcast sent in downloadAvatar.
        if (!EmptyUtil.isEmpty(App.instance.localData.newAccountVo.thirdAvatarPath)) {
            downloadAvatar(App.instance.localData.newAccountVo.thirdAvatarPath);
        }

        IntentUtil.startNewAccountActivity(mActivity);
    }

    /**
     * 第三方授权登陆
     */
    public void loginByThird() {
        // Covers a plugin callback that delivered null params, which would otherwise reach the
        // login request.
        if (App.instance.localData.thirdPartyParam == null) {
            Notifier.t("获取权限失败，请重新获取");
        } else {
            new RestTask(mActivity.mRestTaskList) {
                @Override
                protected void onPre(Object[] params) {
                    super.onPre(params);
                    mActivity.showProgress(false);
                }

                @Override
                protected ResultJson onDoingBackground(Object... arg0) {
                    return RegisterAPI.loginByThird().post();
                }

                @Override
                protected void onPostExecute(ResultJson result) {
                    super.onPostExecute(result);
                    mActivity.hideProgress();
                    // A true status with null content is the new-user case; a false status shows
                    // the server error and leaves the user on the splash screen.
                    if (result.getStatus()) {
                        LoginResp loginResp = (LoginResp) result.getContent();
                        // 返回空，说明之前未注册，要进行注册处理
                        if (loginResp == null) {
                            registerByThird();
                        } else {
                            // 老用户，保存uid，token信息，去获取用户信息
                            UserTransformer.loginResp2User(LocalDataHelper.getUser(), loginResp);
                            // loginResp2User must write into the local user first, because uid and
                            // token are read back from it here and persisted to preferences.
                            PreferencesUtil.setUid(LocalDataHelper.getUid());
                            PreferencesUtil.setToken(LocalDataHelper.getToken());
                            getUserInfoTask();
                        }
                    } else {
                        ErrorUtil.showError(result);
                    }
                }
            }.exec(App.instance.restExecutor);
        }
    }

    /**
     * 获取当前用户资料(登录用户,用于保存)
     */
    private void getUserInfoTask() {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... arg0) {
                return UserAPI.myUserDetail().post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                mActivity.hideProgress();

                if (result.getStatus()) {
                    UserDetail userDetail = (UserDetail) result.getContent();
                    // The detail is merged into the same local user object. Finishing after
                    // starting the main activity removes the splash screen from the back stack.
                    UserTransformer.userDetail2User(LocalDataHelper.getUser(), userDetail);
                    IntentUtil.startMainActivity(mActivity, 1);
                    mActivity.finish();
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 下载头像
     */
    private void downloadAvatar(String url) {
        // Saves into a new file from PhotoUtil.generateOriginalPhotoFile. The progress callback is
        // left empty, so nothing observes partial progress.
        FileDownloadTask downloadTask = new FileDownloadTask(url,
            PhotoUtil.generateOriginalPhotoFile(), new FileDownloadTask.FileDownloadInterface() {

                @Override
                public void progress(int progress) {

                }

                @Override
                public void complete(File localPath) {
                    // An avatar already set on the pending account is not overwritten. The
                    // broadcast below is sent either way and carries the downloaded path.
                    if (EmptyUtil.isEmpty(App.instance.localData.newAccountVo.avatar)) {
                        App.instance.localData.newAccountVo.avatar = localPath.getAbsolutePath();
                    }

                    Intent intent = new Intent("com.alvenia.tea42.push.third_avatar_load_complete");
                    intent.putExtra("avatar", localPath.getAbsolutePath());
                    LBDispatcher.instance().send(intent);
                }
            });
        downloadTask.exec(App.instance.restExecutor);
    }

    /**
     * Forwards only once a Weibo authorization has created the plugin; before that, results are
     * ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mWeiboPlugin != null) {
            mWeiboPlugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
