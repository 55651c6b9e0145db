/*
 * Shows the message tab: a vertical RecyclerView whose contents come from a MessagePresenter built
 * with this fragment. onActivityCreated creates the presenter before init, because loadData calls
 * it straight away. Two presenter calls do the work: buildUserMsgDecorList rebuilds the chat
 * entries and messageMainTask refreshes the system messages. The three registered actions, tab
 * appearances and chat deletion each trigger one of them, and deleting a chat first goes through a
 * confirm dialog.
 */
package com.alvenia.tea42.ui.fragment.main.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.chat.EMChatManager;
import com.alvenia.domain.vo.serverVo.v1_10.MsgVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.message.MessageAdapter;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.message.MsgDecorVo;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MessageFragment extends BaseFragment implements UIEventInterface {
    public Toolbar mToolbar;
    public RecyclerView mRV;
    public MessageAdapter mAdapter;
    /**
     * Both lists are created empty in prepare; no code in this class fills or reads them
     * afterwards.
     */
    public List<MsgDecorVo> mMsgDecorVoList;
    public List<MsgVo> mMsgVoList;

    /**
     * Static counters, one value each shared by all instances and reachable by any class through
     * the public fields.
     */
    public static AtomicInteger gossip = new AtomicInteger();
    public static AtomicInteger friendInteractive = new AtomicInteger();
    public static AtomicInteger infoInteractive = new AtomicInteger();
    public static AtomicInteger heartMessage = new AtomicInteger();
    public static AtomicInteger personalMatchmaker = new AtomicInteger();
    public static AtomicInteger recentVisitor = new AtomicInteger();
    public static AtomicInteger interaction = new AtomicInteger();

    private MessagePresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_message, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter = new MessagePresenter(this);
        init();
    }

    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mMsgDecorVoList = new ArrayList<>();
        mMsgVoList = new ArrayList<>();

        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.recent_chat_user_update");
        LBDispatcher.instance().register(this, "com.alvenia.tea42.push.tab_message_update");
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.message_fragment_refresh");
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);

        mToolbar.setTitle("消息");

        mAdapter = new MessageAdapter(this);
        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // Indents dividers by 60dp plus the horizontal margin; at a screen density of 2, the 60dp
        // becomes 120px before the margin is added.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(getActivity(), 60f) +
                        getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(getActivity());
        mRV.addItemDecoration(itemDecoration);
        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        loadUserData();
    }

    /**
     * Runs both presenter tasks in order: chat entries first, then system messages.
     */
    public void loadUserData() {
        mPresenter.buildUserMsgDecorList();
        mPresenter.messageMainTask();
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // The chat-user update and the explicit refresh action both only rebuild the chat entries;
        // only the push update restarts the system message task.
        if (intent.getAction().equals("com.alvenia.tea42.action.recent_chat_user_update")) {
            //获取聊天窗数据并显示 有聊天用户更新时--》重新显示
            mPresenter.buildUserMsgDecorList();
        } else if (intent.getAction().equals("com.alvenia.tea42.push.tab_message_update")) {
            //刷新系统消息
            mPresenter.messageMainTask();
        } else if ((intent.getAction().equals("com.alvenia.tea42.action.message_fragment_refresh"))) {
            //更新消息
            mPresenter.buildUserMsgDecorList();
        }
    }
    @Override
    public void event(Object data, final int position) {
        // Category items get no dialog; any other item asks for confirmation before its
        // conversation is removed.
        final MsgDecorVo msgDecorVo = (MsgDecorVo) data;
        if (msgDecorVo.type != MsgDecorVo.TYPE_CATEGORY) {
            SimpleDialog dialogFragment = SimpleDialog.newInstance("删除该聊天",
                    "确定删除该聊天记录", "确定", "取消",
                    new IDialogInterface() {
                        // The store deletion runs before the rebuild, so the list is rebuilt after
                        // the conversation is gone.
                        @Override
                        public void confirm() {
                        //delete db
                            EMChatManager.getInstance().deleteConversation(msgDecorVo.emConversation
                                    .getUserName());
                        //delete ui: rebuilt, as the adapter holds its own sorted copy
                            mPresenter.buildUserMsgDecorList();
                        }

                        // Cancelling leaves both the stored conversation and the list unchanged.
                        @Override
                        public void cancel() {
                        }
                    });
            dialogFragment.show(getChildFragmentManager(), SimpleDialog.class.getName());
        }
    }


    @Override
    public void appear(Object data) {
        super.appear(data);
        // lastAppearTime comes from the base class and is updated on every appearance, so the gap
        // measured is since the last appearance, not since the last refresh: appearances at 0s,
        // 50s and 100s trigger no refresh, because each gap is only 50s.
        long currentAppearTime = System.currentTimeMillis();
        if ((currentAppearTime - lastAppearTime) > 60 * 1000L) {
            L.e("刷新检测", "大于一分钟 切换刷新");
            mPresenter.messageMainTask();
        }
        lastAppearTime = currentAppearTime;
    }

    @Override
    public void appearRepeat(Object data) {
        super.appearRepeat(data);
        // mLoadingStatus, from the base class, is set before the task starts so further repeat
        // appearances start nothing until it is cleared; the null check skips calls that come
        // before onActivityCreated has created the presenter.
        if (!mLoadingStatus && mPresenter != null) {
            mLoadingStatus = true;
            mPresenter.messageMainTask();
        }
    }
}
