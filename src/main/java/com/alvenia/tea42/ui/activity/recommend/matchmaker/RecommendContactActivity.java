/*
 * Lets the user pick phone contacts to receive an SMS recommending one single user, and reports
 * the picks to the server. onCreate reads the User from the intent, shows that user's card and
 * starts an asynchronous contacts query. handleContacts keeps valid 11-digit numbers, builds
 * letter-sorted ContactSort entries in the list shared through App.instance.localData, and hands
 * that list to the adapter. Taps return through handleItemClick, which adds or removes name chips;
 * send opens the SMS composer and posts the recommendation, and coming back from the composer
 * clears every selection. onDestroy empties the shared list.
 */
package com.alvenia.tea42.ui.activity.recommend.matchmaker;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.friend.FriendInviteContactAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.api.RecommendAPI;
import com.alvenia.tea42.task.ContactsQueryHandler;
import com.alvenia.tea42.model.User;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.friend.FriendContactComparator;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.CharacterParser;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendContactActivity extends BaseActivity implements IClick, ContactsQueryHandler.ContactsQueried {
	/**
	 * onActivityResult matches this code to reset the selection after the SMS composer returns.
	 */
	public static final int					REQUEST_CODE_RECOMMEND_CONTACT	= 10;
	FriendInviteContactAdapter			mFriendInviteAdapter;
	ListView								mListView;
	private CircleImageView						mAvatar;
	private TextView							mName;
	private ImageView							mSex;
	private TextView							mDesc;
	private IndexBar								mSideBar;
	private TextView							mIndex;
	private TextView							mSubmit;
	private List<Contact>						mContactsList;
	private List<ContactSort>		mContactsSortModelList;
	private User								mUser;
	private LinearLayout						mContactContainer;
	private ContactsQueryHandler					mQueryHandler;
	private CharacterParser						mParser;
	@SuppressWarnings("rawtypes")
	private FriendContactComparator				mComparator;
	private UUActionBar							mActionBar;
	/**
	 * Fixed text that send puts in the composer's sms_body extra; nothing from mUser is inserted
	 * into it.
	 */
	private String								mMessageBody					= "这是我一个朋友，现在还是单身，你看看你身边是否有合适的帮忙介绍下？他/她的资料： http://mobile.example （来自草莓-牵线搭桥找对象）";

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_recommend_contact);
		init();
	}

	public void init() {
		prepare();
		initView();
		loadData();
	}

	@SuppressWarnings("unchecked")
	private void prepare() {
		// initView reads fields of mUser straight away, so the activity needs this extra to be
		// present.
		mUser = (User) getIntent().getSerializableExtra(User.class.getName());
		mContactsList = new ArrayList<Contact>();

		// This is the app-wide list itself, not a copy. buildSortModel appends to it, and only
		// onDestroy clears it.
		mContactsSortModelList = App.instance.localData.contactSortList;
		mParser = CharacterParser.getInstance();
		mComparator = new FriendContactComparator();
	}

	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
		mName = (TextView) findViewById(R.id.tv_name);
		mSex = (ImageView) findViewById(R.id.iv_sex);
		mDesc = (TextView) findViewById(R.id.tv_desc);
		mListView = (ListView) findViewById(R.id.lv_content);
		mSideBar = (IndexBar) findViewById(R.id.sb);
		mIndex = (TextView) findViewById(R.id.tv_index);
		mContactContainer = (LinearLayout) findViewById(R.id.ll_contact);
		mSubmit = (TextView) findViewById(R.id.tv_submit);

		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

		mActionBar.setTitle("邀请好友", 0);
		mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

		ImageLoaderHelper.displayNormal(mUser.imageVo_avatar.getSmall(), mAvatar);
		mName.setText(mUser.name);
		// Only a sex value of 1 shows the male tag; any other value, including 0, shows the female
		// tag.
		if (mUser.sex == 1) {
			mSex.setImageResource(R.drawable.tag_male);
		} else {
			mSex.setImageResource(R.drawable.tag_female);
		}
		mDesc.setText(buildDesc());
		mFriendInviteAdapter = new FriendInviteContactAdapter(this);
		mListView.setAdapter(mFriendInviteAdapter);

		mSideBar.setTextView(mIndex);
		// 设置右侧触摸监听
		mSideBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(final String s) {
				// 该字母首次出现的位置
				int position = mFriendInviteAdapter.getPositionForSection(s.charAt(0));
				// A position of -1 means no contact sits under that letter, so the list is left
				// where it is.
				if (position != -1) {
					mListView.setSelection(position);
				}

			}
		});

		mSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				send();
			}
		});
	}

	private void loadData() {
		// The progress indicator stays up until handleContacts hides it, on both the empty and
		// non-empty branches.
		showProgress(true);
		// The query runs asynchronously, and its cursor arrives in handleContacts because this
		// activity is the ContactsQueried callback.
		mQueryHandler = new ContactsQueryHandler(getContentResolver(), this);
		mQueryHandler.query();
	}

	@Override
	public void handleContacts(final Cursor cursor) {
		// 如果有联系人
		if ((cursor != null) && (cursor.getCount() > 0)) {
			cursor.moveToFirst();
			// Column 1 is read as the contact name and column 2 as the raw number.
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				// 联系人号码
				String contactNumber = PhoneNumberUtil.formatNumber(cursor.getString(2));
				// A number is kept only if it has exactly 11 characters after formatting and
				// passes checkPhoneNumber. Each kept contact starts unchecked.
				if ((contactNumber.length() == 11) && PhoneNumberUtil.checkPhoneNumber(contactNumber)) {
					String contact = cursor.getString(1);
					Contact contacts = new Contact(contact, contactNumber, false);
					mContactsList.add(contacts);
				}
			}
			// The sorted list must be built before the adapter is updated with it.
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
	public void handleItemClick(final Object o) {
		// The chip follows the contact's current check flag. When the flag is set, a name chip
		// tagged with the number is added. When it is clear, the chip with that tag is removed, if
		// there is one.
		ContactSort contactModel = (ContactSort) o;
		if (contactModel.contact.isCheck()) {
			mContactContainer.addView(buildTextView(contactModel.contact.getName(), contactModel.contact.getNumber()));
		} else {
			TextView contactName = (TextView) mContactContainer.findViewWithTag(contactModel.contact.getNumber());
			if (contactName != null) {
				mContactContainer.removeView(contactName);
			}
		}
	}

	private TextView buildTextView(final String contactName, final String contactNumber) {
		TextView contactText = new TextView(this);
		contactText.setText(contactName);
		contactText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		contactText.setGravity(Gravity.CENTER);
		// handleItemClick finds chips by this tag, so two contacts with the same number share one
		// tag, and findViewWithTag removes the first chip it finds.
		contactText.setTag(contactNumber);
		// setPadding takes pixel values, not sp or dp.
		contactText.setPadding(10, 0, 10, 0);
		return contactText;
	}

	private void buildSortModel() {
		if (mContactsList.size() != 0) {
			for (int i = 0; i < mContactsList.size(); i++) {
				ContactSort sortModel = new ContactSort();
				sortModel.contact = mContactsList.get(i);
				// 汉字转换成拼音
				String pinyin = mParser.getSelling(mContactsList.get(i).getName());
				// The section letter is the uppercased first character of the pinyin. For example,
				// a pinyin of "li" gives "L"; a first character outside A-Z gives "#".
				String sortString = pinyin.substring(0, 1).toUpperCase();
				// 正则表达式，判断首字母是否是英文字母
				if (sortString.matches("[A-Z]")) {
					sortModel.letter = sortString.toUpperCase();
				} else {
					sortModel.letter = "#";
				}
				mContactsSortModelList.add(sortModel);
			}
			// The whole shared list is re-sorted with FriendContactComparator, so the adapter's
			// section positions follow this order.
			Collections.sort(mContactsSortModelList, mComparator);
		}

	}

	private String buildDesc() {
		StringBuilder descBuilder = new StringBuilder();
		int age = mUser.age;
		int cons = mUser.constellation;
		int height = mUser.height;
		int live = mUser.liveProvince;
		// A zero field counts as unset and is skipped. For example, age 25 with the other fields
		// zero gives "25岁 ".
		if (age != 0) {
			descBuilder.append(age + "岁 ");
		}
		if (cons != 0) {
			descBuilder.append(UserInfoUtil.getLabel(SingleInfoItemVo.CONSTELLATION, cons) + " ");
		}
		if (height != 0) {
			descBuilder.append(UserInfoUtil.getLabel(SingleInfoItemVo.HEIGHT, height) + " ");
		}
		if (live != 0) {
			descBuilder.append(UserInfoUtil.getLabel(15, live) + " ");
		}
		return descBuilder.toString();
	}

	final void send() {
		List<ContactSort> inviteList = new ArrayList<ContactSort>();
		// Only contacts whose check flag is set go into the invite.
		for (ContactSort contactModel : mContactsSortModelList) {
			if (contactModel.contact.isCheck()) {
				inviteList.add(contactModel);
			}
		}
		if (inviteList.size() == 0) {
			Notifier.t("请选择联系人");
		} else {
			Intent intent = null;
			StringBuffer numbers = new StringBuffer();
			for (ContactSort contactModel : inviteList) {
				// Every number is followed by a semicolon, so numbers a and b give the URI
				// "smsto:a;b;".
				numbers = numbers.append(contactModel.contact.getNumber()).append(";");
			}
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + numbers.toString()));
			intent.putExtra("sms_body", mMessageBody);

			if (inviteList.size() > 0) {
				// The server post is started before the composer opens, so it does not depend on
				// whether the SMS is actually sent.
				recommendOfflineTask(inviteList, mUser.uid);
			}
			startActivityForResult(intent, REQUEST_CODE_RECOMMEND_CONTACT);
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_RECOMMEND_CONTACT:
			// Whatever the result code, every check is cleared, the adapter is refreshed and all
			// chips are removed.
			for (ContactSort contactModel : mContactsSortModelList) {
				contactModel.contact.setCheck(false);
			}
			mFriendInviteAdapter.update(mContactsSortModelList);
			mContactContainer.removeAllViews();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing here keeps the next visit from appending the same contacts to the shared list a
		// second time.
		App.instance.localData.contactSortList.clear();
		L.e("删除内存中的通讯录 ; ", App.instance.localData.contactSortList.size() == 0 ? "已删除" : "没删除");
	}

	/**
	 * Posts the checked contacts and the recommended user's uid on restExecutor. There is no
	 * onPostExecute, so the result is not shown.
	 */
	private void recommendOfflineTask(final List<ContactSort> inviteList, final long uid) {
		new RestTask(mRestTaskList) {
			@Override
			protected ResultJson onDoingBackground(final Object[] params) {
				return RecommendAPI.recommendOffline(inviteList, uid).post();
			}
		}.exec(App.instance.restExecutor, inviteList, uid);
	}
}
