/*
 * Runs the WeChat OAuth sequence for WXEntryActivity. getCode sends an auth request through the
 * activity's mAPI. Once the activity hands back the returned code, getToken exchanges it for an
 * access token and openid, and getUserInfo then fetches the profile. Each HTTP call runs on
 * App.instance.restExecutor and is parsed in onPostResult on completion. The last step broadcasts
 * a ThirdPartyParam and a NewAccountVo and finishes the activity; a failed token step finishes it
 * without broadcasting.
 */
package com.alvenia.tea42.wxapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.tea42.App;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.async.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryPresenter {
	private WXEntryActivity mActivity;

	public WXEntryPresenter(WXEntryActivity activity) {
		mActivity = activity;
	}

	public void getCode() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_message,snsapi_userinfo,snsapi_friend,snsapi_contact";
		req.state = "code";
		// Depends on the activity having created mAPI before this presenter is asked for a code.
		mActivity.mAPI.sendReq(req);
	}

	public void getToken(String code) {
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
				+ code + "&grant_type=authorization_code";
		new AsyncTask() {

			@Override
			protected Object onDoingBackground(Object[] params) {
				// client、get、response、entity、返回结果
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				// Starts empty and stays empty on an IOException, a non-2xx status or a missing
				// entity, so onPostResult receives "" rather than null.
				String result = "";
				try {
					HttpResponse response = client.execute(get);
					int statusCode = response.getStatusLine().getStatusCode();
					HttpEntity httpEntity = response.getEntity();
					// Only a 2xx status with a body is read; for example, a 404 yields "".
					if (statusCode >= 200 && statusCode <= 299
							&& httpEntity != null) {
						result = inputStream2String(httpEntity.getContent());
					} else {
						result = "";
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// Runs on success and on failure, releasing the client's connections either
					// way.
					client.getConnectionManager().shutdown();
				}
				return result;
			}

			@Override
			protected void onPostResult(Object result) {
				super.onPostResult(result);
				String response = (String) result;
				// An empty body ends the flow by closing the activity, with no user-info request.
				if (response != null && !response.equals("")) {
					try {
						JSONObject object = new JSONObject(response);
						// getString throws when a key is absent, which the catch below turns into
						// finishing the activity.
						String access_token = object.getString("access_token");
						String openid = object.getString("openid");

						ThirdPartyParam param = new ThirdPartyParam();
						param.setAccess_token(access_token);
						param.setOpenid(openid);
						param.setThirdPartyType("2");
						// The activity stays open until the user-info request completes.
						getUserInfo(param);
					} catch (JSONException e) {
						e.printStackTrace();
						mActivity.finish();
					}
				} else {
					mActivity.finish();
				}
			}
		}.exec(App.instance.restExecutor);
	}

	public void getUserInfo(final ThirdPartyParam param) {
		String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
				+ param.getAccess_token() + "&openid=" + param.getOpenid();
		new AsyncTask() {

			@Override
			protected Object onDoingBackground(Object[] params) {
				// client、get、response、entity、返回结果
				HttpClient client = new DefaultHttpClient();
				HttpGet get = new HttpGet(url);
				String result = "";
				try {
					HttpResponse response = client.execute(get);
					int statusCode = response.getStatusLine().getStatusCode();
					HttpEntity httpEntity = response.getEntity();
					if (statusCode >= 200 && statusCode <= 299
							&& httpEntity != null) {
						result = inputStream2String(httpEntity.getContent());
					} else {
						result = "";
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					client.getConnectionManager().shutdown();
				}
				return result;
			}

			@Override
			protected void onPostResult(Object result) {
				super.onPostResult(result);
				String response = (String) result;

				final NewAccountVo accountVo = new NewAccountVo();
				// Fields parsed before a JSON failure are kept, and the broadcast still goes out.
				// For example, a body missing "sex" still carries the nickname, while sex keeps
				// its default.
				try {
					JSONObject object = new JSONObject(response);
					String nickname = object.getString("nickname");
					param.setThirdPartyNickName(nickname);

					accountVo.name = object.getString("nickname");
					accountVo.sex = object.getInt("sex");
					accountVo.thirdAvatarPath = object.getString("headimgurl");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				Intent intent = new Intent("com.alvenia.tea42.push.wx_auth_and_userinfo_get");
				// Both extras are keyed by their class names, so receivers look them up the same
				// way.
				intent.putExtra(ThirdPartyParam.class.getName(), param);
				intent.putExtra(NewAccountVo.class.getName(), accountVo);
				LBDispatcher.instance().send(intent);
				mActivity.finish();
			}
		}.exec(App.instance.restExecutor);
	}

	/**
	 * Reads UTF-8 lines and joins them without separators, so "a\nb" becomes "ab". The stream is
	 * closed in every case; a read error is logged and rethrown, while a close error is only
	 * logged.
	 */
	public static String inputStream2String(InputStream in) throws IOException {
		BufferedReader bffr = new BufferedReader(new InputStreamReader(in,
				"utf-8"));
		StringBuffer buffer = new StringBuffer();
		String line = "";
		try {
			while ((line = bffr.readLine()) != null) {
				buffer.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return buffer.toString();
	}
}
