/*
 * Lists three fixed requests to have friends confirm parts of the user's profile through WX:
 * friend, classmate and coworker, typed 1, 2 and 3. Clicking a row first checks that the user's
 * own profile is complete enough for that type. If it is, the type is posted to the server, and
 * the returned WXVo opens the WX share screen.
 */
package com.alvenia.tea42.ui.activity.friend;

import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.impression.FriendInfoApproveAdapter;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.friend.InfoApproveByWXVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.UserInfoHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InfoApproveByWxActivity extends BaseActivity implements IClick {
    private FriendInfoApproveAdapter mFriendInfoApproveAdapter;
    private UUActionBar mActionBar;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_list);
        init();
    }

    /**
     * Runs initView first, because it creates the adapter that loadData fills.
     */
    public void init() {
        initView();
        loadData();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        // The action bar style depends on the stored role; the left button closes this screen.
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("请好友认可资料", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mFriendInfoApproveAdapter = new FriendInfoApproveAdapter(this); 
        mListView.setAdapter(mFriendInfoApproveAdapter);
    }

    private void loadData() {
        // Built locally rather than fetched; the last argument is the type that handleItemClick
        // later passes on.
        InfoApproveByWXVo infoApproveByWXVo_1 = new InfoApproveByWXVo(R.drawable.tag_friend_info_approve, "请朋友认证资料", "姓名、年龄、婚姻状况、身高...", 1);
        InfoApproveByWXVo infoApproveByWXVo_2 = new InfoApproveByWXVo(R.drawable.tag_friend_classmate_approve, "请同学认证资料", "学历、毕业学校", 2);
        InfoApproveByWXVo infoApproveByWXVo_3 = new InfoApproveByWXVo(R.drawable.tag_friend_worker_approve, "请同事认证资料", "行业、工作单位", 3);

        List<Object> dataList = new ArrayList<Object>();
        Collections.addAll(dataList, infoApproveByWXVo_1, infoApproveByWXVo_2, infoApproveByWXVo_3);

        mFriendInfoApproveAdapter.update(dataList);
    }

    @Override
    public void handleItemClick(Object changeItem) {
        InfoApproveByWXVo infoApproveByWXVo= (InfoApproveByWXVo) changeItem;

        // If the user's own data for this type is incomplete, only a toast is shown and nothing is
        // sent.
        if (!UserInfoHelper.canInfoApproveByWX(infoApproveByWXVo.getType())) {
            Notifier.t("您需要先完成自己的资料才能认证");
        } else {
            requestInfoApproveByWxTask(infoApproveByWXVo.getType());
        }
    }

    /**
     * 请好友认证信息
     */
    private void requestInfoApproveByWxTask(final int type) {
        // Shows progress while the request runs. On success it opens the share screen, and on
        // failure it shows the server error.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = WXAPI.authenticateInfoByWX(type);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    WXVo wxVo = (WXVo) resultJson.getContent();
                    // Opens the WX entry screen in SHARE mode with the share data the server
                    // returned.
                    IntentUtil.startWXActivity(InfoApproveByWxActivity.this, WXEntryActivity.SHARE, 0, wxVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor,type);
    }
}
