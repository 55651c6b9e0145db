/*
 * Lets the user switch each push-notification type on or off, sending every change to the server
 * as its own request. onCreate inflates the layout, sets up the action bar, attaches a
 * NoticeSettingAdapter to the list, and then calls the adapter's update with null. When a row is
 * toggled, the IClick callback passes its NoticeSettingItemVo to setNoticeTask. That task posts a
 * one-option list in the background, then on the UI thread either saves the value for the current
 * user or refreshes the list.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.PersonalOption;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.setting.NoticeSettingAdapter;
import com.alvenia.tea42.api.SettingAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.setting.NoticeSettingItemVo;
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

public class NoticeSettingActivity extends BaseActivity implements IClick {

    /**
     * The key strings for the notification types. setNoticeTask uses an item's type string both as
     * the server option key and as the per-user preference name.
     */
    public static final String APPROVE_PUSH = "rkbcFlag";
    public static final String GOSSIP_ME_PUSH = "dtwdFlag";
    public static final String INFORMATION_PUSH = "ffqqFlag";
    public static final String HEART_PUSH = "xdxxFlag";
    public static final String IMPRESSION_PUSH = "hyyxFlag";
    public static final String FRIEND_GOSSIP_PUSH = "hydtFlag";
    public static final String MY_GOSSIP_PUSH = "wddtFlag";
    public static final String MATCH_REQUEST_PUSH = "qxqqFlag";

    private UUActionBar mActionBar;
    private ListView mListView;
    private NoticeSettingAdapter mAdapter;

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
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("通知类型设置", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mAdapter = new NoticeSettingAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    private void loadData() {
        mAdapter.update(null);
    }

    @Override
    public void handleItemClick(Object changeItem) {
        // A null item is ignored, so no request is sent.
        NoticeSettingItemVo itemVo = (NoticeSettingItemVo) changeItem;
        if (itemVo != null) {
            // The preference is written only once the server accepts the change.
            setNoticeTask(itemVo.getType(), itemVo.isChecked());
        }
    }


    private void setNoticeTask(final String type, final boolean isOpen) {
        // The anonymous task captures the final type and isOpen values. The arguments passed to
        // exec are not what onDoingBackground reads. mRestTaskList comes from BaseActivity and is
        // given to every task.
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                // The API takes a list of options, but one click changes exactly one, so the list
                // always has a single entry. TranslateUtil converts the boolean into the string
                // value that is sent.
                List<PersonalOption> personalOptionList = new ArrayList<>();
                PersonalOption personalOption = new PersonalOption();
                personalOption.setKey(type);
                personalOption.setValue(TranslateUtil.translateBoolean2String(isOpen));
                personalOptionList.add(personalOption);
                BaseRequest baseRequest = SettingAPI.setPushSetting(personalOptionList);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Only a successful reply stores the preference and shows a success toast.
                if (resultJson != null && resultJson.getStatus()) {
                    PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), type, isOpen);
                    Notifier.t("设置成功");
                } else {
                    // On a null reply or a false status the stored preference is not touched.
                    // notifyDataSetChanged makes the list rebind its rows from whatever the
                    // adapter currently holds.
                    Notifier.t("设置失败");
                    mAdapter.notifyDataSetChanged();
                }
            }
        }.exec(App.instance.restExecutor, type, isOpen);
    }
}
