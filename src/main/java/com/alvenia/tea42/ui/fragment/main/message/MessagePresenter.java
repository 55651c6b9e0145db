package com.alvenia.tea42.ui.fragment.main.message;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v1_10.MsgVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.MessageAPI;
import com.alvenia.tea42.model.clientVo.message.MsgDecorVo;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.ImUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.TabBadgeUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class MessagePresenter {
    private MessageFragment mFragment;

    public MessagePresenter(MessageFragment mf) {
        this.mFragment = mf;
    }

    //未登录
    public void putGuestMsgDecor() {
        mFragment.mMsgDecorVoList.clear();

        if (LocalDataHelper.getGuestStatus() == 0) {
            mFragment.mMsgDecorVoList.add(buildMsgDecor(new MsgVo(1)));
        } else if (LocalDataHelper.getRole() == 2) {
            mFragment.mMsgDecorVoList.add(buildMsgDecor(new MsgVo(2)));
            mFragment.mMsgDecorVoList.add(buildMsgDecor(new MsgVo(1)));

        } else {
            mFragment.mMsgDecorVoList.add(buildMsgDecor(new MsgVo(5)));
            mFragment.mMsgDecorVoList.add(buildMsgDecor(new MsgVo(4)));
            mFragment.mMsgDecorVoList.add(buildMsgDecor(new MsgVo(3)));
            mFragment.mMsgDecorVoList.add(buildMsgDecor(new MsgVo(1)));

        }
        mFragment.mAdapter.update(mFragment.mMsgDecorVoList);
    }

    //已登录装数据
    public synchronized void buildUserMsgDecorList() {
        mFragment.mMsgDecorVoList.clear();
        putSysMsgDecor();
        putMMPMsgDecor();
        putGossipMsgDecor();
        putChatMsgDecor();

        mFragment.mAdapter.update(mFragment.mMsgDecorVoList);
        TabBadgeUtil.updateTab3();
    }

    //放置在线交流窗口消息
    private void putChatMsgDecor() {
        List<EMConversation> emConversationList = ImUtil.getAllSimpleConversation();
        for (EMConversation emConversation : emConversationList) {
            mFragment.mMsgDecorVoList.add(buildMsgDecor(emConversation));
        }
    }

    //放置GossipMsg
    public void putGossipMsgDecor() {
        MsgDecorVo gossipMsgDecor = buildMsgDecor(new MsgVo(1));
        EMConversation gossipConversation = EMChatManager.getInstance().getConversation("msg1gossip");
        if (gossipConversation == null) {
            mFragment.mMsgDecorVoList.add(gossipMsgDecor);
        } else {
            EMMessage gossipLastMessage = gossipConversation.getLastMessage();
            if (gossipLastMessage == null) {
                mFragment.mMsgDecorVoList.add(gossipMsgDecor);
            } else {
                gossipMsgDecor.msgVo.setTime(gossipLastMessage.getMsgTime());
                gossipMsgDecor.msgVo.setMsg(ImUtil.getMsgContent(gossipLastMessage));
                gossipMsgDecor.unread = gossipConversation.getUnreadMsgCount() > 0?1:0;
                MessageFragment.gossip.set(gossipConversation.getUnreadMsgCount() > 0?1:0);
                if (gossipLastMessage.getStringAttribute("gossipType", "ask").equals("ask")) {
                    gossipMsgDecor.nextWindowType = 1;
                } else {
                    gossipMsgDecor.nextWindowType = 2;
                }
                mFragment.mMsgDecorVoList.add(gossipMsgDecor);
            }
        }
    }

    //放置个人的mmp消息（平台mmp）
    public void putMMPMsgDecor() {
        if (LocalDataHelper.getRole() == 1) {
            List<EMConversation> emConversationList = ImUtil.getAllSmmConversations();
            MsgDecorVo smmDecor = buildMsgDecor(new MsgVo(5));
            int unread = 0;
            EMMessage lastMessage = null;

            for (EMConversation smmC : emConversationList) {
                unread += smmC.getUnreadMsgCount();

                if (lastMessage == null) {
                    lastMessage = smmC.getLastMessage();
                } else {
                    if (lastMessage.getMsgTime() < smmC.getLastMessage().getMsgTime()) {
                        lastMessage = smmC.getLastMessage();
                    }
                }
            }
            smmDecor.unread = unread;
            MessageFragment.personalMatchmaker.set(unread);
            if (lastMessage != null) {
                smmDecor.msgVo.setTime(lastMessage.getMsgTime());
                if (lastMessage.direct == EMMessage.Direct.SEND) {
                    smmDecor.msgVo.setMsg("我：" + ImUtil.getMsgContent(lastMessage));
                } else {
                    ChatUserVo from = ImUtil.findChatUserVoInMem(lastMessage.getFrom());
                    if (from == null) {
                        smmDecor.msgVo.setMsg("红娘：" + ImUtil.getMsgContent(lastMessage));
                    } else {
                        smmDecor.msgVo.setMsg(from.getName() + "：" + ImUtil.getMsgContent(lastMessage));
                    }
                }
            } else {
                smmDecor.msgVo.setMsg("");
                smmDecor.msgVo.setTime(0L);
            }
            mFragment.mMsgDecorVoList.add(smmDecor);
        }
    }

    //放置系统消息
    public void putSysMsgDecor() {
        if (!EmptyUtil.isEmpty(mFragment.mMsgVoList)) {
            for (MsgVo msgVo : mFragment.mMsgVoList) {
                MsgDecorVo msgDecorVo = buildMsgDecor(msgVo);
                mFragment.mMsgDecorVoList.add(msgDecorVo);
                updateSysUnread(msgDecorVo);
            }
        }
    }

    //刷新各种系统消息的未读状态
    private void updateSysUnread(MsgDecorVo msgDecorVo) {
        switch (msgDecorVo.msgVo.getType()) {
            case 2:
                if (msgDecorVo.msgVo.getNid() != PreferencesUtil.getLongByUser(LocalDataHelper.getUid(), "message_friend")
                        && msgDecorVo.msgVo.getTime() != 0) {
                    msgDecorVo.unread = 1;
                    MessageFragment.friendInteractive.set(1);
                } else {
                    msgDecorVo.unread = 0;
                    MessageFragment.friendInteractive.set(0);
                }
                break;
            case 3:
                if (msgDecorVo.msgVo.getNid() != PreferencesUtil.getLongByUser(LocalDataHelper.getUid(), "message_info")
                        && msgDecorVo.msgVo.getTime() != 0) {
                    msgDecorVo.unread = 1;
                    MessageFragment.infoInteractive.set(1);
                } else {
                    msgDecorVo.unread = 0;
                    MessageFragment.infoInteractive.set(0);
                }
                break;
            case 4:
                if (msgDecorVo.msgVo.getNid() != PreferencesUtil.getLongByUser(LocalDataHelper.getUid(), "message_heart")
                        && msgDecorVo.msgVo.getTime() != 0) {
                    msgDecorVo.unread = 1;
                    MessageFragment.heartMessage.set(1);
                } else {
                    msgDecorVo.unread = 0;
                    MessageFragment.heartMessage.set(0);
                }
                break;
            case 10:
                if (msgDecorVo.msgVo.getNid() != PreferencesUtil.getLongByUser(LocalDataHelper.getUid(), "message_interaction")
                        && msgDecorVo.msgVo.getTime() != 0) {
                    msgDecorVo.unread = 1;
                    MessageFragment.interaction.set(1);
                } else {
                    msgDecorVo.unread = 0;
                    MessageFragment.interaction.set(0);
                }
                break;
            case 9:
                if (msgDecorVo.msgVo.getNid() != PreferencesUtil.getLongByUser(LocalDataHelper.getUid(), "message_visitor")
                        && msgDecorVo.msgVo.getTime() != 0) {
                    msgDecorVo.unread = 1;
                    MessageFragment.recentVisitor.set(1);
                } else {
                    msgDecorVo.unread = 0;
                    MessageFragment.recentVisitor.set(0);
                }
                break;
            default:
                break;
        }
    }

    public MsgDecorVo buildMsgDecor(MsgVo msgVo) {
        MsgDecorVo msgDecorVo = new MsgDecorVo();
        msgDecorVo.type = MsgDecorVo.TYPE_CATEGORY;
        msgDecorVo.msgVo = msgVo;
        return msgDecorVo;
    }

    public MsgDecorVo buildMsgDecor(EMConversation emConversation) {
        MsgDecorVo msgDecorVo = new MsgDecorVo();
        msgDecorVo.type = MsgDecorVo.TYPE_CONVERSATION;
        msgDecorVo.emConversation = emConversation;
        return msgDecorVo;
    }

    public void messageMainTask() {
        new RestTask(mFragment.mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return MessageAPI.getMsgMain().post();
            }

            @Override
            protected void onPostExecute(ResultJson rj) {
                super.onPostExecute(rj);
                mFragment.mLoadingStatus = false;
                if (rj.getStatus()) {
                    mFragment.mMsgVoList = (List<MsgVo>) rj.getContent();
                    buildUserMsgDecorList();
                } else {
                    ErrorUtil.showError(rj);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
