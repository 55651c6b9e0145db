/*
 * Lists the available ways to invite friends, built from FriendInviteTypeVo.generateAllTypeList,
 * and requests the user's invitation code as soon as the screen opens. The code is stored in
 * App.instance.localData.invitationCodeVo, which FriendInviteContactActivity also reads for its
 * SMS text. Until the code is present, every tap only shows a notice and requests it again. Once
 * it is present, a tap opens the contact invite screen, fetches share content from the server and
 * passes it to the WEIXIN, QQ or WEIBO path, or opens a web page for the QR code.
 */
package com.alvenia.tea42.ui.activity.friend;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_21.InvitationCodeVo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.friend.FriendInviteIndexAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendInviteTypeVo;
import com.alvenia.tea42.plugins.QQPlugin;
import com.alvenia.tea42.plugins.WeiboPlugin;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;
import com.alvenia.tea42.wxapi.WXEntryActivity;

public class FriendInviteIndexActivity extends BaseActivity implements UIEventInterface {
    /*****************************************************************************  UI **************************************************************************************/
    public Toolbar mToolbar;
    private RecyclerView mRV;

    /* ********* Adapter ************/
    private FriendInviteIndexAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_friend_invite_index);

        init();
    }

    /**
     * 监听选择的菜单
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        // The back case still reaches the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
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
        // 初始化公用控件
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);

        // 初始化actionBar
        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("邀请好友");

        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().setOffsetLeft(ScreenUtil.dip2px(FriendInviteIndexActivity.this, 60)
                + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin)).build(FriendInviteIndexActivity.this);
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);
        mAdapter = new FriendInviteIndexAdapter(this);
        mRV.setAdapter(mAdapter);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The list is filled before the code request, so the options appear while the invitation
        // code is still loading.
        mAdapter.update(FriendInviteTypeVo.generateAllTypeList());
        getQRCode();
    }

    @Override
    public void event(Object event, int position) {

        // Every tap, including CONTACT, is gated on the cached code. The event is cast to
        // FriendInviteTypeVo only after this check, and a tap while the code is missing starts
        // another getQRCode request.
        if (App.instance.localData.invitationCodeVo == null) {
            Notifier.t("正在获取邀请码");
            getQRCode();
        } else {
            FriendInviteTypeVo friendInviteTypeVo = (FriendInviteTypeVo) event;
            // Types not listed do nothing. QRCODE builds its page address from
            // Config.getBaseApi(), the token of the cached invitation code and
            // LocalDataHelper.getUid().
            switch (friendInviteTypeVo.type) {
                // 通讯录
                case FriendInviteTypeVo.CONTACT:
                    IntentUtil.startFriendInviteContactActivity(this);
                    break;
                // 微信朋友圈
                case FriendInviteTypeVo.WEIXIN:
                    // 将图片和链接通过微信分享
                    share(friendInviteTypeVo.type);
                    break;
                // QQ
                case FriendInviteTypeVo.QQ:
                    share(friendInviteTypeVo.type);
                    break;
                // 微博
                case FriendInviteTypeVo.WEIBO:
                    share(friendInviteTypeVo.type);
                    break;
                // 二维码
                case FriendInviteTypeVo.QRCODE:
                    // 跳转到二维码页面
                    UUWebActivity.launch(this, Config.getBaseApi() + "/page/qrCode/Invitation.jsp?token=" + App.instance.localData.invitationCodeVo.getToken() + "&showInYY=true&userId=" + LocalDataHelper.getUid());
                    break;
            }
        }
    }

    /**
     * 分享到第三方平台
     */
    private void shareBusiness(WXVo wxVo, int weixinType) {
        // Called only from share after a successful server reply, with the same WXVo content for
        // all three platforms. Any other type falls to default and nothing is shared.
        switch (weixinType) {
            // 微信朋友圈
            case FriendInviteTypeVo.WEIXIN:
                /** 将图片和链接通过微信分享 */
                IntentUtil.startWXActivity(this, WXEntryActivity.SHARE, 0, wxVo);
                break;
            // QQ
            case FriendInviteTypeVo.QQ:
                // The QQ plugin singleton is initialised again on every share, right before
                // shareToQQ.
                QQPlugin.getInstance().init(this, "YOUR_QQ_APP_ID");
                QQPlugin.getInstance().shareToQQ(wxVo);
                break;
            // 微博
            case FriendInviteTypeVo.WEIBO:
                // The Weibo plugin is initialised with its app key, redirect address and
                // permission scope list on each share, then given the WXVo.
                WeiboPlugin mWeiboPlugin = WeiboPlugin.getInstance();
                /* 初始化 */
                mWeiboPlugin.init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

                mWeiboPlugin.share(wxVo);
                break;
            default:
                break;
        }
    }

    private void share(final int type) {
        new RestTask(mRestTaskList) {
            private int mType;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);

                // The type is copied into the task in onPre so onPostExecute can pass it to
                // shareBusiness. The progress shown here is hidden in onPostExecute on both
                // success and failure.
                mType = type;
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = WXAPI.share2WX();
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                hideProgress();
                // On success the content is cast to WXVo. On failure ErrorUtil reports the reply
                // and nothing is shared.
                if (resultJson.getStatus()) {
                    WXVo wxVo = (WXVo) resultJson.getContent();
                    shareBusiness(wxVo, mType);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 获取二维码
     */
    public void getQRCode() {
        // Called from loadData and again from event while no code is cached. Each call starts a
        // new request, so repeated taps can start several.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);

                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = UserAPI.getQRCode();
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                hideProgress();
                if (resultJson.getStatus()) {
                    // Storing the code here unlocks event's branches and supplies the code that
                    // FriendInviteContactActivity.prepare puts in its SMS body.
                    App.instance.localData.invitationCodeVo = (InvitationCodeVo) resultJson.getContent();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
