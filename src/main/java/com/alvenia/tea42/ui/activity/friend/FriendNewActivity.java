/*
 * Shows the user's new-friend requests and lets them accept one by choosing how they know the
 * person. Opening the screen zeroes two pending counters and broadcasts a refresh. It then fetches
 * the list from the server and, if it is not empty, queries the phone's contacts. When a contact's
 * masked number matches a request, the local contact name is attached to that request before the
 * adapter is filled. Clicking an item opens a relationship dialog whose radio buttons and text
 * field share one label; committing it sends the add-friend request and handles any score reward.
 * A header checkbox records whether the user agrees to upload contacts.
 */
package com.alvenia.tea42.ui.activity.friend;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.NewFriendVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreMoneyVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.FriendAction;
import com.alvenia.tea42.adapter.friend.FriendNewAdapter;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.model.clientVo.ContactsInfo;
import com.alvenia.tea42.task.ContactsQueryHandler;
import com.alvenia.tea42.task.UploadContactsTask;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.empty.Empty_1;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.ui.widget.friend.FriendContactHeader;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contacts-query callback, the adapter's item-click target and the contact header's
 * checkbox listener, so each of these paths ends in a method of this class.
 */
public class FriendNewActivity extends BaseActivity implements ContactsQueryHandler.ContactsQueried,IClick,CompoundButton.OnCheckedChangeListener{
    private FriendNewAdapter mFriendNewAdapter;
    private ListView mListView;
    /**
     * Stays null until a load succeeds and is replaced on each successful load; contact matching
     * and the dialog's commit both change its items in place.
     */
    private List<NewFriendVo> mNewFriendVoList;
    private FriendContactHeader mContactHeader;
    public Toolbar mToolbar;
    private Empty_1 mEmpty;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_friend_new);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * initView must run before loadData, because the adapter it creates is what handleContacts and
     * the tasks update.
     */
    public void init() {
        prepare();
        initView();
        loadData();
    }
    /**
     * Both counters are reset and the mine_refresh action is broadcast before anything loads, so
     * listeners of that action can redraw with the cleared values.
     */
    private void prepare(){
        MineIndexFragment.friendApply.set(0);
        MineIndexFragment.newFriendFound.set(0);
        LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh",null);
    }
    /**
     * Builds masked copies of every contact, then for each new friend looks for the first contact
     * with the same masked number. Each contact is read once per cursor row, so the cost is
     * friends times contacts.
     */
    @Override
    public void handleContacts(Cursor cursor) {
        if(cursor!=null &&cursor.getCount()>0) {
            List<ContactsInfo> listSecrete = new ArrayList<ContactsInfo>();
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                ContactsInfo contactsInfo = new ContactsInfo();
                // Column 1 holds the name and column 2 the number, as the contacts query returns
                // them.
                String number = cursor.getString(2);
                String name = cursor.getString(1);
                // The number is normalised and then masked the same way as
                // NewFriendVo.getPhoneSecret, so the two can be compared as plain strings.
                number = PhoneNumberUtil.getSecretNumber(PhoneNumberUtil.formatNumber(number));
                contactsInfo.setMsisdn(number);
                contactsInfo.setName(name);
                listSecrete.add(contactsInfo);
            }

            if (mNewFriendVoList != null) {
                for (int i = 0; i < mNewFriendVoList.size(); i++) {
                    NewFriendVo nfv = mNewFriendVoList.get(i);
                    String secretPhone = nfv.getPhoneSecret();
                    for (ContactsInfo ci : listSecrete) {
                        // The contact name is only set when it differs from the server name, which
                        // leaves contactName empty when it would repeat the name.
                        if (ci.getMsisdn().equals(secretPhone) && !nfv.getName().equals(ci.getName())) {
                            mNewFriendVoList.get(i).setContactName(ci.getName());
                            break;
                        }
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
            // The adapter is refreshed even when the cursor is null or empty, so the server list
            // still shows without any contact names.
            mFriendNewAdapter.update(mNewFriendVoList);
    }

    private void initView() {
        mToolbar=(Toolbar)findViewById(R.id.toolbar);
        mListView = (ListView)findViewById(R.id.lv_content);
        mContactHeader = (FriendContactHeader) findViewById(R.id.fch);
        mEmpty = (Empty_1)findViewById(R.id.empty);
        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("新的好友");

        // The opt-in header is shown only while contacts upload is off for the current uid; once
        // it is on, the header stays hidden.
        if(!PersonalOptionsUtil.getContactsUploadStatus(LocalDataHelper.getUid())) {
            mContactHeader.setVisibility(View.VISIBLE);
            mContactHeader.setCheckListener(this);
        }else{
            mContactHeader.setVisibility(View.GONE);
        }
        mFriendNewAdapter = new FriendNewAdapter(this);
        mListView.setAdapter(mFriendNewAdapter);
        mEmpty.update(7, null);
    }

    private void loadData() {
        listNewFriendsAllTask();
    }

    private NewFriendVo newFriendVo;
    private RadioButton rbStudent,rbFriend,rbWorker;
    private EditText editText;
    private RadioGroup radioGroup;
    /**
     * Holds the label chosen in the relationship dialog. Radio listeners set it, a click on the
     * text field clears it, and commit reads it.
     */
    private String relationshipString;
    @Override
    public void handleItemClick(Object changeItem) {
        // The clicked item is kept in a field because the dialog callbacks read it after this
        // method returns.
        newFriendVo =(NewFriendVo)changeItem;
        showAddFriendDialog();
    }
    private void showAddFriendDialog() {
        Dialog dialog=DialogUtil.showRelationChooseDialog(FriendNewActivity.this, "你是怎么认识" + newFriendVo.getName() + "的？", new DialogUtil.CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                // -1 means no radio button is checked, so the typed text becomes the label;
                // otherwise the radio listener has already set it.
                if(radioGroup.getCheckedRadioButtonId()==-1){
                    relationshipString=editText.getText().toString();
                }
                if(relationshipString!=null &&!relationshipString.equals("")) {
                    for(NewFriendVo friendVo : mNewFriendVoList){
                        // Only the first item with the same id is marked and sent. It is marked
                        // before the request runs, so the list shows the change at once.
                        if(friendVo.getFriendId()==newFriendVo.getFriendId()){
                            friendVo.setFromStatus(true);
                            mFriendNewAdapter.update(mNewFriendVoList);
                            addFriendTask(newFriendVo.getFriendId(), relationshipString);
                            break;
                        }
                    }
                }else{
                    Notifier.t("请选择一种关系或输入内容");
                }

            }
            @Override
            public void cancel(DialogInterface dialog, int which) {
            }
        });
        // The views are looked up from the dialog's window each time it opens, so these fields
        // always point at the dialog now showing.
        radioGroup=(RadioGroup)dialog.getWindow().findViewById(R.id.ralation_radiogroup);
        rbStudent=(RadioButton)dialog.getWindow().findViewById(R.id.rb_student);
        rbFriend=(RadioButton)dialog.getWindow().findViewById(R.id.rb_friend);
        rbWorker=(RadioButton)dialog.getWindow().findViewById(R.id.rb_tongshi);
        editText=(EditText)dialog.getWindow().findViewById(R.id.edittext);
        // This runs before any listener is attached, so the dialog starts with nothing chosen and
        // no listener fires.
        radioGroup.clearCheck();
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearCheck fires the unchecked radio's listener, which ignores the uncheck.
                // Resetting to "" then lets the typed text become the relationship.
                radioGroup.clearCheck();
                relationshipString="";
            }
        });
        rbStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a newly checked button sets the label. Clearing
                // the text keeps the radio and the text field exclusive.
                if (!isChecked) return;
                relationshipString="同学";
                editText.setText("");
            }
        });
        rbFriend.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                relationshipString="朋友";
                editText.setText("");
            }
        });
        rbWorker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                relationshipString="同事";
                editText.setText("");
            }
        });

    }

    /**
     * 手机通讯录匹配是否勾选
     * @param buttonView
     * @param isChecked
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
            // Checking the header asks for consent first; only a confirm stores the status and
            // starts the upload.
            if(isChecked){
                DialogUtil.showSimpleDialog(this, "手机通讯录匹配", "想看手机通讯录中还有谁在使用又又吗？（又又通过手机号码加密匹配的方式寻找好友）", new DialogUtil.CallBack() {
                    @Override
                    public void commit(DialogInterface dialog, int which) {
                        // After consent the header is removed from the list headers and hidden,
                        // which matches what initView shows once the stored status is true.
                        mListView.removeHeaderView(mContactHeader);
                        mContactHeader.setVisibility(View.GONE);
                        PersonalOptionsUtil.setContactsUploadStatus(LocalDataHelper.getUid(), isChecked);
                        new UploadContactsTask(false).exec(App.instance.restExecutor);
                    }
                    @Override
                    public void cancel(DialogInterface dialog, int which) {
                        // On cancel the header is unchecked again.
                        mContactHeader.setChecked(false);
                    }
                });
            }else{
                // Unchecking stores false right away, without asking.
                PersonalOptionsUtil.setContactsUploadStatus(LocalDataHelper.getUid(), isChecked);
            }
    }

    /**
     * 获取新的好友,再与手机通讯录匹配
     */
    private void listNewFriendsAllTask() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = FriendAPI.allNewFriends();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // On failure the error is shown and the current list and adapter stay as they
                // were.
                if (resultJson.getStatus()) {
                    mNewFriendVoList = (List<NewFriendVo>)resultJson.getContent();
                    // With a non-empty list, the adapter is filled later, in handleContacts, after
                    // the contacts query returns, not here.
                    if(mNewFriendVoList!=null&&mNewFriendVoList.size()>0) {
                        ContactsQueryHandler contactsQueryHandler = new ContactsQueryHandler(getContentResolver(), FriendNewActivity.this);
                        contactsQueryHandler.query();
                        mListView.setVisibility(View.VISIBLE);
                        mEmpty.setVisibility(View.GONE);

                    }else{
                        // An empty or null result clears the adapter and swaps the list for the
                        // empty view.
                        mFriendNewAdapter.update(null);
                        mListView.setVisibility(View.GONE);
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * uid and relationShip are passed to exec and also captured as finals; the background request
     * uses the captured copies.
     */
    private void addFriendTask(final long uid, final String relationShip) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = FriendAPI.addNewFriend(uid, relationShip);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    ScoreMoneyVo scoreMoneyVo = (ScoreMoneyVo) resultJson.getContent();
                    // The reward is applied only when the score is positive and the role is 2. It
                    // then updates local score and money and broadcasts score_money_refresh.
                    if (scoreMoneyVo != null && scoreMoneyVo.getScore() > 0 && LocalDataHelper.getRole()==2) {
                        ToastHelper.showScore(FriendNewActivity.this, scoreMoneyVo.getScore(), scoreMoneyVo.getLoveValue(), scoreMoneyVo.getMoney());
                        LocalDataHelper.addScore(scoreMoneyVo.getScore());
                        LocalDataHelper.addMoney(scoreMoneyVo.getMoney());
                        LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh",null);
                    }
                    // The friend list is refreshed after every successful add, whether or not
                    // there was a reward.
                    FriendAction.updateFriendList();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid, relationShip);
    }
}
