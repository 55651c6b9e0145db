/*
 * Lets the user pick phone contacts and send them an SMS that recommends the user passed to
 * newInstance. onSubmit builds an smsto URI for the selected numbers, then recommendBusiness
 * fetches a shortened form of the share link in the background and opens the SMS app with a
 * prefilled body. When that screen returns, onActivityResult reports the same contacts and user id
 * to the server through recommendOffline. mUser is read from the arguments in initFinish.
 */
package com.alvenia.tea42.ui.fragment.recommend;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.RecommendAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.ui.fragment.common.ContactSelectFragment;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.async.OuterRestTask;
import com.alvenia.tea42.util.async.RestTask;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 推荐给手机联系人
 * 
 */
public class RecommendToContactFragment extends ContactSelectFragment {

	private User mUser;

	private Uri mUri;

	/**
	 * The SMS body is this prefix, then the link, then the suffix; the link is swapped for its
	 * shortened form when the fetch returns text.
	 */
	private String mMessageBodyPre = "这是我一个朋友，现在还是单身，你看看你身边是否有合适的帮忙介绍下？他/她的资料： ";
	private String mMessageBodyMiddle = "http://mobile.matchmaker.example";
	private String mMessageBodyLast = " （来自红线-牵线搭桥找对象）";

	public static RecommendToContactFragment newInstance(User user) {
		RecommendToContactFragment fragment = new RecommendToContactFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(User.class.getName(), user);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void initFinish() {

		mUser = (User) getArguments().getSerializable(User.class.getName());
	}

	@Override
	public void onSubmit() {
		if (EmptyUtil.isEmpty(mSelectedList)) {
			Notifier.t("请选择联系人");
		} else {
			mUri = getShareNumberUri();
			recommendBusiness();
		}
	}

	/**
	 * For selected numbers 123 and 456 this yields "smsto:123;456;", with each number followed by
	 * a semicolon.
	 */
	private Uri getShareNumberUri() {
		StringBuffer smsto = new StringBuffer();
		for (ContactSort contactSort : mSelectedList) {
			smsto = smsto.append(contactSort.contact.getNumber()).append(";");
		}

		return Uri.parse("smsto:" + smsto.toString());
	}

	private void recommendBusiness() {

		new OuterRestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}

			// Returns the response text only for a 2xx status with an entity; a non-2xx status, a
			// missing entity or an IOException all give "", and the connection manager is shut
			// down in every case.
			protected Object onDoingBackground(Object... params) {
				HttpClient httpClient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(
						"http://tinyurl.com/api-create.php?url="
								+ mMessageBodyMiddle);
				HttpResponse httpResponse;
				String result = "";

				try {
					httpResponse = httpClient.execute(httpGet);
					int statusCode = httpResponse.getStatusLine()
							.getStatusCode();
					HttpEntity httpEntity = httpResponse.getEntity();
					if (statusCode >= 200 && statusCode <= 299
							&& httpEntity != null) {
						result = StringUtil.inputStream2String(httpEntity
								.getContent());
					} else {
						result = "";
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					httpClient.getConnectionManager().shutdown();
				}

				return result;
			}

			protected void onPostExecute(Object object) {
				super.onPostExecute(object);
				hideProgress();

				String result = (String) object;
				Intent intent = new Intent(Intent.ACTION_SENDTO, mUri);
				// If no shortened link came back, the original link is used in its place.
				if (EmptyUtil.isEmpty(result)) {
					intent.putExtra("sms_body", mMessageBodyPre
							+ mMessageBodyMiddle + mMessageBodyLast);
				} else {
					intent.putExtra("sms_body", mMessageBodyPre + result
							+ mMessageBodyLast);
				}
				// Request code 0 causes onActivityResult to run when the SMS screen returns.
				startActivityForResult(intent, 0);
			}
		}.exec(App.instance.restExecutor);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Runs for every result code, sending the selected contacts and the recommended user's
		// uid; the server response is not inspected.
		recommendOfflineTask(mSelectedList, mUser.uid);
	}

	private void recommendOfflineTask(final List<ContactSort> lists,
			final long uid) {
		new RestTask(mRestTaskList) {
			@Override
			protected com.alvenia.domain.http.ResultJson onDoingBackground(
					Object[] params) {
				return RecommendAPI.recommendOffline(lists,
						uid).post();
			}
		}.exec(App.instance.restExecutor, lists, uid);
	}

}
