/*
 * Shows the signed-in user's chat conversations from the chat SDK as a list, or an empty-state
 * text when the user is a guest or has no conversations. onCreate runs prepare, initView and
 * loadData in that order: prepare registers for the recent-chat broadcast and creates the item
 * list, initView builds the toolbar and RecyclerView, and loadData wraps each conversation in a
 * MsgDecorVo and hands the list to the adapter. The broadcast and a confirmed delete both rerun
 * loadData, so the list is rebuilt from the stored conversations rather than edited in place.
 */
package com.alvenia.tea42.ui.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.message.MMPMessageAdapter;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.message.MsgDecorVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ImUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 恋爱经纪人消息页面
 */
public class MMPMessageActivity extends BaseActivity implements UIEventInterface {

    /**
     * Public so other code can reach the toolbar; it is set in initView, where it gets the page
     * title.
     */
    public Toolbar mToolbar;

    private RecyclerView mRV;
    private TextView mEmpty;

    private MMPMessageAdapter mAdapter;

    /**
     * Stays null for a guest because prepare only creates it for signed-in users; loadData checks
     * isGuest again, so the guest path never touches it.
     */
    private List<MsgDecorVo> mMsgDecorVoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_rv);
        // prepare must run before loadData so the list exists, and initView must too, because
        // loadData toggles mEmpty and mRV and calls mAdapter.
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // The super result is returned even after finish() on Up, so the base class still sees
        // every menu item.
        return super.onOptionsItemSelected(item);
    }

    public void init() {
        prepare();
        initView();
        loadData();
    }

    public void prepare() {
        if (!LocalDataHelper.isGuest()) {
            // This registration is what routes the recent-chat update action to handleBroadcast,
            // which reloads the list.
            LBDispatcher.instance().register(this, "com.alvenia.tea42.action.recent_chat_user_update");
            mMsgDecorVoList = new ArrayList<MsgDecorVo>();
        }
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmpty = (TextView) findViewById(R.id.tv_empty);

        ToolbarHelper.init(this, mToolbar, true);

        mToolbar.setTitle("恋爱经纪人");
        mEmpty.setText("暂无聊天记录");
        // The adapter is given this activity, whose event() handles item events by offering to
        // delete the conversation.
        mAdapter = new MMPMessageAdapter(this);

        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // margin, 分隔线等
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(this, 70) +
                        getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(this);
        // The divider is inset on the left by ScreenUtil.dip2px(this, 70) plus the
        // horizontal_margin dimension.
        mRV.addItemDecoration(itemDecoration);

        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        // A guest gets only the empty text, and no conversations are read.
        if(LocalDataHelper.isGuest()){
            mEmpty.setVisibility(View.VISIBLE);
            mRV.setVisibility(View.GONE);
        } else {
            List<EMConversation> emConversationList = ImUtil.getAllSmmConversations();
            // With no conversations the adapter is not updated; the list is simply hidden behind
            // the empty text.
            if (EmptyUtil.isEmpty(emConversationList)) {
                mEmpty.setVisibility(View.VISIBLE);
                mRV.setVisibility(View.GONE);
            } else {
                mEmpty.setVisibility(View.GONE);
                mRV.setVisibility(View.VISIBLE);
                // Clearing before refilling keeps reruns from stacking items: with three
                // conversations, a delete followed by a reload yields two items, not five.
                mMsgDecorVoList.clear();
                for (EMConversation emConversation : emConversationList) {
                    MsgDecorVo msgDecorVo = buildMsgDecor(emConversation);
                    mMsgDecorVoList.add(msgDecorVo);
                }
                // The adapter receives the same list instance on every reload.
                mAdapter.update(mMsgDecorVoList);
            }
        }

    }

    public MsgDecorVo buildMsgDecor(EMConversation emConversation) {
        MsgDecorVo msgDecorVo = new MsgDecorVo();
        // TYPE_CONVERSATION marks the item as deletable, since event() ignores only TYPE_CATEGORY
        // items.
        msgDecorVo.type = MsgDecorVo.TYPE_CONVERSATION;
        msgDecorVo.emConversation = emConversation;
        return msgDecorVo;
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        // The base class handles the broadcast first; only the recent-chat update action then
        // triggers a reload.
        super.handleBroadcast(context, intent);
        if (intent.getAction().equals("com.alvenia.tea42.action.recent_chat_user_update")) {
            loadData();
        }
    }

    /**
     * Asks for confirmation, then deletes the chat conversation of the item.
     */
    @Override
    public void event(Object event, final int position) {
        // The event object is expected to be a MsgDecorVo; position is not used, because deletion
        // goes by the conversation's user name.
        final MsgDecorVo msgDecorVo = (MsgDecorVo) event;
        // Category items cannot be deleted; any other type opens the confirmation dialog.
        if(msgDecorVo.type != MsgDecorVo.TYPE_CATEGORY){
            SimpleDialog dialogFragment = SimpleDialog.newInstance("删除该聊天", "确定删除该聊天记录", "确定", "取消", new IDialogInterface() {
                @Override
                public void confirm() {
                    EMChatManager.getInstance().deleteConversation(msgDecorVo.emConversation.getUserName());
                    // The list is rebuilt from the stored conversations: the adapter holds its
                    // own time-sorted copy, and the dialog's position may be stale. With no
                    // conversation left, loadData() shows the empty view.
                    loadData();
                }

                // Cancelling leaves the conversation and the list as they were.
                @Override
                public void cancel() {

                }
            });
            // The class name serves as the fragment tag.
            dialogFragment.show(getSupportFragmentManager(), SimpleDialog.class.getName());
        }
    }
}
