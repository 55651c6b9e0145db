/*
 * Shows the bound phone number and the switch for automatic contact syncing. On creation the view
 * is built, and getPhoneSecretTask fetches the number from the server, showing progress until the
 * reply arrives and putting the returned string into the number row. The switch mirrors the
 * per-uid contacts-upload status from PersonalOptionsUtil. Turning it on asks for consent in a
 * dialog before storing true and starting an UploadContactsTask, while turning it off stores false
 * at once.
 */
package com.alvenia.tea42.ui.activity.setting.sub;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.api.RegisterAPI;
import com.alvenia.tea42.task.UploadContactsTask;
import com.alvenia.domain.http.ResultJson;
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

public class BindActivity extends BaseActivity {

    private UUActionBar mActionBar;
    SwitchItem mContact;
    SimpleItem mNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting_bind);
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
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
        mActionBar.setTitle("绑定手机", 0);

        mContact.update("自动同步通讯录");
        // The saved status is applied before the listener is attached, so restoring it cannot open
        // the consent dialog.
        mContact.setChecked(PersonalOptionsUtil.getContactsUploadStatus(LocalDataHelper.getUid()));
        mContact.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The switch already shows on while the dialog is open. Only confirm stores the
                // new status, and cancel sets the switch back to off.
                if (isChecked) {
                    SimpleDialog.newInstance("手机通讯录匹配", "想看手机通讯录中还有谁在使用又又吗？（又又通过手机号码加密匹配的方式寻找好友）", "确定", "取消", new IDialogInterface() {
                                @Override
                                public void confirm() {
                                    PersonalOptionsUtil.setContactsUploadStatus(LocalDataHelper.getUid(), true);
                                    // The upload runs on the shared rest executor with false as
                                    // its argument and is not registered on this screen's
                                    // mRestTaskList.
                                    new UploadContactsTask(false).exec(App.instance.restExecutor);
                                }

                                @Override
                                public void cancel() {
                                    mContact.setChecked(false);
                                }
                            }
                    ).show(getSupportFragmentManager(), SimpleDialog.class.getName());
                } else {
                    // Turning the switch off only stores false locally; no server call is made
                    // here.
                    PersonalOptionsUtil.setContactsUploadStatus(LocalDataHelper.getUid(), false);
                }
            }
        });
    }

    private void loadData() {
        getPhoneSecretTask();
    }

    /**
     * 得到加密手机号码
     */
    private void getPhoneSecretTask() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return RegisterAPI.getPhoneSecret().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // The content is cast to String and shown as given; on failure the number row
                    // is not updated and the error is shown.
                    String phone = (String)resultJson.getContent();
                    mNumber.update("已绑定手机", phone, -1, -1);
                } else {
                    ErrorUtil.showError(resultJson);
                }

            }
        }.exec(App.instance.restExecutor);
    }
}
