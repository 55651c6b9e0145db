/*
 * Reacts to IM connection events. Every callback passes a fixed tag and a status text to L.a, and
 * a completed connect or reconnect also calls UserAction.updateBlackInfo. A disconnect whose error
 * text contains "conflict" ends the SDK session and sends the im_conflict action through
 * LBDispatcher.
 */
package com.alvenia.tea42.im;

import com.easemob.chat.ConnectionListener;
import com.easemob.chat.EMChatManager;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;

public class ImConnectionListener implements ConnectionListener {

	@Override
	public void onConnected() {
		L.a("--------------------------IM--------------------------", "连接成功");
		UserAction.updateBlackInfo();
	}

	@Override
	public void onDisConnected(String errorString) {
		// A null error string goes to the plain disconnect branch instead of throwing.
		if (errorString != null && errorString.contains("conflict")) {
			EMChatManager.getInstance().logout();
			L.a("--------------------------IM--------------------------",
					"IM在别处登录");
			LBDispatcher.instance().send("com.alvenia.tea42.action.im_conflict", null);
		} else {
			L.a("--------------------------IM--------------------------", "连接断开");
		}
	}

	@Override
	public void onReConnected() {
		L.a("--------------------------IM--------------------------", "重连成功");
		UserAction.updateBlackInfo();
	}

	@Override
	public void onReConnecting() {
		L.a("--------------------------IM--------------------------", "重连中");
	}

	@Override
	public void onConnecting(String status) {
		L.a("--------------------------IM--------------------------", "连接中");
	}

}
