/*
 * Shows the phone-binding screen: a switch for automatic contact syncing and a row showing the
 * bound phone number fetched from the server. The switch starts from the upload status stored
 * locally for the current uid. Turning it on takes effect only after the user confirms in a
 * dialog, which then saves the flag and starts an UploadContactsTask. Turning it off saves false
 * at once, with no dialog. loadData starts a RestTask that fills the number row after the views
 * are set up.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.RegisterAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.task.UploadContactsTask;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.setting.SimpleItem;
import com.alvenia.tea42.ui.widget.setting.SwitchItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.alvenia.tea42.util.async.RestTask;

/**
 * 绑定手机与通讯录同步设置
 */
public class BindActivity extends BaseActivity {

    private UUActionBar mActionBar;
    private SwitchItem mContact;
    private SimpleItem mNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting_bind);
        // Must run after setContentView, because initView looks its views up in the inflated
        // layout.
        init();
    }

    public void init() {
        initView();
        loadData();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mContact = (SwitchItem) findViewById(R.id.si_contact_open);
        mNumber = (SimpleItem) findViewById(R.id.si_contact_number);

        /** actionBar */
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setTitle("绑定手机", 0);

        /** 绑定通讯录 */
        mContact.update("自动同步通讯录");
        // The stored state is applied before the listener is attached, so restoring it does not
        // open the confirmation dialog.
        mContact.setChecked(PersonalOptionsUtil.getContactsUploadStatus(LocalDataHelper.getUid()));
        mContact.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Nothing is saved when the switch turns on. confirm saves true and starts the
                // upload, while cancel only unchecks the switch.
                if (checked) {
                    /** 弹窗确认是否同步通讯录 */
                    SimpleDialog dialogFragment = SimpleDialog.newInstance("手机通讯录匹配", "想看手机通讯录中还有谁在使用又又吗？（又又通过手机号码加密匹配的方式寻找好友）", "确定", "取消", new IDialogInterface() {
                        @Override
                        public void confirm() {
                            /** 绑定 */
                            PersonalOptionsUtil.setContactsUploadStatus(LocalDataHelper.getUid(), true);
                            /** 上传通讯录 */
                            new UploadContactsTask(false).exec(App.instance.restExecutor);
                        }

                        @Override
                        public void cancel() {
                            mContact.setChecked(false);
                        }
                    });
                    // The dialog is shown through the support fragment manager and tagged with
                    // SimpleDialog's class name.
                    dialogFragment.show(getSupportFragmentManager(), SimpleDialog.class.getName());
                } else {
                    PersonalOptionsUtil.setContactsUploadStatus(LocalDataHelper.getUid(), false);
                }
            }
        });
    }

    private void loadData() {
        getPhoneSecretTask();
    }

    /**
     * 获取已绑定手机号的密文
     */
    private void getPhoneSecretTask() {
        // Registered in the inherited mRestTaskList and run on the app-wide rest executor, like
        // the other tasks on these screens.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest request = RegisterAPI.getPhoneSecret();
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    // On success the content is cast to String and shown as the row's value, which
                    // the method's comment describes as the secret form of the bound number. On
                    // failure the error is shown and the row stays unchanged.
                    String phoneNumber = (String) result.getContent();
                    mNumber.update("已绑定手机", phoneNumber, -1, -1);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }


}
