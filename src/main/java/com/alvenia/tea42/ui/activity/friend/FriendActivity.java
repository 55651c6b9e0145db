/*
 * Shows the user's friend list in a RecyclerView with a letter index bar, drawing rows from the
 * app-wide list App.instance.localData.friendSortModelList. onCreate runs init, which registers
 * this activity with LBDispatcher for the friend_refresh action, wires the views, and then loads
 * data. A non-empty cached list is shown at once. An empty one calls
 * FriendAction.updateFriendList, and any later friend_refresh broadcast reaching handleBroadcast
 * redraws the screen from the same shared list. The toolbar offers back and invite actions, and
 * event opens a friend search popup over the toolbar when the adapter reports a SearchItemVo.
 */
package com.alvenia.tea42.ui.activity.friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.FriendAction;
import com.alvenia.tea42.adapter.main.ContactsAdapter;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.pop.common.search.PopFriendSearch;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

public class FriendActivity extends BaseActivity implements UIEventInterface {

    /********************************************************* UI *****************************************************************************/
    public Toolbar mToolbar;
    public RecyclerView mRV;
    public IndexBar mIndexBar;
    public TextView mIndex;

    /**
     * Built with a null list and filled later by refreshData. It also maps an index letter to the
     * first row with that letter for the index bar.
     */
    public ContactsAdapter mAdapter;

    /**
     * 打开好友列表
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, FriendActivity.class);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_friend);

        init();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.friend, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            // 点击邀请好友按钮
            case R.id.i_friend_invite:
                // 跳转到邀请好友
                IntentUtil.startFriendInviteIndexActivity(this);
                break;
        }
        // Both handled cases still fall through to BaseActivity, so the return value is whatever
        // the superclass decides.
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化
     */
    public void init() {
        // Order matters. initView must run before loadData because refreshData dereferences
        // mAdapter and mIndexBar. Registration comes first so any friend_refresh broadcast sent
        // after loadData starts is delivered.
        prepare();
        initView();
        loadData();
    }

    /**
     * 初始化参数
     */
    private void prepare() {
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.friend_refresh");
    }

    /**
     * 初始化UI
     */
    private void initView() {
        // 初始化公用控件
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mIndexBar = (IndexBar) findViewById(R.id.ib);
        mIndex = (TextView) findViewById(R.id.tv_index);

        // 初始化actionBar
        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("好友");

        // 配置RecyclerView
        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // The left inset is 60 dp converted to pixels by ScreenUtil.dip2px, plus the
        // horizontal_margin dimension. Divider lines therefore start that far from the left edge.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().setOffsetLeft(ScreenUtil.dip2px(FriendActivity.this, 60)
                + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin)).build(FriendActivity.this);
        mRV.addItemDecoration(itemDecoration);

        // Tells RecyclerView its own size does not depend on adapter contents, so item changes do
        // not force a full relayout.
        mRV.setHasFixedSize(true);
        mAdapter = new ContactsAdapter(this, null, false);
        mRV.setAdapter(mAdapter);

        // 设置mIndexBar
        mIndexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mAdapter.getPositionForSection(s.charAt(0));

                // Only the first character of the touched label is looked up. A result of -1 means
                // no friend falls under that letter, and the list stays where it is.
                if (position != -1) {
                    mRV.scrollToPosition(position);
                }
            }
        });

        // Hands the overlay TextView to the index bar so it can display the letter being touched.
        mIndexBar.setTextView(mIndex);
    }

    private void loadData() {
        // Reads the shared cache directly, so anything other code has already stored in
        // friendSortModelList is shown without waiting for the network.
        if (EmptyUtil.isEmpty(App.instance.localData.friendSortModelList)) {
            // 缓存没有数据. 从网络加载
            FriendAction.updateFriendList();
        } else {
            // 缓存有数据. 从缓存加载,无需等到网络请求结束
            refreshData();
        }
    }

    private void refreshData() {
        // The index bar is rebuilt only for a non-empty list. The adapter is updated even when the
        // list is empty or null.
        if (!EmptyUtil.isEmpty(App.instance.localData.friendSortModelList)) {
            mIndexBar.initIndex(App.instance.localData.friendSortModelList);
        }
        mAdapter.update(App.instance.localData.friendSortModelList, false);
    }

    @Override
    public void event(Object event, int position) {
        if (event instanceof SearchItemVo) {
            // The popup searches the same cached list the adapter shows.
            PopFriendSearch popFriendSearch = new PopFriendSearch(this, App.instance.localData.friendSortModelList, null);
            popFriendSearch.show(mToolbar);
        }
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        // The superclass handles the broadcast first. Only the action registered in prepare
        // triggers a redraw here.
        super.handleBroadcast(context, intent);

        if (intent.getAction().equals("com.alvenia.tea42.action.friend_refresh")) {
            refreshData();
        }
    }
}
