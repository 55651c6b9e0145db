package com.alvenia.tea42.ui.activity.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches a cached local list by the typed text. "search_type" 1 searches friends by name (a tap
 * opens the friend's page); 2 searches contacts by name or number, and a tap checks or unchecks
 * the contact in App.instance.localData.contactSortList. The screen always finishes with
 * RESULT_OK so the caller re-reads that list.
 */
public class SearchActivityOld extends BaseActivity {

    private UUActionBar mActionBar;
    private ListView mListView;
    private EditText mInput;

    private int mType;
    private final List<Object> mResultList = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_list);
        init();
    }

    private void init() {
        mType = getIntent().getIntExtra("search_type", -1);

        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("搜索", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        int padding = ScreenUtil.dip2px(this, 15);
        mInput = new EditText(this);
        mInput.setSingleLine(true);
        mInput.setHint(mType == 2 ? "输入姓名或手机号" : "输入姓名");
        mInput.setPadding(padding, padding, padding, padding);
        mListView.addHeaderView(mInput, null, false);

        mAdapter = new ArrayAdapter<>(this, mType == 2 ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1);
        mListView.setAdapter(mAdapter);
        mListView.setChoiceMode(mType == 2 ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = mResultList.get(position - mListView.getHeaderViewsCount());
                if (item instanceof ContactSort) {
                    ContactSort contactSort = (ContactSort) item;
                    contactSort.contact.setCheck(!contactSort.contact.isCheck());
                    mListView.setItemChecked(position, contactSort.contact.isCheck());
                } else if (item instanceof FriendSortModel) {
                    FriendInfo friendInfo = ((FriendSortModel) item).getFriendInfo();
                    User user = new User();
                    user.uid = friendInfo.getUid();
                    user.role = friendInfo.getRole();
                    UserActivity.launch(SearchActivityOld.this, user);
                }
            }
        });

        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    private void search(String key) {
        mResultList.clear();
        mAdapter.clear();
        if (key.length() > 0) {
            if (mType == 2 && App.instance.localData.contactSortList != null) {
                for (ContactSort contactSort : App.instance.localData.contactSortList) {
                    String name = contactSort.contact.getName();
                    String number = contactSort.contact.getNumber();
                    if ((name != null && name.contains(key)) || (number != null && number.contains(key))) {
                        mResultList.add(contactSort);
                        mAdapter.add(name + "  " + number);
                    }
                }
            } else if (mType == 1 && App.instance.localData.friendSortModelList != null) {
                for (FriendSortModel friendSortModel : App.instance.localData.friendSortModelList) {
                    String name = friendSortModel.getFriendInfo().getName();
                    if (name != null && name.contains(key)) {
                        mResultList.add(friendSortModel);
                        mAdapter.add(name);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        for (int i = 0; i < mResultList.size(); i++) {
            Object item = mResultList.get(i);
            mListView.setItemChecked(i + mListView.getHeaderViewsCount(),
                    item instanceof ContactSort && ((ContactSort) item).contact.isCheck());
        }
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }
}
