/*
 * Runs an older settings screen that builds its rows from per-user values in LocalDataHelper,
 * PreferencesUtil and PersonalOptionsUtil, and passes server-side actions to a
 * SettingPresenterOld. The recommend switch, share choice, logout confirmation and push-time
 * window all reach the presenter, while the message-notice switch writes straight to
 * PersonalOptionsUtil. The push-time window is chosen in a two-picker dialog. Its choices come
 * from a JSON string resource, which fills two arrays, and the startIndex and endIndex fields are
 * shared by both picker listeners and by uploadPushTime. The dialog is kept in a field so
 * onDestroy can dismiss it.
 */
package com.alvenia.tea42.ui.activity.mine.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.PersonalOption;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.common.ShareTypeVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.common.PopShare;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.setting.SimpleArrowItem;
import com.alvenia.tea42.ui.widget.setting.SimpleItem;
import com.alvenia.tea42.ui.widget.setting.SwitchItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.alvenia.tea42.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivityOld extends BaseActivity {

    /**
     * Created in onCreate with this activity; every network, share and logout action from this
     * screen goes through it.
     */
    private SettingPresenterOld mPresenter;

    public UUActionBar mActionBar;

    public SimpleItem mAccount;
    public SimpleItem mCrystal;
    public SimpleArrowItem mRoleChange;
    public SwitchItem mRecommendAllow;
    public SimpleArrowItem mNewMessage;
    public SwitchItem mMessageNotice;
    public SimpleItem mMessageTime;
    public SimpleArrowItem mMessageType;
    public SimpleArrowItem mShare;
    public SimpleArrowItem mEncourage;
    public SimpleArrowItem mAbout;
    public SimpleArrowItem mSuggest;

    public LinearLayout mBottomLayout;


    public TextView mMessageTip;

    /**
     * These hold the stored per-user push window; they are read once in initView only to build the
     * time row's text.
     */
    public   String beginTime;
    public   String endTime;
    public ImageView mMask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting_old);
        // The presenter must exist before init(), because listeners attached there call into it.
        mPresenter = new SettingPresenterOld(SettingActivityOld.this);
        init();
    }

    public void init() {
        initView();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);

        mAccount = (SimpleItem) findViewById(R.id.si_account);
        mCrystal = (SimpleItem) findViewById(R.id.si_crystal);
        mRoleChange = (SimpleArrowItem) findViewById(R.id.sai_role_change);
        mRecommendAllow = (SwitchItem) findViewById(R.id.si_recommend_allow);
        mMessageNotice = (SwitchItem) findViewById(R.id.si_message_notice);
        mMessageTip = (TextView)findViewById(R.id.tv_message_tip);
        mMessageTime = (SimpleItem) findViewById(R.id.si_message_time);
        mMessageType = (SimpleArrowItem) findViewById(R.id.sai_message_type);
        mShare = (SimpleArrowItem) findViewById(R.id.sai_share);
        mSuggest = (SimpleArrowItem) findViewById(R.id.sai_suggest);
        mEncourage = (SimpleArrowItem) findViewById(R.id.sai_encourage);
        mAbout = (SimpleArrowItem) findViewById(R.id.sai_about);
        mBottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
        mNewMessage = (SimpleArrowItem) findViewById(R.id.sai_new_message);

        mMask = (ImageView)findViewById(R.id.iv_mask);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("设置", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mAccount.update("帐号管理", "" + LocalDataHelper.getUUid(), -1, R.drawable.arrow_right);
        mRoleChange.update("转换身份");

        // When the role is 2, both the recommend switch and the crystal row are hidden; for any
        // other role the crystal row shows the money value.
        if (LocalDataHelper.getRole() == 2) {
            mRecommendAllow.setVisibility(View.GONE);
        }

        mRecommendAllow.update("允许将我推荐给陌生人");
        if (LocalDataHelper.getRole() == 2) {
            mCrystal.setVisibility(View.GONE);
        } else {
            mCrystal.update("爱情金币", "" + LocalDataHelper.getMoney(), R.drawable.crystal, -1);
        }
        mNewMessage.update("新消息设置");
        mMessageNotice.update("接收消息通知");
        // This placeholder range is replaced further down with the stored per-user start and end
        // times.
        mMessageTime.update("接受消息时段", "00:00-24:00", -1, -1);
        mMessageType.update("接收通知类型");
        mShare.update("分享应用");
        mSuggest.update("有什么好的建议？");
        mEncourage.update("鼓励我们做的更好");
        mAbout.update("关于");


        mBottomLayout.addView(BtnBuilder.createPinkBgBtn(SettingActivityOld.this, "退出登录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmLogout();
            }
        }));

        // The switch is given its stored state before its listener is attached, so loading the
        // state does not write it back.
        mMessageNotice.setChecked(PersonalOptionsUtil.getMessagePushStatus(LocalDataHelper.getUid()));

        beginTime = PreferencesUtil.getStringByUser(LocalDataHelper.getUid(), "pushStartTime");
        endTime = PreferencesUtil.getStringByUser(LocalDataHelper.getUid(), "pushEndTime");
        mMessageTime.update("接收消息时段", beginTime + "-" + endTime, -1, -1);
        mAccount.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startAccountConfigActivity(SettingActivityOld.this);
            }
        });

        mRoleChange.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startRoleChangeActivity(SettingActivityOld.this);
            }
        });

        // Likewise the stored flag is applied before setCheckListener, so opening the screen never
        // sends a recommend-flag request; only a change made by the user does.
        mRecommendAllow.setChecked(PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "commendFlag"));
        mRecommendAllow.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The last chosen value is also kept in recommendFlag before the presenter task is
                // started with it.
                recommendFlag = b;
                mPresenter.setRecommendFlagTask(recommendFlag);

            }
        });

        mNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startNewMessageSettingActivity(SettingActivityOld.this);
            }
        });

        mMessageNotice.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Notice toggling is saved locally per user through PersonalOptionsUtil; no
                // presenter call is made.
                PersonalOptionsUtil.setMessagePushStatus(LocalDataHelper.getUid(),b);
            }
        });

        mMessageTime.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelector();
            }
        });

        mMessageType.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startNoticeSettingActivity(SettingActivityOld.this);
            }
        });

        mShare.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSharePopWindow();
            }
        });

        mSuggest.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startSuggestActivity(SettingActivityOld.this);
            }
        });

        mEncourage.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startMarket throws when no app can take the market request; the exception is
                // caught and a toast is shown instead of crashing.
                try {
                    IntentUtil.startMarket(SettingActivityOld.this);
                } catch (Exception e) {
                    Notifier.t("没有应用市场");
                }
            }
        });
        mAbout.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startAboutActivity(SettingActivityOld.this);
            }
        });
    }



    private void showSharePopWindow() {
        // The popup lists the generated setting share types and receives mMask. The chosen item
        // arrives as an Object, is cast back to ShareTypeVo, and only its type is passed to the
        // presenter.
        PopShare popShare = new PopShare(this, "分享至", ShareTypeVo.generateSettingShareType(), new UIEventInterface() {
            @Override
            public void event(Object event, int position) {
                ShareTypeVo shareTypeVo = (ShareTypeVo) event;
                mPresenter.share(shareTypeVo.type);
            }
        }, mMask);
        popShare.show(mActionBar);
    }

    private void confirmLogout() {
        String title = "提示";
        String text = "注销后将收不到任何消息，确定注销吗？";
        String leftBtn = "确定";
        String rightBtn = "取消";

        SimpleDialog simpleDialogFragment = SimpleDialog.newInstance(title,text,leftBtn,rightBtn,new IDialogInterface(){

            @Override
            public void confirm() {
                // On confirm the logout goes through the presenter; cancel does nothing.
                mPresenter.logoutTask();
            }

            @Override
            public void cancel() {

            }
        });
        simpleDialogFragment.show(SettingActivityOld.this.getSupportFragmentManager(),
                SimpleDialog.class.getName());
    }
    /**
     * The dialog and selector fields are public state shared between showSelector, the picker
     * listeners and uploadPushTime; startIndex and endIndex always hold the current picker
     * positions.
     */
    public Dialog doubleSelectorDialog;

    public String receiveMessageTimeTitle;
    public String[] receiveMessageTimeStart;
    public String[] receiveMessageTimeEnd;
    public int startIndex;
    public int endIndex;
    public String startDefault;
    public String endDefault;

    public boolean recommendFlag;

    private void showSelector() {
        // The arrays must be loaded first, because initSelectorDialog sizes and labels both
        // pickers from them.
        initSelectorData();
        initSelectorDialog();
    }

    private void initSelectorData() {
        // The resource is a JSON object with a "prompt" title and two string arrays, "option" for
        // starts and "option2" for ends.
        String jsonString = getString(R.string.json_time);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            receiveMessageTimeTitle = (String) jsonObject.get("prompt");
            JSONArray jsonArray = jsonObject.getJSONArray("option");
            receiveMessageTimeStart = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is cast to String, so a non-string entry throws ClassCastException,
                // which the generic catch below absorbs.
                String value = (String) jsonArray.get(i);
                receiveMessageTimeStart[i] = value;
            }

            JSONArray jsonArray1 = jsonObject.getJSONArray("option2");
            receiveMessageTimeEnd = new String[jsonArray1.length()];
            for (int i = 0; i < jsonArray1.length(); i++) {
                String value = (String) jsonArray1.get(i);
                receiveMessageTimeEnd[i] = value;
            }

        } catch (JSONException e) {
            // Parse failures are only printed; the arrays keep whatever they held before, or stay
            // null if never loaded.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSelectorDialog() {
        // Commit uploads the current startIndex/endIndex; cancel leaves stored settings untouched.
        doubleSelectorDialog = DialogUtil.showDoubleSelector(this, receiveMessageTimeTitle, new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                uploadPushTime();
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {
            }
        });
        // The pickers are found in the shown dialog's window, so showDoubleSelector must already
        // have set that window's content.
        final NumberPicker picker1 = (NumberPicker) doubleSelectorDialog.getWindow().findViewById(R.id.picker1);
        final NumberPicker picker2 = (NumberPicker) doubleSelectorDialog.getWindow().findViewById(R.id.picker2);
        // A range of 0 to length-1 makes each index match one displayed string.
        picker1.setMaxValue(receiveMessageTimeStart.length - 1);
        picker1.setMinValue(0);
        picker1.setDisplayedValues(receiveMessageTimeStart);
        startDefault = PreferencesUtil.getStringByUser(LocalDataHelper.getUid(), "pushStartTime");
        // A missing or empty stored start falls back to "00:00", and the end below to "24:00", the
        // full-day window.
        if (startDefault == null || startDefault.equals("")) {
            startDefault = "00:00";
        }
        // Arrays.binarySearch needs the array in ascending order to find the stored string's
        // index, which then positions the picker.
        startIndex = Arrays.binarySearch(receiveMessageTimeStart, startDefault);
        picker1.setValue(startIndex);

        picker2.setMaxValue(receiveMessageTimeEnd.length - 1);
        picker2.setMinValue(0);
        picker2.setDisplayedValues(receiveMessageTimeEnd);
        endDefault = PreferencesUtil.getStringByUser(LocalDataHelper.getUid(), "pushEndTime");
        if (endDefault == null || endDefault.equals("")) {
            endDefault = "24:00";
        }
        endIndex = Arrays.binarySearch(receiveMessageTimeEnd, endDefault);
        picker2.setValue(endIndex);

        // keep the end of the period from falling before its start
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Example: with the end at index 3, moving the start to 5 also moves the end to 5,
                // so the window never runs backwards. NumberPicker.setValue does not fire this
                // listener, so the two listeners cannot call each other in a loop.
                startIndex = newVal;
                if (endIndex < startIndex) {
                    endIndex = startIndex;
                    picker2.setValue(startIndex);
                }
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // This mirrors the start listener. Moving the end below the start pulls the start
                // down to the same index.
                endIndex = newVal;
                if (endIndex < startIndex) {
                    startIndex = endIndex;
                    picker1.setValue(endIndex);
                }

            }
        });
    }

    private void uploadPushTime() {
        List<PersonalOption> personalOptionList = new ArrayList<>();

        PersonalOption po = new PersonalOption();
        // Example: "08:30" splits into "08" and "30", which are sent as "0830". Each value needs a
        // colon, or index 1 of the split is out of range.
        String[] tempStart = receiveMessageTimeStart[startIndex].split(":");
        po.key = "pushStartTime";
        po.value = tempStart[0] + tempStart[1];
        personalOptionList.add(po);

        PersonalOption po1 = new PersonalOption();
        String[] tempEnd = receiveMessageTimeEnd[endIndex].split(":");
        po1.key = "pushEndTime";
        po1.value = tempEnd[0] + tempEnd[1];
        personalOptionList.add(po1);
        L.d(null,po.key+":"+po.value+"------"+po1.key+":"+po1.value);

        // The presenter sends both key/value entries together as one list.
        mPresenter.setPushSetting(personalOptionList);
    }

    @Override
    public void onDestroy() {
        // The open selector is dismissed before the activity goes away, and the field is cleared
        // so the destroyed dialog is not kept.
        if (doubleSelectorDialog != null) {
            doubleSelectorDialog.dismiss();
            doubleSelectorDialog = null;
        }
        super.onDestroy();
    }
}
