/*
 * Checks each row of the message tab and the screen it opens. The other account acts either
 * through Inbox.as, which sends a request under that account's uid and token, or through imMail
 * rows written straight into the stub server. The receiving account then launches in a fresh host,
 * the row is clicked inside the MessageFragment view, and Inbox.next follows the started screen.
 * The unread counters are static fields of MessageFragment. Inbox.close() runs after every test to
 * end the IM session.
 */
package com.alvenia.tea42.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;
import com.easemob.chat.EMChatManager;
import com.alvenia.tea42.api.EventAPI;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.StoryApi;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.ui.activity.news.NewsDetailActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.fragment.main.message.MessageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StubServer;

/** The rows of the message list and the screens they open: gossip inbox, notices, broker chats, visitors, story interactions. */
@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {
    @After
    public void close() {
        Inbox.close();
    }


    @Test
    public void friendNoticeRowOpensFriendNoticesAndIsMarkedRead() {
        LoginResp bob = Inbox.account("BobFriend", 1);
        LoginResp ann = Inbox.account("AnnFriend", 1);
        // Bob's friend request is already on the server when Ann's app starts, so the notice shows
        // on launch.
        Inbox.as(bob, () -> FriendAPI.addNewFriend(ann.getUid(), "同事"));
        AppHost host = Inbox.host("msg-friend");
        Activity main = Inbox.launchAs(host, ann);
        assertTrue(Inbox.texts(main).contains("BobFriend 和你成为了好友"));
        // The friend-interaction counter reads 1 after launch and must drop to 0 once the notices
        // screen has been opened.
        assertEquals(1, MessageFragment.friendInteractive.get());

        Inbox.click(Inbox.messages(main), "好友互动");
        Activity notices = Inbox.next(host);
        assertTrue(notices instanceof FriendMessageActivity);
        assertTrue(Inbox.texts(notices).contains("BobFriend 和你成为了好友"));
        assertEquals(0, MessageFragment.friendInteractive.get());
        // Clicking a notice row opens the friend's UserActivity.
        Inbox.click(notices, "BobFriend 和你成为了好友");
        assertTrue(Inbox.next(host) instanceof UserActivity);
    }

    @Test
    public void visitorRowListsWhoVisited() {
        LoginResp bob = Inbox.account("BobVisit", 1);
        LoginResp ann = Inbox.account("AnnVisit", 1);
        // Fetching Ann's detail as Bob is the only step that puts Bob into Ann's visitor list.
        Inbox.as(bob, () -> UserAPI.otherUserDetail(ann.getUid()));
        AppHost host = Inbox.host("msg-visitor");
        Activity main = Inbox.launchAs(host, ann);
        Inbox.click(Inbox.messages(main), "最近来访");
        Activity visitors = Inbox.next(host);
        assertTrue(visitors instanceof VisitorActivity);
        Inbox.click(visitors, "BobVisit");
        assertTrue(Inbox.next(host) instanceof UserActivity);
    }

    @Test
    public void storyInteractionRowListsPraiseAndOpensStory() {
        LoginResp bob = Inbox.account("BobPraise", 1);
        LoginResp ann = Inbox.account("AnnPraise", 1);
        Inbox.as(ann, () -> StoryApi.releaseStory(null, "Oolong by the lake", 1, -1, null));
        // The praise request needs the id of the event row that Ann's story created.
        long eventId = StubServer.L(AppHost.server().one("event", "uid", ann.getUid()).get("id"));
        // Bob's praise must make Ann's story-interaction list show both his name and the story
        // text.
        Inbox.as(bob, () -> EventAPI.addPraise(eventId, false));
        AppHost host = Inbox.host("msg-news");
        Activity main = Inbox.launchAs(host, ann);
        Inbox.click(Inbox.messages(main), "动态消息");
        Activity news = Inbox.next(host);
        assertTrue(news instanceof NewsMessageActivity);
        List<String> texts = Inbox.texts(news);
        assertTrue(texts.toString(), texts.contains("BobPraise") && texts.contains("Oolong by the lake"));
        Inbox.click(news, "BobPraise");
        assertTrue(Inbox.next(host) instanceof NewsDetailActivity);
    }

    @Test
    public void gossipAboutFriendShowsInReceivedAndCanBeRemoved() {
        LoginResp bob = Inbox.account("BobAsk", 1);
        LoginResp carl = Inbox.account("CarlTopic", 1);
        LoginResp ann = Inbox.account("AnnGossip", 1);
        Inbox.as(carl, () -> FriendAPI.addNewFriend(ann.getUid(), "朋友"));
        // Carl is Ann's friend, so Bob's question about Carl must reach Ann as a gossip notice
        // naming Carl.
        Inbox.as(bob, () -> UserAPI.createNewGossip(carl.getUid(), "CarlTopic 喝什么茶?"));
        AppHost host = Inbox.host("msg-gossip");
        Activity main = Inbox.launchAs(host, ann);
        String notice = "有人在打听你的好友 CarlTopic: CarlTopic 喝什么茶?";
        // Polled with Inbox.until because the notice arrives over another thread.
        Inbox.until("the gossip notice", () -> Inbox.texts(Inbox.messages(main)).contains(notice));
        Inbox.click(Inbox.messages(main), notice);
        AnonymousGossipActivity inbox = (AnonymousGossipActivity) Inbox.next(host);
        // Opening the notice must land on the gossip screen's second page, index 1.
        assertEquals(1, inbox.mViewPager.getCurrentItem());
        assertTrue(Inbox.texts(inbox).contains("CarlTopic 喝什么茶?"));

        View row = Inbox.find(inbox.getWindow().getDecorView(), "CarlTopic 喝什么茶?");
        while (!row.isLongClickable()) row = (View) row.getParent();
        AppHost.reachable(row).performLongClick();
        // Confirming must remove the row from the screen and store a gossipHidden row for Ann on
        // the server.
        Inbox.dialogClick("确定");
        assertFalse(Inbox.texts(inbox).contains("CarlTopic 喝什么茶?"));
        assertTrue(AppHost.server().one("gossipHidden", "uid", ann.getUid()) != null);
    }

    @Test
    public void brokerChatRowCountsUnreadAndOpensBrokerChat() {
        LoginResp mm = Inbox.account("MmBroker", 2);
        LoginResp ann = Inbox.account("AnnBroker", 1);
        String broker = "smm" + mm.getUuid();
        // Puts a text message from "smm" plus the broker's uuid straight into the relay's mail for
        // Ann. The JSON holds an id, recipient, time, type TXT and the body text.
        AppHost.server().add("imMail", StubServer.m("to", "uu_" + ann.getUuid(), "from", broker, "message",
                "{\"id\":\"b" + mm.getUuid() + "\",\"to\":\"uu_" + ann.getUuid() + "\",\"time\":" + System.currentTimeMillis()
                        + ",\"type\":\"TXT\",\"body\":{\"text\":\"我是你的经纪人\"}}"));
        AppHost host = Inbox.host("msg-broker");
        Activity main = Inbox.launchAs(host, ann);
        // The test expects a sender id beginning with "smm" to raise the personalMatchmaker
        // counter to 1, not an ordinary chat row.
        Inbox.until("the broker message", () -> MessageFragment.personalMatchmaker.get() == 1);
        Inbox.click(Inbox.messages(main), "恋爱经纪人");
        Activity brokers = Inbox.next(host);
        assertTrue(brokers instanceof MMPMessageActivity);
        assertTrue(Inbox.texts(brokers).contains("我是你的经纪人"));
        Inbox.click(brokers, "我是你的经纪人");
        Activity chat = Inbox.next(host);
        assertTrue(chat instanceof ChatActivity);
        // The broker chat must open with the full "smm" id as chat_user_id.
        assertEquals(broker, chat.getIntent().getStringExtra("chat_user_id"));
    }

    @Test
    public void longPressOnChatRowDeletesTheConversation() {
        LoginResp bob = Inbox.account("BobGone", 1);
        LoginResp ann = Inbox.account("AnnDeletes", 1);
        // The same JSON message, but from a "uu_" sender, must show as an ordinary chat row headed
        // by Bob's name.
        AppHost.server().add("imMail", StubServer.m("to", "uu_" + ann.getUuid(), "from", "uu_" + bob.getUuid(), "message",
                "{\"id\":\"d" + bob.getUuid() + "\",\"to\":\"uu_" + ann.getUuid() + "\",\"time\":" + System.currentTimeMillis()
                        + ",\"type\":\"TXT\",\"body\":{\"text\":\"old news\"}}"));
        Activity main = Inbox.launchAs(Inbox.host("msg-delete"), ann);
        Inbox.until("Bob's conversation", () -> Inbox.texts(Inbox.messages(main)).contains("BobGone"));
        View row = Inbox.find(Inbox.messages(main), "old news");
        while (!row.isLongClickable()) row = (View) row.getParent();
        AppHost.reachable(row).performLongClick();
        Inbox.dialogClick("确定");
        assertFalse(Inbox.texts(Inbox.messages(main)).contains("BobGone"));
        // Deleting must also drop the conversation from EMChatManager, not only hide the row.
        assertFalse(EMChatManager.getInstance().getAllConversations().containsKey("uu_" + bob.getUuid()));
    }
}
