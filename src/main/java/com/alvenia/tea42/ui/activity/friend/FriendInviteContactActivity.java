/*
 * Lets the user pick phone contacts and invite them by SMS. loadData starts an asynchronous
 * ContactsQueryHandler query. handleContacts keeps rows whose formatted number is 11 characters
 * long and passes PhoneNumberUtil.checkPhoneNumber, and buildSortModel gives each kept row a first
 * letter and sorts them for the adapter and index bar. Selection changes from the adapter arrive
 * in handleItemClick, which keeps a strip of name labels tagged by number in mContactContainer,
 * with a placeholder label shown while the strip is empty. send builds one smsto URI for all
 * checked contacts, posts them to the server in the background and opens the SMS app. The sort
 * list is the same object as App.instance.localData.contactSortList, which the search screen's
 * result path reads back and onDestroy clears.
 */
package com.alvenia.tea42.ui.activity.friend;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.friend.FriendInviteContactAdapter;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.model.clientVo.friend.FriendContactComparator;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.task.ContactsQueryHandler;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.common.SearchActivityOld;
import com.alvenia.tea42.ui.widget.common.SearchItem;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.CharacterParser;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 邀请通讯录好友
 */
public class FriendInviteContactActivity extends BaseActivity implements ContactsQueryHandler.ContactsQueried, IClick {
    /**
     * Request codes route results to the matching branch of onActivityResult.
     */
    public static final int REQUEST_CODE_SMS = 1;

    public static final int REQUEST_CODE_SEARCH = 2;

    /**
     * *************************************************************** UI ****************************************************************************
     */
    // 主界面
    private UUActionBar mActionBar;

    private TextView mSubmit;

    private ListView mListView;

    private IndexBar mSideBar;

    private TextView mIndex;

    // 被选择的联系人
    private LinearLayout mContactContainer;

    /* ********** Adapter ********* */
    private FriendInviteContactAdapter mFriendInviteContactAdapter;

    /* ********* 联系人 ***********************************************************************************************************/
    private List<Contact> mContactList;
    /**
     * Points at App.instance.localData.contactSortList (set in prepare), not a copy. Entries added
     * here are visible app-wide, and the clear in onDestroy empties this list too.
     */
    private List<ContactSort> mContactsSortModelList;
    /**
     * Orders ContactSort entries once all contacts have been added in buildSortModel.
     */
    private FriendContactComparator mComparator;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser mParser;

    /* ********* 通讯录查询 *******************************************************************************************************/
    private ContactsQueryHandler mQueryHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_friend_invite_contact);

        init();
    }

    /**
     * 初始化
     */
    public void init() {
        prepare();
        initView();
        loadData();
    }

    /**
     * The SMS text is assembled once in prepare from a fixed head, an optional invitation-code
     * part and a fixed foot.
     */
    private String mMessageBodyHead;
    private String mMessageBodyFoot;
    private String mMessageBody;

    /**
     * 初始化参数
     */
    private void prepare() {
        mMessageBodyHead = "这是我用过的最靠谱的恋爱家庭生活平台，帮你找到真爱、教你幸福技巧、带你传递爱心，这里充满爱。";
        mMessageBodyFoot = "，下载http://mobile.example";
        String autoCode = "";
        if (App.instance.localData.invitationCodeVo == null) {
            autoCode = "";
        } else {
            autoCode = "邀请码：" + App.instance.localData.invitationCodeVo.getInvitationCode();
        }

        // With a cached invitation code the body is head + "邀请码：" + code + foot. When
        // invitationCodeVo is null, head and foot are joined directly. The text is fixed for the
        // activity's lifetime even if the code arrives later.
        mMessageBody = mMessageBodyHead + autoCode + mMessageBodyFoot;

        mContactList = new ArrayList<>();
        mContactsSortModelList =  App.instance.localData.contactSortList;

        // 实例化汉字转拼音类
        mParser = CharacterParser.getInstance();
        mComparator = new FriendContactComparator();
    }

    /**
     * 初始换界面
     */
    private void initView() {
        // 公共UI的初始化
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mSideBar = (IndexBar) findViewById(R.id.sb);
        mIndex = (TextView) findViewById(R.id.tv_index);
        mContactContainer = (LinearLayout) findViewById(R.id.ll_contact);

        mSubmit = (TextView) findViewById(R.id.tv_submit);

        // 初始化actionbar
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("邀请好友", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        /* ********** 头部 *********** */
        // 搜索
        SearchItem mSearchItem = new SearchItem(this);
        mSearchItem.update(new SearchItemVo(2), 0);
        mSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FriendInviteContactActivity.this, SearchActivityOld.class);
                // The same type value used for the header item is passed on. Because the request
                // code is REQUEST_CODE_SEARCH, the result is handled by the search branch of
                // onActivityResult.
                intent.putExtra("search_type", 2);
                startActivityForResult(intent, REQUEST_CODE_SEARCH);
            }
        });
        // Added before setAdapter, which ListView required for header views on older platform
        // versions. This header shifts every adapter position by one in the list.
        mListView.addHeaderView(mSearchItem);

        // 通讯录填充
        mFriendInviteContactAdapter = new FriendInviteContactAdapter(this);
        mListView.setAdapter(mFriendInviteContactAdapter);

        // IndexBar填充
        mSideBar.setTextView(mIndex);
        // 首字母导航栏注册回调
        mSideBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mFriendInviteContactAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    // Adapter positions exclude headers, so the header count is added. For
                    // example, if the first 'C' is at adapter position 4, with one header the list
                    // selects row 5.
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        // Starts with the placeholder label, since no contact is selected yet.
        showEmptyView(true);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The handler is given this activity as its callback, so query results arrive in
        // handleContacts.
        mQueryHandler = new ContactsQueryHandler(getContentResolver(), this);
        mQueryHandler.query();
    }

    @Override
    public void handleContacts(Cursor cursor) {
        hideProgress();

        try {
        // A null or empty cursor leaves the list and index untouched. The finally block still
        // closes any non-null cursor, including one that ends up empty.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                // Column 2 is read as the number and column 1 as the name, so these indices depend
                // on the projection ContactsQueryHandler uses.
                String phoneNumber = cursor.getString(2);
                if (!EmptyUtil.isEmpty(phoneNumber)) {
                    // The length and checkPhoneNumber tests apply to the formatted string, not the
                    // raw column value. Rows that fail either test are skipped silently.
                    phoneNumber = PhoneNumberUtil.formatNumber(phoneNumber);

                    // 过虑非法字段
                    if (phoneNumber.length() == 11 && PhoneNumberUtil.checkPhoneNumber(phoneNumber)) {

                        String contactName = cursor.getString(1);
                        // Every imported contact starts unchecked.
                        Contact cv = new Contact(contactName, phoneNumber, false);
                        mContactList.add(cv);
                    }
                }
            }

            // Builds and sorts entries before the adapter and index bar are fed, so both see the
            // same ordered list.
            buildSortModel();

            mFriendInviteContactAdapter.update(mContactsSortModelList);
            mSideBar.initIndex(mContactsSortModelList);
        }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 生成排序模型
     */
    private void buildSortModel() {
        // For each contact, one ContactSort is appended to the shared list. The whole list,
        // including entries already present, is then sorted with mComparator.
        if (mContactList.size() != 0) {
            for (int i = 0; i < mContactList.size(); i++) {
                ContactSort sortModel = new ContactSort();
                sortModel.contact = mContactList.get(i);
                // 设置名字的全拼，或者名字为#
                String sortString = mParser.getSelling(mContactList.get(i).getName()).substring(0, 1).toUpperCase();
                // The letter is the upper-cased first character of the spelling returned by
                // mParser.getSelling. A name whose spelling starts with 'z' gets "Z", and one
                // starting with a digit or symbol gets "#".
                if (sortString.matches("[A-Z]")) {
                    sortModel.letter = sortString.toUpperCase();
                } else {
                    sortModel.letter = "#";
                }

                mContactsSortModelList.add(sortModel);
            }

            // 将mContactsSortModelList排序
            Collections.sort(mContactsSortModelList, mComparator);
        }
    }

    @Override
    public void handleItemClick(Object changeItem) {
        // The placeholder is removed first. A checked contact gains a name label, while an
        // unchecked one loses the label tagged with its number. showEmptyView(true) then restores
        // the placeholder only if no labels remain.
        showEmptyView(false);
        ContactSort mSortModel = (ContactSort) changeItem;
        if (mSortModel.contact.isCheck()) {
            mContactContainer.addView(buildTextView(mSortModel.contact.getName(), mSortModel.contact.getNumber()));
        } else {
            // findViewWithTag compares tags with equals, so the number string finds the label. If
            // two selected contacts share a number, the first matching label is removed.
            TextView tv = (TextView) mContactContainer.findViewWithTag(mSortModel.contact.getNumber());
            if (tv != null) {
                mContactContainer.removeView(tv);
            }
            // 检查mContactContainer是否为空:
            showEmptyView(true);
        }
    }

    /**
     * Label for one selected contact. Its tag is the phone number, which is how handleItemClick
     * later finds and removes it.
     */
    private TextView buildTextView(String name, String number) {
        TextView tv = new TextView(FriendInviteContactActivity.this);
        tv.setText(name);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        /** 将phoneNumber作为Tag. 方便删除 */
        tv.setTag(number);
        tv.setPadding(10, 0, 10, 0);
        return tv;
    }

    /**
     * Passing true adds the placeholder only when the container has no children; the placeholder
     * itself counts as a child, so repeated calls add at most one. Passing false removes the view
     * tagged with the placeholder text, if present.
     */
    public void showEmptyView(boolean isShowEmpty) {
        if (isShowEmpty) {
            if (mContactContainer.getChildCount() == 0) {
                mContactContainer.addView(buildTextViewEmpty());
            }
        } else {
            View v = mContactContainer.findViewWithTag("请选择联系人");
            if (v != null) {
                mContactContainer.removeView(v);
            }
        }
    }

    private TextView buildTextViewEmpty() {
        TextView tv = new TextView(FriendInviteContactActivity.this);
        tv.setText("请选择联系人");
        tv.setTextColor(FriendInviteContactActivity.this.getColorUU(R.color.gray_0));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        /** 将提示文字作为Tag. 方便删除 */
        tv.setTag("请选择联系人");
        tv.setPadding(10, 0, 10, 0);
        return tv;
    }

    private final int WEI_XIN_FRD = 100011;

    /**
     * 发送信息
     */
    private void send() {
        List<ContactSort> checkedList = new ArrayList<>();
        // Selection is read from the checked flag on each model in the full list, not from the
        // labels in mContactContainer.
        for (ContactSort model : mContactsSortModelList) {
            if (model.contact.isCheck()) {
                checkedList.add(model);
            }
        }
        if (checkedList.size() == 0) {
            Notifier.t("请选择联系人");
        } else {
            // Numbers are joined with ";" after each one. For example, two checked numbers A and B
            // give "smsto:A;B;".
            StringBuffer smstoB = new StringBuffer();
            for (ContactSort sortModel : checkedList) {
                smstoB = smstoB.append(sortModel.contact.getNumber()).append(";");
            }
            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.parse("smsto:" + smstoB.toString()));
            // sms_body就是短信的内容
            intent.putExtra("sms_body", mMessageBody);

            if (checkedList.size() > 0) {
                // The server upload starts before the SMS app opens, so it runs whether or not the
                // user actually sends the message.
                inviteFriendOffLineTask(checkedList);
            }
            startActivityForResult(intent, REQUEST_CODE_SMS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // After returning from the SMS app, every selection and label is cleared regardless of
            // resultCode.
            case REQUEST_CODE_SMS:
                // 清空选择记录
                for (ContactSort model : mContactsSortModelList) {
                    model.contact.setCheck(false);
                }
                mFriendInviteContactAdapter.update(mContactsSortModelList);
                mContactContainer.removeAllViews();
                showEmptyView(true);
                break;
            case REQUEST_CODE_SEARCH:
                // 搜索列表选中
                mContactsSortModelList = App.instance.localData.contactSortList;
                mFriendInviteContactAdapter.update(mContactsSortModelList);
                mContactContainer.removeAllViews();

                for (ContactSort model : mContactsSortModelList) {
                    if (model.contact.isCheck()) {
                        mContactContainer.addView(buildTextView(model.contact.getName(), model.contact.getNumber()));
                    }
                }

                // Adds the placeholder only when no checked contact produced a label above.
                showEmptyView(true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Empties the shared list object itself, so the next visit starts from an empty contact
        // list.
        App.instance.localData.contactSortList.clear();

        L.e("删除内存中的通讯录 ; ", App.instance.localData.contactSortList.size() == 0 ? "已删除" : "没删除");
    }

    /**
     * ***************************************************************** Worker ********************************************************************************
     */
    private void inviteFriendOffLineTask(final List<ContactSort> selectedList) {
        // 传递邀请好友
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // Runs on App.instance.restExecutor. It posts the list captured from send, which
                // holds only the checked entries.
                BaseRequest request = FriendAPI.inviteFriendOffline(selectedList);
                return request.post();
            }
        }.exec(App.instance.restExecutor, selectedList);

    }
}
