/*
 * Wraps IM SDK setup behind one lazily created instance. init starts the SDK; initOptions turns
 * off the SDK's own background notification, sound and vibration, sets speaker playback from the
 * stored personal option, and adds a connection listener. login signs in and then loads
 * conversations. updateImReceiver registers or removes the receivers for new and command messages,
 * and the instance keeps those receiver objects so that the same ones can later be unregistered.
 */
package com.alvenia.tea42.im;

import android.content.IntentFilter;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.alvenia.tea42.App;
import com.alvenia.tea42.receiver.CmdReceiver;
import com.alvenia.tea42.receiver.ImMainReceiver;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PersonalOptionsUtil;

public class ImManager {
	
	private static ImManager instance;
	private ImManager() {}
	public static synchronized ImManager getInstance() {
		if (instance == null) {
			instance = new ImManager();
		}
		return instance;
	}
	private ImMainReceiver mImMainReceiver;
	private CmdReceiver mCmdReceiver;
	
	public void init() {
		EMChat.getInstance().init(App.instance);
		// 关闭SDK调试模式
		EMChat.getInstance().setDebugMode(false);
	}
	
	public void initOptions() {
		EMChatOptions options = EMChatManager.getInstance().getChatOptions();
		// 设置收到消息是否有新消息通知
		options.setShowNotificationInBackgroud(false);
		// 设置收到消息是否有声音提示
		options.setNoticeBySound(false);
		// 设置收到消息是否震动
		options.setNoticedByVibrate(false);
		// 设置语音消息播放是否设置为扬声器播放
		options.setUseSpeaker(PersonalOptionsUtil.getChatMessageSpeakModeStatus(LocalDataHelper.getUUid()));
		// Each call creates and adds a new listener instance.
		EMChatManager.getInstance().addConnectionListener(new ImConnectionListener());
	}
	
	public void login(final String jid, String password) {
		// Any existing session is ended first. logout swallows its own exceptions, so login
		// proceeds even when there is no session.
		logout();
		EMChatManager.getInstance().login(jid, password, new EMCallBack(){
			// The nickname update is skipped when the stored name is null or empty. The im_login
			// action is sent before conversations load, and nothing is done with the result of the
			// load.
			@Override
			public void onSuccess() {
				L.a("--------------------------IM--------------------------", "登录成功");
				//设置昵称
				if (LocalDataHelper.getName() != null && !(LocalDataHelper.getName().equals("")))
					EMChatManager.getInstance().updateCurrentUserNick(LocalDataHelper.getName());
				//通知更新界面
				LBDispatcher.instance().send("com.alvenia.tea42.action.im_login", null);
				//加载会话
				EMChatManager.getInstance().loadAllConversations(new EMCallBack() {
		            
					@Override
		            public void onSuccess() {

		            }

					@Override
					public void onError(int code, String message) {
						
					}

					@Override
					public void onProgress(int progress, String status) {
						
					}
		        });
			}
			@Override
			public void onProgress(int progress, String status) {
				L.a("--------------------------IM--------------------------", "登录中");
			}

			@Override
			public void onError(int code, String message) {
				L.a("--------------------------IM--------------------------", "登录失败：message:"+message+"   code:"+code);
			}
		});
	}

	public void logout() {
		try {
			EMChatManager.getInstance().logout();
			L.a("--------------------------IM--------------------------", "登出");
		} catch (Exception e) {
		}
	}
	
	public void updateImReceiver(boolean register) {
		if (register) {
			if (mImMainReceiver == null)
				mImMainReceiver = new ImMainReceiver();
			// With priority 3, this receiver's place in ordered broadcasts of the same action is
			// set against other receivers; higher values receive first.
			final IntentFilter filter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
			filter.setPriority(3);
			App.instance.registerReceiver(mImMainReceiver, filter);

			if (mCmdReceiver == null)
				mCmdReceiver = new CmdReceiver();
			final IntentFilter cmdFilter = new IntentFilter(EMChatManager.getInstance().getCmdMessageBroadcastAction());
			cmdFilter.setPriority(3);
			App.instance.registerReceiver(mCmdReceiver, cmdFilter);

			// setAppInited runs only after both receivers are registered.
			EMChat.getInstance().setAppInited();
		} else {
			// Each unregister is wrapped on its own because unregisterReceiver throws
			// IllegalArgumentException for a receiver that isn't registered, and this keeps one
			// failure from skipping the other.
			try {
				App.instance.unregisterReceiver(mImMainReceiver);
			} catch (Exception e) {}
			try {
				App.instance.unregisterReceiver(mCmdReceiver);
			} catch (Exception e) {}
		}
	}
}
