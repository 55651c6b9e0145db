/*
 * Lists push-notification types and saves a change to one of them on the server. initView hands
 * the activity itself to NoticeSettingAdapter, and this class implements IClick so that a clicked
 * row arrives in handleItemClick as a NoticeSettingItemVo. handleItemClick passes the row's type
 * and checked flag to setNoticeTask. That method posts them in a background RestTask and, once the
 * server reports success, records the same flag in the user's preferences under that type.
 */
package com.alvenia.tea42.ui.activity.setting.sub;

import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.SettingAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.setting.NoticeSettingItemVo;
import com.alvenia.domain.vo.serverVo.PersonalOption;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.TranslateUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

public class NoticeSettingActivity extends BaseActivity implements com.alvenia.tea42.interfaces.IClick {

    /**
     * Public key strings for the push options. The type string a row carries is sent as the server
     * option key and reused unchanged as the local preference name.
     */
    public static final String FRIEND_GOSSIP_PUSH = "hydtFlag";

    public static final String APPROVE_PUSH = "rkbcFlag";

    public static final String MATCH_REQUEST_PUSH = "qxqqFlag";

    public static final String GOSSIP_ME_PUSH = "dtwdFlag";

    public static final String MY_GOSSIP_PUSH = "wddtFlag";

    public static final String INFORMATION_PUSH = "ffqqFlag";

    public static final String HEART_PUSH = "xdxxFlag";

    public static final String IMPRESSION_PUSH = "hyyxFlag";

    private UUActionBar mActionBar;

    private ListView mListView;

    private com.alvenia.tea42.adapter.setting.NoticeSettingAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_setting_notice);

        init();
    }

    public void init() {
        initView();
        loadData();

    }

    private void initView() {

        mActionBar = (UUActionBar)findViewById(R.id.actionbar);
        mListView = (ListView)findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("通知类型设置", 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        mAdapter = new com.alvenia.tea42.adapter.setting.NoticeSettingAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    private void loadData() {

        // No list is fetched here: the adapter is handed null rather than data from the server or
        // from preferences.
        mAdapter.update(null);

    }

    @Override
    public void handleItemClick(Object userInfo) {

        // A userInfo of any other type makes this cast throw. A null item is skipped, and nothing
        // is sent.
        NoticeSettingItemVo item = (NoticeSettingItemVo)userInfo;
        if (item != null) {
            // The local preference is written once the server accepts the change.
            setNoticeTask(item.getType(), item.isChecked());
        }

    }

    /**
     * 推送设置
     */
    private void setNoticeTask(final String type, final boolean isOpen) {
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                // Exactly one option is sent per click: the row's type as the key, with the string
                // form of isOpen from TranslateUtil as the value.
                List<PersonalOption> options = new ArrayList<PersonalOption>();
                PersonalOption option = new PersonalOption();
                option.setKey(type);
                option.setValue(TranslateUtil.translateBoolean2String(isOpen));
                options.add(option);
                // The values captured as final locals are used here, not the params array that
                // exec also passes.
                return SettingAPI.setPushSetting(options).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                // Only success stores the preference and gives feedback.
                if (result.getStatus()) {
                    PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), type, isOpen);
                    Notifier.t("设置成功");
                }
            }
        }.exec(App.instance.restExecutor, type, isOpen);
    }

}
