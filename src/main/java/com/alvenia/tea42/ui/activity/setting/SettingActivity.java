/*
 * Builds and drives a settings screen. It fills a column of setting rows from locally stored user
 * data and wires each row to another screen, a local preference or a task on the presenter, then
 * adds a logout button at the bottom. Work that goes beyond the screen, such as the recommend
 * flag, logout, sharing and the push-time upload, goes through the SettingPresenter created in
 * onCreate. The push-time selector is the most involved path: showSelector loads time lists from a
 * JSON string resource and opens a two-picker dialog that keeps the start index no greater than
 * the end index. On commit it turns both chosen labels into option values for the presenter, and
 * the index and label fields are state shared by the dialog setup, the picker listeners and that
 * upload.
 */
package com.alvenia.tea42.ui.activity.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.domain.vo.serverVo.PersonalOption;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.setting.SimpleArrowItem;
import com.alvenia.tea42.ui.widget.setting.SimpleItem;
import com.alvenia.tea42.ui.widget.setting.SwitchItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.DialogUtil.CallBack;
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

public class SettingActivity extends BaseActivity {

    public UUActionBar mActionBar;
    public SimpleItem mAccount;
    public SimpleArrowItem mRoleChange;
    public SwitchItem mRecommendAllow;
    public SwitchItem mMessageNotice;
    public SimpleItem mCrystal;
    public TextView mMessageTip;
    public SimpleArrowItem mNewMessage;
    public SimpleItem mMessageTime;
    public SimpleArrowItem mMessageType;
    public SimpleArrowItem mShare;
    public SimpleArrowItem mSuggest;
    public SimpleArrowItem mEncourage;
    public SimpleArrowItem mAbout;
    public LinearLayout mBottomLayout;

    /**
     * Last value of the recommend switch, stored just before the presenter task is started with
     * that same value.
     */
    public boolean recommendFlag;// 推荐标志
    /** 接收消息时间显示开始 */
    public String[] receiveMessageTimeStart;
    /** 接收消息时间显示结束 */
    public String[] receiveMessageTimeEnd;

    /**
     * Prompt text from the "prompt" key of the time JSON; used as the selector dialog title.
     */
    public String receiveMessageTimeTitle;
    /**
     * Stored start and end times read each time the selector opens, falling back to "00:00" and
     * "24:00" when nothing is stored.
     */
    public String startDefault;
    public String endDefault;
    /**
     * Read once in initView only to build the summary text of the message-time row.
     */
    public String beginTime;
    public String endTime;
    /**
     * Current picker positions into receiveMessageTimeStart and receiveMessageTimeEnd; the picker
     * listeners update them and uploadPushTime indexes the arrays with them on commit.
     */
    public int startIndex;
    public int endIndex;


    // presenter & model
    SettingPresenter mPresenter;

    /** 接收时间选择器 */
    public Dialog doubleSelectorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting);
        // 初始化控制器
        mPresenter = new SettingPresenter(this);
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
        mMessageTip = (TextView) findViewById(R.id.tv_message_tip);
        mMessageTime = (SimpleItem) findViewById(R.id.si_message_time);
        mMessageType = (SimpleArrowItem) findViewById(R.id.sai_message_type);
        mShare = (SimpleArrowItem) findViewById(R.id.sai_share);
        mSuggest = (SimpleArrowItem) findViewById(R.id.sai_suggest);
        mEncourage = (SimpleArrowItem) findViewById(R.id.sai_encourage);
        mAbout = (SimpleArrowItem) findViewById(R.id.sai_about);

        mBottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);

        mNewMessage = (SimpleArrowItem) findViewById(R.id.sai_new_message);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("设置", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mAccount.update("我的又又账户", LocalDataHelper.getUUid() + "", -1,
                R.drawable.arrow_right);

        mRoleChange.update("转换身份");

        // Role 2 hides both the recommend switch and the crystal row; the recommend switch still
        // gets its label, stored value and listener below, it is only hidden.
        if (LocalDataHelper.getRole() == 2) {
            mRecommendAllow.setVisibility(View.GONE);
        }
        mRecommendAllow.update("允许将我推荐给陌生人");
        if (LocalDataHelper.getRole() == 2) {
            mCrystal.setVisibility(View.GONE);
        } else {
            mCrystal.update("爱情水晶", LocalDataHelper.getMoney() + "",
                    R.drawable.crystal, -1);
        }

        mNewMessage.update("新消息设置");
        mMessageNotice.update("接收消息通知");
        // Placeholder summary, replaced a few steps later by the stored start and end times once
        // they are read.
        mMessageTime.update("接受消息时段", "00:00-24:00", -1, -1);
        mMessageType.update("接收通知类型");

        mShare.update("分享应用");
        mSuggest.update("有什么好的建议？");
        mEncourage.update("鼓励我们做的更好");
        mAbout.update("关于");

        mBottomLayout.addView(BtnBuilder.createPinkBgBtn(this, "退出登录",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        confirmLogout();
                    }
                }));

        // 初始“接受消息时间段”的值从本地拿出来
        mMessageNotice.setChecked(PersonalOptionsUtil
                .getMessagePushStatus(LocalDataHelper.getUid()));

        // Both times come from per-user preferences keyed by the uid, the same keys the selector
        // reads for its defaults.
        beginTime = PreferencesUtil.getStringByUser(LocalDataHelper.getUid(), "pushStartTime");
        endTime = PreferencesUtil.getStringByUser(LocalDataHelper.getUid(), "pushEndTime");

        mMessageTime.update("接收消息时段", beginTime + "-" + endTime, -1, -1);

        mAccount.setListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                IntentUtil.startAccountActivity(SettingActivity.this);
            }
        });

        mRoleChange.setListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                IntentUtil.startRoleChangeActivity(SettingActivity.this);
            }
        });

        // The saved value is applied before the listener is attached, so restoring it does not
        // start a presenter task.
        mRecommendAllow.setChecked(PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "commendFlag"));
        mRecommendAllow.setCheckListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                // Every toggle, on or off, starts a presenter task with the new value.
                recommendFlag = arg1;
                // 判断推荐标识,要求设置成功
                mPresenter.setRecommendFlagTask(recommendFlag);
            }
        });

        mNewMessage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                IntentUtil.startNewMessageSettingActivity(SettingActivity.this);
            }
        });

        // Attached after the switch was set from the stored status, so only user toggles write the
        // status back for this uid; nothing goes to the presenter here.
        mMessageNotice.setCheckListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                PersonalOptionsUtil.setMessagePushStatus(
                        LocalDataHelper.getUid(), arg1);
            }
        });

        // Each tap reloads the time data and builds a new dialog.
        mMessageTime.setListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showSelector();
            }

        });

        mMessageType.setListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                IntentUtil.startNoticeSettingActivity(SettingActivity.this);
            }
        });

        mShare.setListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                showSharePopWindow();
            }
        });

        mSuggest.setListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                IntentUtil.startSuggestActivity(SettingActivity.this);
            }
        });

        mEncourage.setListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Any exception thrown while opening the market is caught here, so the tap does
                // not crash the screen.
                try {
                    IntentUtil.startMarket(SettingActivity.this);
                } catch (Exception ex) {
                    Notifier.t("没有应用市场");
                }
            }
        });

        mAbout.setListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                IntentUtil.startAboutActivity(SettingActivity.this);
            }
        });
    }

    /**
     * Shows a full-screen share popup whose content slides up over a background image; each share
     * option dismisses the popup before calling startShareToWeiXin with its own type value.
     */
    final void showSharePopWindow() {
        View shareView = getLayoutInflater().inflate(
                R.layout.w_setting_share_layout, null);
        // MATCH_PARENT in both directions lets the background image fill the screen and catch taps
        // outside the content.
        final PopupWindow mPopUp = new PopupWindow(shareView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // 这个背景是为了不显示popupwindow边框的阴影
        mPopUp.setBackgroundDrawable(new BitmapDrawable());
        // 设置popupwindow点击空白处或返回健消失
        mPopUp.setOutsideTouchable(true);
        mPopUp.setFocusable(true);
        TextView cancelView = (TextView) shareView
                .findViewById(R.id.recomend_pop_cancel);
        LinearLayout youyouLayout = (LinearLayout) shareView
                .findViewById(R.id.linear_pop_recomend_youyou);
        LinearLayout weixinLayout = (LinearLayout) shareView
                .findViewById(R.id.linear_pop_recomend_weixin);
        LinearLayout layout = (LinearLayout) shareView
                .findViewById(R.id.ll_content);

        ImageView popbg = (ImageView) shareView.findViewById(R.id.popbg);
        // The background image covers the area around the content, so taps there close the popup.
        popbg.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopUp.dismiss();
            }
        });
        // Returning false leaves the touch unconsumed, so the click listener above can still
        // receive it.
        popbg.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                mPopUp.dismiss();
                return false;
            }
        });
        cancelView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopUp.dismiss();
            }
        });
        youyouLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This option passes type 1 and the other option passes 0; both values reach the
                // presenter's share task unchanged.
                mPopUp.dismiss();
                startShareToWeiXin(1);
            }
        });
        weixinLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mPopUp.dismiss();
                startShareToWeiXin(0);
            }
        });

        // mAccount serves only as the anchor view whose window the popup attaches to; bottom
        // gravity with zero offsets places it at the bottom of that window.
        mPopUp.showAtLocation(mAccount, Gravity.BOTTOM, 0, 0);
        // Animations start after showAtLocation, once the popup's views are attached.
        layout.startAnimation(AnimationUtils.loadAnimation(
                SettingActivity.this, R.anim.popwindow_up));
        popbg.startAnimation(AnimationUtils.loadAnimation(
                SettingActivity.this, R.anim.popwindow_bg_alpha));
    }

    /**
     * Logout only runs when the user confirms; cancel does nothing. The dialog is shown through
     * the support fragment manager, tagged with its class name.
     */
    final void confirmLogout() {
        SimpleDialog
        .newInstance("提示", "注销后将收不到任何消息，确定注销吗？", "确定", "取消",
                new IDialogInterface() {
            @Override
            public void confirm() {
                mPresenter.logoutTask();
            }
            @Override
            public void cancel() {

            }
        }).show(getSupportFragmentManager(), SimpleDialog.class.getName());
    }

    /** 弹出接受时间选择器 */
    final void showSelector() {
        // Order matters: the dialog setup reads the title and arrays that initSelectorData fills.
        initSelectorData();
        initSelectorDialog();
    }

    /**
     * Parses the json_time string resource: "prompt" becomes the title, "option" the start labels
     * and "option2" the end labels, each entry cast to String. On any parse error the stack trace
     * is printed and the fields keep whatever they held before.
     */
    private void initSelectorData() {
        String responseData = getString(R.string.json_time)
                .toString();
        try {
            JSONObject jsonObject = new JSONObject(responseData);

            receiveMessageTimeTitle = (String) jsonObject.get("prompt");

            JSONArray jsonArray = jsonObject.getJSONArray("option");
            receiveMessageTimeStart = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                String item = (String) jsonArray.get(i);
                receiveMessageTimeStart[i] = item;
            }

            JSONArray jsonArray2 = jsonObject.getJSONArray("option2");
            receiveMessageTimeEnd = new String[jsonArray2.length()];
            for (int i = 0; i < jsonArray2.length(); i++) {
                String item = (String) jsonArray2.get(i);
                receiveMessageTimeEnd[i] = item;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSelectorDialog() {
        // Commit uploads whatever startIndex and endIndex hold at that moment; cancel leaves the
        // stored times unchanged.
        doubleSelectorDialog = DialogUtil.showDoubleSelector(this,
                receiveMessageTimeTitle, new CallBack() {

            @Override
            public void commit(DialogInterface dialog, int which) {
                uploadPushTime();
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {
            }
        });
        // The pickers are looked up inside the dialog's window, so they exist only after
        // showDoubleSelector has built the dialog.
        NumberPicker mNumberPickerStart = (NumberPicker) doubleSelectorDialog
                .getWindow().findViewById(R.id.picker1);
        final NumberPicker mNumberPickerEnd = (NumberPicker) doubleSelectorDialog
                .getWindow().findViewById(R.id.picker2);
        // The range 0 to length-1 matches the displayed array, so each picker value is a direct
        // index into it.
        mNumberPickerStart.setMaxValue(receiveMessageTimeStart.length - 1);
        mNumberPickerStart.setMinValue(0);
        mNumberPickerStart.setDisplayedValues(receiveMessageTimeStart);
        startDefault = PreferencesUtil.getStringByUser(LocalDataHelper.getUid(), "pushStartTime");
        // With nothing stored yet, the selector opens on the whole day, from "00:00" to the
        // "24:00" end default below.
        if (startDefault == null || startDefault.equals("")) {
            startDefault = "00:00";
        }
        // binarySearch relies on the labels being in ascending string order; zero-padded "HH:MM"
        // labels sort the same way as the times they show.
        startIndex = Arrays.binarySearch(receiveMessageTimeStart, startDefault);
        mNumberPickerStart.setValue(startIndex);

        mNumberPickerEnd.setMaxValue(receiveMessageTimeEnd.length - 1);
        mNumberPickerEnd.setMinValue(0);
        mNumberPickerEnd.setDisplayedValues(receiveMessageTimeEnd);
        endDefault = PreferencesUtil.getStringByUser(LocalDataHelper.getUid(), "pushEndTime");
        if (endDefault == null || endDefault.equals("")) {
            endDefault = "24:00";
        }
        endIndex = Arrays.binarySearch(receiveMessageTimeEnd,
                endDefault);
        mNumberPickerEnd.setValue(endIndex);

        // Final copy so the end picker's anonymous listener can capture the start picker.
        final NumberPicker pickerStart = mNumberPickerStart;
        mNumberPickerStart
        .setOnValueChangedListener(new OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker,
                                      int oldVal, int newVal) {
                // Moving start past end drags end along: with endIndex 3, choosing start 5 sets
                // endIndex and the end picker to 5, so start never exceeds end.
                startIndex = newVal;
                if (endIndex < startIndex) {
                    endIndex = startIndex;
                    mNumberPickerEnd.setValue(startIndex);
                }
            }
        });
        mNumberPickerEnd
        .setOnValueChangedListener(new OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker picker,
                                      int oldVal, int newVal) {
                // Mirror rule: moving end below start pulls start down, for example start 5 with
                // end picked as 2 leaves both at 2.
                endIndex = newVal;
                if (endIndex < startIndex) {
                    startIndex = endIndex;
                    pickerStart.setValue(endIndex);
                }
            }
        });

    }

    /** 上传选择时间 */
    final void uploadPushTime() {
        // Each chosen label loses its colon: "07:30" splits into "07" and "30" and is sent as
        // "0730". The end label is converted the same way, and both options go to the presenter in
        // one list, start first.
        List<PersonalOption> optionList = new ArrayList<PersonalOption>();

        PersonalOption pOption1 = new PersonalOption();
        String[] strs = receiveMessageTimeStart[startIndex].split(":");
        pOption1.key = "pushStartTime";
        pOption1.value = strs[0] + strs[1];
        optionList.add(pOption1);
        PersonalOption pOption = new PersonalOption();
        String[] strs1 = receiveMessageTimeEnd[endIndex].split(":");
        pOption.key = "pushEndTime";
        pOption.value = strs1[0] + strs1[1];
        optionList.add(pOption);
        L.d(null, pOption1.key + ":" + pOption1.value + "------" + pOption.key + ":"
                + pOption.value);
        mPresenter.setPushSetting(optionList);
    }

    /**
     * The type is passed through to the presenter's share task unchanged.
     */
    final void startShareToWeiXin(int type) {
        mPresenter.share2WxTask(type);
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the selector dialog from outliving the activity's window; clearing
        // the field drops the reference to it.
        if (doubleSelectorDialog != null){
            doubleSelectorDialog.dismiss();
            doubleSelectorDialog = null;
        }
        super.onDestroy();
    }
}
