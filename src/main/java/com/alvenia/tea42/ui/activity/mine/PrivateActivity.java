/*
 * Shows a privacy settings screen whose switches and credit-requirement row are filled from
 * per-user preferences. Each user change is sent to the server through a RestTask that copies the
 * new value into a field before running and posts one SettingAPI request. On success the task
 * writes the value back under the same preference key that initView reads, so the screen reopens
 * with the state the server accepted. The credit row goes through a picker dialog that tracks the
 * chosen position in mTempCreditValue and turns it into a code only when the dialog is committed.
 * Failed requests are shown through ErrorUtil and leave the stored preference as it was.
 */
package com.alvenia.tea42.ui.activity.mine;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.PersonalOption;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.SettingAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;
import com.alvenia.tea42.model.clientVo.user_info.CreditConfVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.setting.ArrowItem;
import com.alvenia.tea42.ui.widget.setting.SwitchItem;
import com.alvenia.tea42.util.CodeItemUtil;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

public class PrivateActivity extends BaseActivity {

    public Toolbar mToolbar;
    /**
     * Each switch maps to one boolean preference key: mAllowRecommend to "commendFlag",
     * mSatisfiedMyDemand to "fitsDemandFlag" and mFriendVerify to "zdjhyFlag".
     */
    public SwitchItem mAllowRecommend, mSatisfiedMyDemand, mFriendVerify;
    public ArrowItem mChatGossipCondition;
    public TextView mRecommendTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting_private);

        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button closes the screen, and every item is still passed on to the
            // base class.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init() {
        initView();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRecommendTitle = (TextView) findViewById(R.id.tv_recommend_title);
        mAllowRecommend = (SwitchItem) findViewById(R.id.si_allow_recommend);
        mSatisfiedMyDemand = (SwitchItem) findViewById(R.id.si_satisfied_my_demand);
        mChatGossipCondition = (ArrowItem) findViewById(R.id.ai_chat_condition);
        mFriendVerify = (SwitchItem) findViewById(R.id.si_friend_verify);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("隐私");
        mAllowRecommend.update("允许将我推荐给陌生人");
        mSatisfiedMyDemand.update("满足我的择偶要求");
        mChatGossipCondition.update("诚信值要求", "");
        mFriendVerify.update("加我为好友时需要验证");

        // The saved states are applied before any check listener is attached below, so restoring
        // them does not send a request to the server.
        mAllowRecommend.setChecked(PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "commendFlag"));

        // The stored chat limit is a code from the private credit list, not a position in it, and
        // getLabel turns it into the text shown on the row.
        final int value = PreferencesUtil.getIntByUser(LocalDataHelper.getUid(), "settionField_chatLimit");
        mChatGossipCondition.update("诚信值要求", CodeItemUtil.getLabel(CreditConfVo.getPrivateCreditList(), value));

        mFriendVerify.setChecked(PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "zdjhyFlag"));

        mSatisfiedMyDemand.setChecked(PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "fitsDemandFlag"));

        mAllowRecommend.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setRecommendFlagTask(isChecked);
            }
        });
        mChatGossipCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is read again from preferences on each click rather than captured
                // once, so the dialog starts at the last value the server accepted.
                showConditionSelector(PreferencesUtil.getIntByUser(LocalDataHelper.getUid(), "settionField_chatLimit"));
            }
        });
        mFriendVerify.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFriendVerifyTask(isChecked);
            }
        });
        mSatisfiedMyDemand.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChatShouldSatisfyMyDemand(isChecked);
            }
        });

        // For role 2 the recommendation title and both of its switches are hidden, while their
        // listeners stay attached.
        if (LocalDataHelper.getRole() == 2) {
            mRecommendTitle.setVisibility(View.GONE);
            mAllowRecommend.setVisibility(View.GONE);
            mSatisfiedMyDemand.setVisibility(View.GONE);
        }
    }

    /**
     * Holds a position in the private credit list, not a credit code; it is set when the dialog
     * opens and on every picker change, and read once on commit.
     */
    private int mTempCreditValue;

    /**
     * Builds a wheel picker over the private credit labels, selects the entry for the given code,
     * and on commit sends the code at the picked position.
     */
    private void showConditionSelector(final int value) {
        final List<CodeItem> codeItemArrayList = CreditConfVo.getPrivateCreditList();
        final String[] displayStringArray = CodeItemUtil.getLabelArray(codeItemArrayList);

        Dialog selectorDialog = DialogUtil.showSimpleSelector(this, "诚信值", new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                // The position is mapped back to its code here, so for a list whose codes were,
                // say, 0, 60 and 80, picking the third row sends 80, not 2.
                setChatGossipConditionTask(codeItemArrayList.get(mTempCreditValue).code);
            }

            // Cancelling sends nothing and leaves both the row and the preference unchanged.
            @Override
            public void cancel(DialogInterface dialog, int which) {

            }
        });

        // The picker is looked up in the dialog's window after the dialog is created, so
        // R.id.picker1 has to exist in that dialog's layout.
        NumberPicker picker = (NumberPicker) selectorDialog.getWindow().findViewById(R.id.picker1);
        // Picker values run from 0 to length minus one to match the label array one to one, so
        // three labels give the range 0 to 2.
        picker.setMaxValue(displayStringArray.length - 1);
        picker.setMinValue(0);
        picker.setDisplayedValues(displayStringArray);
        // getIndex converts the stored code into a list position, which is what the picker and
        // mTempCreditValue hold.
        mTempCreditValue = CodeItemUtil.getIndex(codeItemArrayList, value, 1);
        picker.setValue(mTempCreditValue);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mTempCreditValue = newVal;
            }
        });
    }

    /**
     * Sends the chosen credit code with a progress indicator shown until the reply; on success it
     * shows a toast, relabels the row and stores the code under "settionField_chatLimit".
     */
    public void setChatGossipConditionTask(final int creditScore) {
        new RestTask(mRestTaskList) {
            private int internalScore;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                // The score is kept in a field of the task so that onPostExecute relabels and
                // stores the same value that was sent.
                internalScore = creditScore;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = SettingAPI.setChatGossipCondition(creditScore);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    Notifier.t("设置成功");
                    mChatGossipCondition.update("诚信值要求", CodeItemUtil.getLabel(CreditConfVo.getPrivateCreditList(), internalScore));
                    PreferencesUtil.setIntByUser(LocalDataHelper.getUid(), "settionField_chatLimit", internalScore);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Sends the recommendation flag without a progress indicator or toast, and only a success
     * stores it under "commendFlag".
     */
    public void setRecommendFlagTask(final boolean commendFlag) {
        new RestTask(mRestTaskList) {
            private boolean sCommendFlag;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                sCommendFlag = commendFlag;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = SettingAPI.setRecommendFlag(commendFlag);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "commendFlag", sCommendFlag);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, commendFlag);
    }

    /**
     * Sends the friend verification flag as a one-entry PersonalOption list through
     * setPushSetting, with progress shown until the reply; on success it shows a toast and stores
     * the flag under "zdjhyFlag".
     */
    public void setFriendVerifyTask(final boolean isAuto) {

        final List<PersonalOption> personalOptionList = new ArrayList<>();

        PersonalOption po = new PersonalOption();
        // The option key is the same string as the preference key written on success.
        po.key = "zdjhyFlag";
        // Concatenating with an empty string turns the boolean into "true" or "false", the text
        // form in which the option value is sent.
        po.value = "" + isAuto;
        personalOptionList.add(po);

        new RestTask(mRestTaskList) {
            private boolean mInternalAuto;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                mInternalAuto = isAuto;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                // The list built before the task is the one sent; the same list is also passed as
                // the task parameter.
                BaseRequest baseRequest = SettingAPI.setPushSetting(personalOptionList);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    Notifier.t("设置成功");
                    PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "zdjhyFlag", mInternalAuto);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, personalOptionList);
    }

    /**
     * Works like setFriendVerifyTask but for the "fitsDemandFlag" option, using the same
     * setPushSetting request and the same key for the preference.
     */
    public void setChatShouldSatisfyMyDemand(final boolean satisfy) {

        final List<PersonalOption> personalOptionList = new ArrayList<>();

        PersonalOption po = new PersonalOption();
        po.key = "fitsDemandFlag";
        po.value = "" + satisfy;
        personalOptionList.add(po);

        new RestTask(mRestTaskList) {
            private boolean mInternalSatisfy;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                mInternalSatisfy = satisfy;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = SettingAPI.setPushSetting(personalOptionList);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    Notifier.t("设置成功");
                    // Written only after success, so the next onCreate restores the value the
                    // server accepted.
                    PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "fitsDemandFlag", mInternalSatisfy);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, personalOptionList);
    }
}
