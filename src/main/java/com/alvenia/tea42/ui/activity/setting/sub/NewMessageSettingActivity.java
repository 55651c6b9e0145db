/*
 * Shows four chat-message switches for the current user: receiving notifications, sound, vibration
 * and playing voice through the speaker. initView reads each switch's starting state from
 * PersonalOptionsUtil under LocalDataHelper.getUUid(), and only then attaches the listeners. Each
 * listener writes the new value back under the same id and passes it to the EMChatManager chat
 * options, so every toggle changes both the stored setting and the chat SDK.
 */
package com.alvenia.tea42.ui.activity.setting.sub;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.easemob.chat.EMChatManager;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.setting.SwitchItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PersonalOptionsUtil;

public class NewMessageSettingActivity extends BaseActivity {

    private UUActionBar mActionBar;

    /**
     * Master notification switch. Its listener changes two SDK flags at once, while each of the
     * other three switches changes only one.
     */
    private SwitchItem mNewMessageNotice;

    private SwitchItem mNewMessageVoice;

    private SwitchItem mNewMessageVibrate;

    private SwitchItem mSpeakMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_setting_new_message);

        init();
    }

    /**
     * Only builds the view. All starting values are read synchronously from local storage, so no
     * background load is started here.
     */
    private void init() {
        initView();

    }

    private void initView() {
        mActionBar = (UUActionBar)findViewById(R.id.actionbar);
        mNewMessageNotice = (SwitchItem)findViewById(R.id.si_new_message_notice);
        mNewMessageVoice = (SwitchItem)findViewById(R.id.si_new_message_voice);
        mNewMessageVibrate = (SwitchItem)findViewById(R.id.si_new_message_vibrate);
        mSpeakMode = (SwitchItem)findViewById(R.id.si_speak_mode);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("聊天消息设置", 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        mNewMessageNotice.update("接收聊天消息通知");
        mNewMessageVoice.update("声音");
        mNewMessageVibrate.update("震动");
        mSpeakMode.update("使用扬声器播放语音");

        // The checked states are set before any listener is attached, so showing the stored values
        // cannot run the write-and-apply code in the listeners below.
        mNewMessageNotice.setChecked(PersonalOptionsUtil.getChatMessageNoticeStatus(LocalDataHelper.getUUid()));
        mNewMessageVoice.setChecked(PersonalOptionsUtil.getChatMessageVoiceStatus(LocalDataHelper.getUUid()));
        mNewMessageVibrate.setChecked(PersonalOptionsUtil.getChatMessageVibrateStatus(LocalDataHelper.getUUid()));
        mSpeakMode.setChecked(PersonalOptionsUtil.getChatMessageSpeakModeStatus(LocalDataHelper.getUUid()));

        // Turning notices off clears both background notification and sound-and-vibrate
        // notification in the SDK. Turning them on sets both to true whatever the voice and
        // vibrate switches show, and those two switches keep their own stored values.
        mNewMessageNotice.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PersonalOptionsUtil.setChatMessageNoticeStatus(LocalDataHelper.getUUid(), isChecked);
                EMChatManager.getInstance().getChatOptions().setShowNotificationInBackgroud(isChecked);
                EMChatManager.getInstance().getChatOptions().setNotifyBySoundAndVibrate(isChecked);
            }
        });
        mNewMessageVoice.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Voice and vibrate each store and apply only their own flag, and neither reads
                // the notice switch.
                PersonalOptionsUtil.setChatMessageVoiceStatus(LocalDataHelper.getUUid(), isChecked);
                EMChatManager.getInstance().getChatOptions().setNoticeBySound(isChecked);
            }
        });
        mNewMessageVibrate.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PersonalOptionsUtil.setChatMessageVibrateStatus(LocalDataHelper.getUUid(), isChecked);
                EMChatManager.getInstance().getChatOptions().setNoticedByVibrate(isChecked);
            }
        });
        mSpeakMode.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Speaker mode is stored like the others and passed to setUseSpeaker, which the
                // notice switch does not touch.
                PersonalOptionsUtil.setChatMessageSpeakModeStatus(LocalDataHelper.getUUid(), isChecked);
                EMChatManager.getInstance().getChatOptions().setUseSpeaker(isChecked);
            }
        });


    }
}
