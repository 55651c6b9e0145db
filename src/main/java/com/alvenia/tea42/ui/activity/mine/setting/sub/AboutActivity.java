/*
 * Shows the About screen, where four ArrowItem rows open the suggestion screen, the app market, a
 * share popup or a version check. Sharing and version checking each run as a RestTask on
 * App.instance.restExecutor, registered in mRestTaskList. Each task shows progress in onPre, posts
 * one request, hides progress, and then acts on the ResultJson or shows the error through
 * ErrorUtil. The share popup passes the chosen ShareTypeVo.type into share(), which fetches a WXVo
 * and dispatches it to the matching channel. A version check that reports an update opens a
 * non-cancelable SimpleDialog built by checkVersion.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.VersionCheckVo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.AppAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.common.ShareTypeVo;
import com.alvenia.tea42.plugins.QQPlugin;
import com.alvenia.tea42.plugins.WeiboPlugin;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.common.PopShare;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.setting.ArrowItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhoneUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class AboutActivity extends BaseActivity {
    private UUActionBar mActionBar;
    private ArrowItem mSuggest;
    private ArrowItem mEncourage;
    private ArrowItem mShare;
    private ArrowItem mVersion;

    //分享遮罩层
    private ImageView mMask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting_about);
        init();
    }

    /**
     * Only builds the views; no server call runs until a row is tapped.
     */
    public void init() {
        initView();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mSuggest = (ArrowItem) findViewById(R.id.ai_suggest);
        mEncourage = (ArrowItem) findViewById(R.id.ai_encourage);
        mShare = (ArrowItem) findViewById(R.id.ai_share);
        mVersion = (ArrowItem) findViewById(R.id.ai_version);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        // Styles the action bar according to the user's role; the left button finishes the
        // activity through FinishListener.
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("关于", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mSuggest.update("有什么好的建议", "");
        mEncourage.update("鼓励我们做的更好", "");
        mShare.update("分享应用", "");
        // The version row takes the installed version from PhoneUtil.AppVersion as its second
        // text.
        mVersion.update("检查版本", PhoneUtil.AppVersion);

        mSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startSuggestActivity(AboutActivity.this);
            }
        });

        mEncourage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from startMarket is caught and reported with a toast instead of
                // escaping the click handler.
                try {
                    IntentUtil.startMarket(AboutActivity.this);
                } catch (Exception e) {
                    Notifier.t("没有应用市场");
                }
            }
        });

        mShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePopWindow();
            }
        });

        mVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUpdateTask();
            }
        });
    }

    /**
     * Builds a PopShare from the setting share types together with mMask. The selected item
     * arrives as event, and its type string goes straight to share(); position is ignored.
     */
    private void showSharePopWindow() {
        PopShare popShare = new PopShare(AboutActivity.this, "分享至", ShareTypeVo.generateSettingShareType(), new UIEventInterface() {
            @Override
            public void event(Object event, int position) {
                ShareTypeVo shareTypeVo = (ShareTypeVo) event;
                share(shareTypeVo.type);
            }
        }, mMask);

        popShare.show(mActionBar);
    }

    /**
     * Posts WXAPI.share2WX on every call and uses the returned WXVo for every channel, not only
     * the WX ones. Codes map as "1" WX scene 0, "2" WX timeline scene, "3" WeiboPlugin, "4" QQ
     * friend, "5" Qzone, and "7" share-to-contact with 1. Any other code ends with only the
     * progress hidden.
     */
    public void share(final String type) {
        new RestTask(mRestTaskList) {
            // Held by the task itself and set only in the "3" branch.
            private WeiboPlugin mWeiboPlugin;
            private String mType;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                // Captured from the enclosing call because exec is given no parameters to pass
                // through.
                this.mType = type;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = WXAPI.share2WX();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Hidden first so progress disappears on both success and failure.
                hideProgress();
                if (resultJson.getStatus()) {
                    // The content is cast to WXVo, so the share2WX response must carry that type
                    // whichever channel is chosen.
                    WXVo wxVo = (WXVo) resultJson.getContent();

                    switch (mType) {
                        case "1":
                            IntentUtil.startWXActivity(AboutActivity.this, WXEntryActivity.SHARE, 0, wxVo);
                            break;
                        case "2":
                            IntentUtil.startWXActivity(AboutActivity.this, WXEntryActivity.SHARE, SendMessageToWX.Req.WXSceneTimeline, wxVo);
                            break;
                        case "3":
                            mWeiboPlugin = WeiboPlugin.getInstance();
                            String redirectUrl = "https://api.weibo.com/oauth2/default.html";
                            String mScope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
                            mWeiboPlugin.init(AboutActivity.this, "YOUR_WEIBO_APP_KEY", redirectUrl, mScope);
                            mWeiboPlugin.share(wxVo);
                            break;
                        case "4":
                            QQPlugin qqPluginFriend = QQPlugin.getInstance();
                            qqPluginFriend.init(AboutActivity.this, "YOUR_QQ_APP_ID");
                            qqPluginFriend.shareToQQ(wxVo);
                            break;
                        case "5":
                            QQPlugin qqPluginZone = QQPlugin.getInstance();
                            qqPluginZone.init(AboutActivity.this, "YOUR_QQ_APP_ID");
                            qqPluginZone.shareToQzone(wxVo);
                            break;
                        case "7":
                            IntentUtil.startShareToContactActivity(AboutActivity.this,1, wxVo);
                            break;
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Builds the update dialog. A cancel label is passed only when getForceFlag() is false; for a
     * forced update, cancel stays null and only the confirm label is supplied.
     */
    private void checkVersion(final VersionCheckVo versionCheckVo) {
        String cancel = null;

        if (!versionCheckVo.getForceFlag()){
            cancel = "取消" ;
        }
        SimpleDialog simpleDialog = SimpleDialog.newInstance("发现新版本"
                , versionCheckVo.getContent()
                , "确定"
                , cancel
                , new IDialogInterface() {

            @Override
            public void confirm() {
                // The dialog appears only when a check reports an update. Confirm starts the update only
                // when getNeedUpdateFlag() is true, otherwise it just closes the dialog.
                if (versionCheckVo.getNeedUpdateFlag()) {
                    IntentUtil.update(AboutActivity.this, versionCheckVo);
                }
            }

            // Does nothing, so choosing cancel leaves the installed version in place.
            @Override
            public void cancel() {

            }
        });
        // Made non-cancelable, which for a fragment-based dialog blocks dismissal by back or
        // outside touch.
        simpleDialog.setCancelable(false);
        simpleDialog.show(getSupportFragmentManager(), SimpleDialog.class.getSimpleName());
    }

    /**
     * Asks the server for version info. A successful response with needUpdateFlag true opens the
     * dialog, a successful one without it shows the up-to-date toast, and a failed one shows the
     * server error.
     */
    private void checkUpdateTask() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = AppAPI.versionCheck();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // getContent() is cast to VersionCheckVo, so this request's content must be of
                    // that type.
                    VersionCheckVo versionCheckVo = (VersionCheckVo) resultJson.getContent();
                    if (versionCheckVo.getNeedUpdateFlag()) {
                        checkVersion(versionCheckVo);
                    } else {
                        Notifier.t("已是最新版本");
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
