/*
 * A transparent WeChat bridge activity, launched either by the app with an int extra keyed by this
 * class's name or by the WeChat client returning a result. The extra selects the action:
 * AUTH_AND_USER_INFO starts a login through WXEntryPresenter, and SHARE sends a web-page message
 * built from a WXVo. Results come back through onResp. A login code goes on to the presenter,
 * which finishes the activity itself; a successful share broadcasts a score action and closes the
 * activity. mAPI is shared with the presenter, so it must be created before any presenter call.
 */
package com.alvenia.tea42.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.WeiXinUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * Read by WXEntryPresenter.getCode to send the auth request, so it is assigned in prepare
	 * before the switch calls into the presenter.
	 */
	public IWXAPI mAPI;
	/**
	 * 支持朋友圈分享的最低微信版本
	 */
	public static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
	/** 获取用户信息 */
	public static final int AUTH_AND_USER_INFO = 0x002;
	/** 发起分享 */
	public static final int SHARE = 0x003;
	/**
	 * 启动类型
	 */
	public int mType;

	private WXEntryPresenter mPresenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.Transparent);
		setContentView(R.layout.a_wx);
		init();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the transparent screen closes the activity, which is the only
		// exit when nothing was launched.
		finish();
		return super.onTouchEvent(event);
	}

	private void init() {
		prepare();
	}

	private void prepare() {
		mPresenter = new WXEntryPresenter(this);
		mAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
		mAPI.registerApp("YOUR_WX_APP_ID");
		// When WeChat itself relaunches this activity, this dispatches its request or response to
		// onReq or onResp; on an app launch there is usually nothing to deliver.
		mAPI.handleIntent(getIntent(), this);
		// A missing extra gives 0, which matches neither case, so no action starts.
		mType = getIntent().getIntExtra(WXEntryActivity.class.getName(), 0);
		switch (mType) {
		case AUTH_AND_USER_INFO:
			mPresenter.getCode();
			break;
		case SHARE:
			if (checkWXInstalled()) {
				// -1 marks a missing scene; sharing starts only when both scene and wxvo are
				// present.
				int scene = getIntent().getIntExtra("scene", -1);
				WXVo wxVo = (WXVo) getIntent().getSerializableExtra("wxvo");
				if (scene != -1 && wxVo != null) {
					share(scene, wxVo);
				}
			}
			break;
		}
	}

	private boolean checkWXInstalled() {
		// The client must be both installed and report API support; either failure shows a toast
		// and blocks sharing.
		if (!mAPI.isWXAppInstalled() || !mAPI.isWXAppSupportAPI()) {
			Notifier.t("微信客户端未安装，请确认");
			return false;
		}
		return true;
	}

	@Override
	public void onReq(BaseReq req) {
		L.a("req", "req");
	}

	@Override
	public void onResp(BaseResp resp) {
		L.a("resp", "resp");
		// Every non-OK code shows a toast and closes, so the branches below see only successful
		// responses.
		if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
			Notifier.t("微信调用失败");
			finish();
			return;
		}
		// 验证并拿到了 code
		if (resp instanceof SendAuth.Resp) {
			// The auth response carries the one-time code; the presenter exchanges it and finishes
			// the activity when its chain ends.
			SendAuth.Resp sendResp = (SendAuth.Resp) resp;
			mPresenter.getToken(sendResp.code);
		}
		// 分享成功
		else {
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				// Broadcast with no payload so listeners elsewhere can react to a completed share.
				LBDispatcher.instance().send(
						"com.alvenia.tea42.action.score_get_by_share", null);
			}
			finish();
		}
	}

	public void share(final int scene, final WXVo wxvo) {
		int wxSdkVersion = mAPI.getWXAppSupportAPI();
		// Timeline shares need the client's reported API level to be at least
		// TIMELINE_SUPPORTED_VERSION; otherwise only a toast is shown and nothing is sent.
		if (scene == SendMessageToWX.Req.WXSceneTimeline
				&& wxSdkVersion < TIMELINE_SUPPORTED_VERSION) {
			Toast.makeText(App.instance, "微信版本不支持朋友圈", Toast.LENGTH_LONG)
					.show();
		} else {
			Bitmap thumb = null;
			// With no small image URL, the bundled logo is sent at once. Otherwise the image loads
			// asynchronously and is sent from the callback; a failed load falls back to the logo,
			// and a cancelled load sends nothing.
			if (wxvo.getImageVo() == null
					|| wxvo.getImageVo().getSmall() == null) {
				thumb = BitmapFactory.decodeResource(App.instance
						.getResources(), R.drawable.logo);
				doSend(scene, wxvo, thumb);
			} else {
				ImageLoader imageLoader = ImageLoader.getInstance();
				imageLoader.loadImage(wxvo.getImageVo().getSmall(),
						new ImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								Bitmap thumb = BitmapFactory.decodeResource(
										App.instance.getResources(),
										R.drawable.logo);
								doSend(scene, wxvo, thumb);
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								doSend(scene, wxvo, loadedImage);

							}

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
							}
						});
			}
		}
	}

	private void doSend(final int scene, final WXVo wxvo, Bitmap thumb) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = wxvo.getLink();
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = wxvo.getTitle();
		msg.description = wxvo.getContent();
		msg.thumbData = WeiXinUtil.bmpToByteArray(thumb, true);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction is "webpage" followed by the current millisecond count; a null type
		// would give the digits alone.
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		req.scene = scene;
		mAPI.sendReq(req);
	}

	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls see the new launch before its
		// response is dispatched to onResp.
		setIntent(intent);
		mAPI.handleIntent(intent, this);
	}

}
