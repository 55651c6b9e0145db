/*
 * Lists the phone's mobile contacts grouped by initial letter and sends them an invite SMS about
 * the given user. ContactsQueryHandler delivers the contacts cursor to handleContacts, which fills
 * mContactsList. buildSortModel then fills the shared list that both the adapter and the index bar
 * use. Tapping a row adds or removes a name chip, and submit runs ShortUrlTask, which shortens the
 * invite link and opens the SMS app for every checked number. When the SMS screen returns, the
 * selection is reported to the server and all checks are cleared.
 */
package com.alvenia.tea42.ui.fragment.line.matchmaker.index;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.friend.FriendInviteContactAdapter;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.task.ContactsQueryHandler;
import com.alvenia.tea42.model.User;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.friend.FriendContactComparator;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.util.CharacterParser;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class LineIndexContactFragment extends BaseFragment implements com.alvenia.tea42.interfaces.IClick, ContactsQueryHandler.ContactsQueried {
	private ContactsQueryHandler mQueryHandler;
	/**
	 * Request code used when the SMS screen is opened.
	 */
	private static final int REQUEST_CODE_OFFLINE_MATCH_MAKE = 10; 

	ListView mListView;
	FriendInviteContactAdapter mFriendInviteAdapter;
	private IndexBar mSideBar;
	private TextView mIndex;
	private LinearLayout mContactContainer;
	private TextView mSubmit;
	private User mUser;

	private List<Contact> mContactsList;
	private CharacterParser mParser;
	private FriendContactComparator mComparator;
	private List<ContactSort> mContactsSortModelList;
	private List<ContactSort> selectedList;	
	/**
	 * The user is stored under the User class name, the same key prepare uses to read it back.
	 */
	public static LineIndexContactFragment getInstance(User user) {
		LineIndexContactFragment result = new LineIndexContactFragment();
		Bundle b = new Bundle();
		b.putSerializable(User.class.getName(), user);
		result.setArguments(b);
		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.f_line_index_contact, null);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	/**
	 * Order matters: prepare creates the lists and parser that handleContacts uses, and initView
	 * creates the adapter that loadData's callback updates.
	 */
	public void init() {
		prepare();
		initView();
		loadData();
	}

	private void prepare() {
		mUser = (User) this.getArguments().getSerializable(User.class.getName());

		mContactsList = new ArrayList<Contact>();

		// This is the app-wide list itself, not a new one, so buildSortModel appends to it and
		// onDestroy empties it.
		mContactsSortModelList = App.instance.localData.contactSortList;
		mParser = CharacterParser.getInstance();
		mComparator = new FriendContactComparator();
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.lv_content);
		mSideBar = (IndexBar) findViewById(R.id.sb);
		mIndex = (TextView) findViewById(R.id.tv_index);
		mContactContainer = (LinearLayout) findViewById(R.id.ll_contact);
		mSubmit = (TextView) findViewById(R.id.tv_submit);
		
		mFriendInviteAdapter = new FriendInviteContactAdapter(this);

		mListView.setAdapter(mFriendInviteAdapter);
		mSideBar.setTextView(mIndex);
		mSideBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = mFriendInviteAdapter.getPositionForSection(s.charAt(0));
				// A position of -1 means no contact falls under that letter, so the list stays
				// where it is.
				if (position != -1) {
					mListView.setSelection(position);
				}
			}
		});
		
		mSubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	private void loadData() {
		showProgress(true);
		// The query runs asynchronously, and the cursor arrives later in handleContacts through
		// the ContactsQueried callback.
		mQueryHandler = new ContactsQueryHandler(getActivity().getContentResolver(), this);
		mQueryHandler.query();
	}

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
	}

	@Override
	public void handleContacts(Cursor cursor) {
		// Column 1 holds the name and column 2 the number; the cursor is closed on both the filled
		// and the empty path.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				// Only numbers whose formatted form is exactly 11 characters and passes
				// checkPhoneNumber are kept, and each kept contact starts unchecked.
				String number = PhoneNumberUtil.formatNumber(cursor.getString(2));
				// check if it is a mobile phone number
				if (number.length() == 11 && PhoneNumberUtil.checkPhoneNumber(number)) {
					String name = cursor.getString(1);
					mContactsList.add(new Contact(name, number, false));
				}
			}
			buildSortModel();
			hideProgress();
			mFriendInviteAdapter.update(mContactsSortModelList);
			cursor.close();
		} else {
			if (cursor != null) {
				cursor.close();
			}
			hideProgress();
		}
	}

	@Override
	public void handleItemClick(Object o) {
		// The contact's check flag is read as the new state: when checked, a chip tagged with the
		// number is added; otherwise the chip with that tag is removed, and with duplicate numbers
		// only the first match goes.
		ContactSort sortModel = (ContactSort) o;
		if(sortModel.contact.isCheck()){
			mContactContainer.addView(buildTextView(sortModel.contact.getName() , sortModel.contact.getNumber()));
		}else{
			TextView tv = (TextView)mContactContainer.findViewWithTag(sortModel.contact.getNumber());
			if(tv!=null){
				mContactContainer.removeView(tv);				
			}
		}
		
	}

	/**
	 * The key becomes the view tag, so handleItemClick can find this chip again by phone number.
	 */
	private TextView buildTextView(String name , String key){
		TextView tv = new TextView(this.getActivity());
		tv.setText(name);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
		tv.setTag(key);
		tv.setPadding(10, 0, 10, 0);
		return tv;
	}
	
	/**
     * 向联系人发送邀请短信
     */
    final void send() {
        // The invite link for the current uid and the shown user's uid, with type "1", is
        // URL-encoded into the shortening service's query and handed to ShortUrlTask.
        new ShortUrlTask().execute("http://tinyurl.com/api-create.php?url="+Uri.encode(getOffLineIntruUrl(LocalDataHelper.getUid(), mUser.uid, "1")));
    }
 
    /**
     * 创建邀请链接地址
     */
    public String getOffLineIntruUrl(long matchMakerId , long subjectId , String type){
    	// If either id is zero there is no link and null is returned.
    	if(matchMakerId == 0 || subjectId == 0) return null;
		StringBuilder sb = new StringBuilder();
		sb.append(String.format("http://mobile.matchapp.example/index.do?type=%s&matchMakerid=%s&fromid=%s",
				type , matchMakerId , subjectId));
		return sb.toString();
	}
     
    /**
     * An inner task, so onPostExecute can read the fragment's lists and user on the UI thread.
     */
    class ShortUrlTask extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			// The response body is returned as the short link only on HTTP 200; any other status
			// or exception yields null, and the connection manager is shut down in every case.
			String link = params[0];
			HttpGet httpRequest = new HttpGet(link);
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse response = httpClient.execute(httpRequest);
				if (response != null
						&& response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					return EntityUtils.toString(response.getEntity(), "utf-8");
				} else {
					Notifier.t("网络状况不佳");
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgress(true);
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			hideProgress();
			// Without a short link the full link goes into the message.
			if (result == null) {
				result = getOffLineIntruUrl(LocalDataHelper.getUid(), mUser.uid, "1");
			}
			// selectedList is rebuilt from the checked rows on each submit, and this same field is
			// what onActivityResult later sends to the server.
			if (selectedList == null) {
				selectedList = new ArrayList<ContactSort>();
			}
			selectedList.clear();
			for (ContactSort item : mContactsSortModelList) {
				if (item.contact.isCheck()) {
					selectedList.add(item);
				}
			} 
			// With nothing checked, a notice is shown and no SMS screen opens.
			if (selectedList.size() == 0) {
				Notifier.t("请选择联系人");
			} else {
				// A ";" follows each number, so two checked numbers A and B give the recipient
				// string "smsto:A;B;".
				StringBuffer buff = new StringBuffer();
				for(ContactSort item: selectedList){
					buff.append(item.contact.getNumber());
					buff.append(";");
				}
				// 短信内容
				String smsbody = "给你介绍个对象，我觉得你们俩还挺合适的，您看看！他/她的资料： "
						+ result
						+ " （来自又又-牵线搭桥找对象）";
				// 短信接收人
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
						+ buff.toString()));
				// 附加参数
				intent.putExtra("sms_body", smsbody);
				// Returning from the SMS screen triggers onActivityResult, which reports the
				// selection and resets the checks.
				startActivityForResult(intent , REQUEST_CODE_OFFLINE_MATCH_MAKE);
			}
		}
    };
    
	/**
	 * Each contact's section letter is the upper-cased first character of
	 * mParser.getSelling(name): a result starting with "z" gives "Z", and a digit or symbol gives
	 * "#". The list is then sorted with mComparator, and an empty contact list returns early.
	 */
	private void buildSortModel() {
		if (mContactsList.size() == 0)
			return;
		for (int i = 0; i < mContactsList.size(); i++) {
			ContactSort sortModel = new ContactSort();
			sortModel.contact = mContactsList.get(i);
			String temp = mParser.getSelling(mContactsList.get(i).getName()).substring(0, 1).toUpperCase();
			if (temp.matches("[A-Z]")) {
				sortModel.letter = temp.toUpperCase();
			} else {
				sortModel.letter = "#";
			}
			mContactsSortModelList.add(sortModel);
		}
		Collections.sort(mContactsSortModelList, mComparator);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// buildSortModel appends to this shared list, so clearing it keeps the next instance from
		// showing each contact twice.
		App.instance.localData.contactSortList.clear();
		L.e("删除内存中的通讯录 ; " , App.instance.localData.contactSortList.size() == 0 ? "已删除":"没删除");
	}

	/**
	 * 线下牵线接口
	 */
	private void offLineMakeTask(List<ContactSort> list, long uid) {
		// The task is registered in mRestTaskList and receives the list and uid as params; a null
		// list yields a null result instead of a request.
		new RestTask(mRestTaskList) {
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				@SuppressWarnings("unchecked")
				List<ContactSort> list = (List<ContactSort>) params[0];
				return list != null ? MatchmakeAPI.lineOffline(list, uid).post() : null;
			}
		}.exec(App.instance.restExecutor, list, uid);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This runs whatever the resultCode is; afterwards every check is cleared, the adapter
		// redrawn and the chips removed, so the next round starts empty.
		offLineMakeTask(selectedList , mUser.uid);
		for(ContactSort item : mContactsSortModelList){
			item.contact.setCheck(false);
		}		
		mFriendInviteAdapter.update(mContactsSortModelList);
		mContactContainer.removeAllViews();
	}
}
