/*
 * Lets the user turn chat notifications, sound, vibration and speaker playback on or off. Each
 * switch starts from the value PersonalOptionsUtil has saved for the current UUid. Each change
 * saves the new value and also applies it at once to the chat library's options through
 * EMChatManager, so the saved settings and the live options change together.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.easemob.chat.EMChatManager;
import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.setting.SwitchItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PersonalOptionsUtil;

/**
 * 聊天消息设置
 */
public class NewMessageSettingActivity extends BaseActivity {

    private UUActionBar mActionBar;
    private SwitchItem mNewMessageNotice, mNewMessageVoice, mNewMessageVibrate;
    private SwitchItem mSpeakMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting_new_message);
        init();
    }

    private void init() {
        initView();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mNewMessageNotice = (SwitchItem) findViewById(R.id.si_new_message_notice);
        mNewMessageVoice = (SwitchItem) findViewById(R.id.si_new_message_voice);
        mNewMessageVibrate = (SwitchItem) findViewById(R.id.si_new_message_vibrate);
        mSpeakMode = (SwitchItem) findViewById(R.id.si_speak_mode);

        /** actionBar */
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("聊天消息设置", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        /** 设置内容 */
        mNewMessageNotice.update("接收聊天消息通知");
        mNewMessageVoice.update("声音");
        mNewMessageVibrate.update("震动");
        mSpeakMode.update("使用扬声器播放语音");

        /** 从缓存中获取设置结果 */
        mNewMessageNotice.setChecked(PersonalOptionsUtil.getChatMessageNoticeStatus(LocalDataHelper.getUUid()));
        mNewMessageVoice.setChecked(PersonalOptionsUtil.getChatMessageVoiceStatus(LocalDataHelper.getUUid()));
        mNewMessageVibrate.setChecked(PersonalOptionsUtil.getChatMessageVibrateStatus(LocalDataHelper.getUUid()));
        mSpeakMode.setChecked(PersonalOptionsUtil.getChatMessageSpeakModeStatus(LocalDataHelper.getUUid()));

        /** 设置点击事件 */
        mNewMessageNotice.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Keyed by getUUid, while BindActivity keys its contact-sync flag by getUid.
                PersonalOptionsUtil.setChatMessageNoticeStatus(LocalDataHelper.getUUid(), checked);
                // This switch drives two chat options, background notification and
                // sound-and-vibrate notification. It changes the second one without touching the
                // voice or vibrate switches or their saved values.
                EMChatManager.getInstance().getChatOptions().setShowNotificationInBackgroud(checked);
                EMChatManager.getInstance().getChatOptions().setNotifyBySoundAndVibrate(checked);
            }
        });
        mNewMessageVoice.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                PersonalOptionsUtil.setChatMessageVoiceStatus(LocalDataHelper.getUUid(), checked);
                // Sets only the sound option, saved and applied independently of the notice
                // switch.
                EMChatManager.getInstance().getChatOptions().setNoticeBySound(checked);
            }
        });
        mNewMessageVibrate.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                PersonalOptionsUtil.setChatMessageVibrateStatus(LocalDataHelper.getUUid(), checked);
                // Sets only the vibrate option, independent of the notice switch.
                EMChatManager.getInstance().getChatOptions().setNoticedByVibrate(checked);
            }
        });
        mSpeakMode.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                PersonalOptionsUtil.setChatMessageSpeakModeStatus(LocalDataHelper.getUUid(), checked);
                // Saved per UUid and applied at once as the speaker option for playing voice
                // messages.
                EMChatManager.getInstance().getChatOptions().setUseSpeaker(checked);
            }
        });
    }

}
