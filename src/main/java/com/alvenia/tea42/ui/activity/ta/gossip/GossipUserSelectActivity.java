/*
 * Lets the user choose one friend as the filter for anonymous gossip. init turns the cached friend
 * list into ShortUserInfo entries and orders them through SortHelper. It then marks the entry
 * whose uid matches the user passed in and hands the list to GossipUserSelectAdapter, which
 * reports taps back through handleItemClick. The chosen user is returned and the screen closes.
 */
package com.alvenia.tea42.ui.activity.ta.gossip;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.message.gossip.GossipUserSelectAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.common.ShortUserInfoSortModel;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.SortHelper;

import java.util.ArrayList;

/**
 * Picks one friend for the anonymous-gossip filter. The user passed in (may be null) starts out
 * selected; tapping a row returns that user under ShortUserInfo's class name with RESULT_OK.
 * "gossip_user_search_type" (1 asked, 2 received) only picks the title.
 */
public class GossipUserSelectActivity extends BaseActivity implements IClick {

    private UUActionBar mActionBar;
    private ListView mListView;
    private GossipUserSelectAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_list);
        init();
    }

    private void init() {
        // Any value other than 2, including a missing extra, gives the second title below.
        int type = getIntent().getIntExtra("gossip_user_search_type", 1);
        ShortUserInfo selected = (ShortUserInfo) getIntent().getSerializableExtra(ShortUserInfo.class.getName());

        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle(type == 2 ? "选择被问的好友" : "选择打听的好友", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        ArrayList<ShortUserInfo> userList = new ArrayList<>();
        // The friends come from app-wide cached data; when that list is null, no rows appear.
        if (App.instance.localData.friendSortModelList != null) {
            for (FriendSortModel friendSortModel : App.instance.localData.friendSortModelList) {
                FriendInfo friendInfo = friendSortModel.getFriendInfo();
                // Copies uid, name, avatar, role and gender (as sex) into a new ShortUserInfo for
                // each friend.
                ShortUserInfo info = new ShortUserInfo();
                info.setUid(friendInfo.getUid());
                info.setName(friendInfo.getName());
                info.setImageVo_avatar(friendInfo.getImageVo_avatar());
                info.setRole(friendInfo.getRole());
                info.setSex(friendInfo.getGender());
                userList.add(info);
            }
        }
        ArrayList<ShortUserInfoSortModel> modelList = SortHelper.getShortUserInfoSortModelList(userList);
        for (ShortUserInfoSortModel model : modelList) {
            // Rows whose uid equals that of the passed-in user are marked; when no user was passed
            // in, none are.
            model.selected = selected != null && model.shortUserInfo.getUid() == selected.getUid();
        }

        // The adapter gets this activity as its IClick, which is how row taps reach
        // handleItemClick.
        mAdapter = new GossipUserSelectAdapter(this);
        mListView.setAdapter(mAdapter);
        mAdapter.update(modelList);
    }

    @Override
    public void handleItemClick(Object data) {
        Intent intent = new Intent();
        // Returned under the same key it was received under, so that one key serves both the
        // preselection and the answer.
        intent.putExtra(ShortUserInfo.class.getName(), ((ShortUserInfoSortModel) data).shortUserInfo);
        setResult(RESULT_OK, intent);
        finish();
    }
}
