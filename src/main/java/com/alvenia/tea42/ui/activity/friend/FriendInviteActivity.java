/*
 * Lets the user pick phone contacts and invite them by SMS, and also offers a share action through
 * WXAPI. loadData starts an asynchronous contacts query. handleContacts keeps the valid mobile
 * numbers and wraps each one in a ContactSort with a pinyin initial. It then sorts the list and
 * shows it below two header rows. mContactsSortModelList is the same list object as
 * App.instance.localData.contactSortList, which the search screen also uses, and onDestroy clears
 * it. mContactContainer mirrors the checked contacts as tagged TextViews, or shows a placeholder
 * when none are selected. send collects the checked entries, reports them to the server and opens
 * the SMS composer.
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

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.friend.FriendInviteContactAdapter;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.task.ContactsQueryHandler;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.friend.FriendContactComparator;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.common.SearchActivity;
import com.alvenia.tea42.ui.widget.common.SearchItem;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.friend.FriendHeaderInvite;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.CharacterParser;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录
 * 邀请好友
 */
public class FriendInviteActivity extends BaseActivity implements com.alvenia.tea42.interfaces.IClick, ContactsQueryHandler.ContactsQueried {

    /**
     * onActivityResult tells returns apart by these codes: 1 for the SMS composer, which resets
     * all selections, and 2 for the search screen, which rebuilds them.
     */
    public static final int REQUEST_CODE_SMS = 1;
    public static final int REQUEST_CODE_SEARCH = 2;

    private UUActionBar mActionBar;//应用程序标题栏
    ListView mListView;

    private ContactsQueryHandler mQueryHandler;//查询通讯录助手

    /**
     * Raw contacts accepted from the cursor, before pinyin letters are added and the list is
     * sorted.
     */
    private List<Contact> mContactsList;//通讯录
    /**
     * prepare assigns the shared local-data list rather than a new one, so entries added here are
     * visible to the search screen and stay until onDestroy clears them.
     */
    private List<ContactSort> mContactsSortModelList;//排序通讯录

    private IndexBar mSideBar;
    private TextView mIndex;
    FriendInviteContactAdapter mFriendInviteAdapter;

    private CharacterParser mParser;//汉字转换成拼音工具
    private FriendContactComparator mComparator;//根据拼音进行排序的比较器

    private LinearLayout mContactContainer;
    private TextView mSubmit;

    private FriendHeaderInvite mInviteHeader;//邀请微信好友的布局

    private final int WEI_XIN_FRD= 100011;

    private String mMessageBody="想通过朋友圈找到你的真爱吗？想给你的单身朋友牵线搭桥帮助他们早日“脱单”吗？试一下“又又”吧！http://mobile.app.example";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_friend_invite);

        init();
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    //得到传递过来的参数
    private void prepare() {
        mContactsList = new ArrayList<Contact>();
        mContactsSortModelList= App.instance.localData.contactSortList;
        mParser = CharacterParser.getInstance();
        mComparator=new FriendContactComparator();
    }

    private void initView() {
        mActionBar = (UUActionBar) this.findViewById(R.id.actionbar);
        mListView = (ListView) this.findViewById(R.id.lv_content);
        mSideBar = (IndexBar) this.findViewById(R.id.sb);
        mIndex = (TextView) this.findViewById(R.id.tv_index);
        mContactContainer= (LinearLayout) this.findViewById(R.id.ll_contact);
        mSubmit = (TextView) this.findViewById(R.id.tv_submit);

        ActionBarHelper.init(LocalDataHelper.getRole(),mActionBar, true);
        mActionBar.setTitle("邀请好友", 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        //初始化邀请微信好友head
        mInviteHeader=new FriendHeaderInvite(this);
        // Tapping the invite header runs share2WxTask, which fetches a WXVo from the server before
        // opening WXEntryActivity.
        mInviteHeader.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                share2WxTask();
            }
        });
        mListView.addHeaderView(mInviteHeader);

        //初始化 搜索按钮head
        SearchItem mSearchItem = new SearchItem(this);
        mSearchItem.update(new SearchItemVo(2), 0);
        mSearchItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳到搜索界面
                Intent intent=new Intent(FriendInviteActivity.this,SearchActivity.class);
                // The search screen opens with search_type 2; on return, REQUEST_CODE_SEARCH makes
                // onActivityResult reread the shared list.
                intent.putExtra("search_type", 2);
                startActivityForResult(intent,REQUEST_CODE_SEARCH);
            }
        });
        mListView.addHeaderView(mSearchItem);

        mFriendInviteAdapter = new FriendInviteContactAdapter(this);
        mListView.setAdapter(mFriendInviteAdapter);

        // 设置右侧触摸监听
        mSideBar.setTextView(mIndex);
        mSideBar.setOnTouchingLetterChangedListener(
                new IndexBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        //该字母首次出现的位置
                        int position = mFriendInviteAdapter.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            mListView.setSelection(position + mListView.getHeaderViewsCount());
                        }

                    }
                });
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                send();
            }
        });

        // The container starts empty, so this adds the "请选择联系人" placeholder.
        showEmptyView(true);

    }

    private void loadData() {
        // The handler gets this activity as its ContactsQueried callback, so handleContacts
        // receives the cursor when the query completes.
        mQueryHandler=new ContactsQueryHandler(getContentResolver(), this);
        mQueryHandler.query();
    }

    @Override
    public void handleContacts(Cursor cursor) {
        // Progress is hidden before the cursor is checked, so it also goes away for a null or
        // empty result.
        hideProgress();
        String str = null;
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int count = 0; count < cursor.getCount(); count++) {
                cursor.moveToPosition(count);
                // Column 2 is read as the number and column 1 as the name; these indices follow
                // the projection of the query that ContactsQueryHandler runs.
                str = cursor.getString(2);
                str = PhoneNumberUtil.formatNumber(str);
                //只取手机号码
                if (str.length()==11&&PhoneNumberUtil.checkPhoneNumber(str)) {
                    String username = cursor.getString(1);
                    Contact contacts = new Contact(username, str,false);
                    mContactsList.add(contacts);
                }

            }

            //生成拼音信息
            buildSortModel();
            // The adapter is updated only when the cursor has rows. A null
            // or empty cursor leaves the list as it was.
            mFriendInviteAdapter.update(mContactsSortModelList);
        }
        //释放资源
        if (cursor != null) {
            // The cursor is closed whether or not it had rows.
            cursor.close();
        }
    }

    /** 生成拼音信息 */
    private void buildSortModel(){
        // Each contact's letter is the first pinyin character, upper-cased, when it is A-Z, and
        // "#" otherwise. A pinyin starting "li" gives "L", and a name starting with a digit gives
        // "#". The entries are appended to the shared list, and the whole list is then sorted with
        // FriendContactComparator.
        if (mContactsList.size()!=0) {
            //遍历手机通讯录获得的联系人信息 Sourece date
            for (int i = 0; i < mContactsList.size(); i++) {
                ContactSort sortModel=new ContactSort();
                sortModel.contact = mContactsList.get(i);

                //汉字转换成拼音
                String pinyin = mParser.getSelling(mContactsList.get(i).getName());
                //用户名首字  大写
                String sortString = pinyin.substring(0, 1).toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.letter = sortString.toUpperCase();
                }else{
                    sortModel.letter = "#";
                }
                mContactsSortModelList.add(sortModel);

            }
            // 根据a-z进行排序源数据
            Collections.sort(mContactsSortModelList, mComparator);
        }
    }

    /** 设置已选中的 通讯录 */
    @Override
    public void handleItemClick(Object obj) {
        // The placeholder is removed first so it never sits beside a selected contact; when a
        // contact is unchecked, showEmptyView(true) restores it only if the container is left with
        // no children.
        showEmptyView(false);
        ContactSort clickModel = (ContactSort) obj;
        // isCheck decides the action: a checked contact adds a label tagged with its number, and
        // an unchecked one removes the view found by that tag.
        if(clickModel.contact.isCheck()){
            mContactContainer.addView(buildTextView(clickModel.contact.getName(),clickModel.contact.getNumber()));
        }else{
            TextView tv=(TextView)mContactContainer.findViewWithTag(clickModel.contact.getNumber());//获取布局中的对象
            if(tv!=null){
                mContactContainer.removeView(tv);
            }
            showEmptyView(true);
        }

    }

    private TextView buildTextView(String name,String number){
        TextView tv=new TextView(FriendInviteActivity.this);
        tv.setText(name);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        // The number is the tag that handleItemClick uses with findViewWithTag to remove this
        // label when the contact is unchecked.
        tv.setTag(number);
        tv.setPadding(10, 0,10, 0);//4个参数按顺序分别是左上右下
        return  tv;
    }

    /** 是否显示暂无联系人文案 */
    public void showEmptyView(boolean isEmpty) {
        if(isEmpty){
            // The placeholder is added only when the container has no children, so repeated calls
            // never stack placeholders.
            if(mContactContainer.getChildCount()==0){
                mContactContainer.addView(buildTextViewEmpty());
            }
        }else{
            // The placeholder is found by the tag set in buildTextViewEmpty, which is the same
            // string as its text.
            View tv=mContactContainer.findViewWithTag("请选择联系人");//获取布局中的对象
            if(tv!=null){
                mContactContainer.removeView(tv);
            }
        }
    }

    private TextView buildTextViewEmpty(){
        TextView tv=new TextView(FriendInviteActivity.this);
        tv.setText("请选择联系人");
        tv.setTextColor(getColor(R.color.gray_0));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        tv.setTag("请选择联系人");
        tv.setPadding(10, 0,10, 0);//4个参数按顺序分别是左上右下
        return  tv;
    }

    /** 发送短信 */
    final void send() {
        // Checked entries are gathered from the whole sorted list, not from the labels in the
        // container.
        List<ContactSort> checkedList=new ArrayList<ContactSort>();
        for(ContactSort sortModel:mContactsSortModelList){
            if(sortModel.contact.isCheck()){
                checkedList.add(sortModel);
            }
        }
        if(checkedList.size()==0){
            Notifier.t("请选择联系人");
        }else{
            StringBuffer telPhone = new StringBuffer();

            for(ContactSort sortModel:checkedList){
                // Each number is followed by ";", so two numbers A and B give the URI
                // "smsto:A;B;".
                telPhone=telPhone.append(sortModel.contact.getNumber()).append(";");
            }

            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + telPhone.toString()));
            intent.putExtra("sms_body", mMessageBody);

            if(checkedList.size()>0){
                // The invite request is started on restExecutor before the composer opens; its
                // result is not handled here.
                inviteFriendOffLineTask(checkedList);//异步请求
            }
            startActivityForResult(intent, REQUEST_CODE_SMS);
        }
    }

    //从短信界面或搜索界面返回的时候，调用该方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            //发送短信
            case REQUEST_CODE_SMS:
                // When the SMS composer returns, whatever its resultCode, every entry is
                // unchecked, the adapter is refreshed, the labels are cleared and the placeholder
                // is restored.
                for(ContactSort sortModel:mContactsSortModelList){
                    sortModel.contact.setCheck(false);
                }

                mFriendInviteAdapter.update(mContactsSortModelList);
                mContactContainer.removeAllViews();
                showEmptyView(true);
                break;
            //搜索联系人
            case REQUEST_CODE_SEARCH:

                // The search screen may have changed check flags on the shared list. The list is
                // therefore reread and the labels are rebuilt from every checked entry.
                // showEmptyView(true) then adds the placeholder only if nothing was checked.
                mContactsSortModelList=App.instance.localData.contactSortList;
                mFriendInviteAdapter.update(mContactsSortModelList);

                mContactContainer.removeAllViews();
                for (ContactSort sortModel:mContactsSortModelList){
                    if (sortModel.contact.isCheck()){
                        TextView tv=buildTextView(sortModel.contact.getName(),sortModel.contact.getNumber());
                        mContactContainer.addView(tv);
                    }
                }

                showEmptyView(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the shared list also empties mContactsSortModelList, because prepare took the
        // same object; the log line reports whether it is now empty.
        App.instance.localData.contactSortList.clear();
        L.e("删除内存中的通讯录 ; ", App.instance.localData.contactSortList.size() == 0 ? "已删除" : "没删除");

    }

    /**
     * Posts the checked contacts through FriendAPI.inviteFriendOffline on restExecutor; there is
     * no onPostExecute override, so the response is ignored.
     */
    private void inviteFriendOffLineTask(final List<ContactSort> list) {
        new RestTask(mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return FriendAPI.inviteFriendOffline(list).post();

            }
        }.exec(App.instance.restExecutor,list);
    }
    
    /** 分享到微信链接 */
    final void share2WxTask(){
        // onPre shows progress, and the background step posts WXAPI.share2WX(). On completion
        // progress is hidden; on success WXEntryActivity opens with SHARE and the returned WXVo,
        // otherwise ErrorUtil shows the error.
        new RestTask(this.mRestTaskList)
        {
            @Override
            protected void onPre(Object[] params)
            {
                super.onPre(params);
                showProgress(true);
            }
            @Override
            protected ResultJson onDoingBackground(Object... params)
            {
                return WXAPI.share2WX().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if(resultJson.getStatus()){
                    WXVo wx= (WXVo) resultJson.getContent();
                    IntentUtil.startWXActivity(FriendInviteActivity.this, WXEntryActivity.SHARE, 0, wx);
                }else{
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
