/*
 * Drives the gossip screens end to end under Robolectric, with accounts and server rows kept in
 * the shared StubServer from AppHost.server(). Each test builds accounts through Inbox, launches
 * the app as one of them and walks the screens by clicking visible texts. Inbox.next(host) hands
 * back the activity each step starts. The test then checks both the texts on screen and the server
 * tables (gossip, gossipAsk, gossipReply, imMail, share, gossipHidden, black) that the action
 * should have written.
 */
package com.alvenia.tea42.ui.activity.ta.gossip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.message.AnonymousGossipActivity;
import com.alvenia.tea42.ui.activity.message.Inbox;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

/** Asking gossip about a user, preset questions by category, gossip detail (answer, share, delete and block). */
@RunWith(RobolectricTestRunner.class)
public class GossipTest {
    @After
    public void close() {
        Inbox.close();
    }

    /**
     * Builds a bare User holding only the account's uid, the given name and role 1. That is what
     * openIndex passes on to IntentUtil; every other field keeps its default.
     */
    private static User user(LoginResp who, String name) {
        User u = new User();
        u.uid = who.getUid();
        u.name = name;
        u.role = 1;
        return u;
    }

    /**
     * Starts the gossip index about the given user from main and returns the activity Inbox
     * reports as started next on host. No other navigation may happen between the start call and
     * Inbox.next, or a different screen would be returned.
     */
    private static Activity openIndex(AppHost host, Activity main, User about) {
        IntentUtil.startGossipIndexActivity(main, about);
        return Inbox.next(host);
    }

    @Test
    public void matchmakerAsksAQuestionAboutAUser() {
        LoginResp carl = Inbox.account("CarlAsked", 1);
        LoginResp mm = Inbox.account("MmAsker", 2);
        AppHost host = Inbox.host("gossip-ask");
        Activity index = openIndex(host, Inbox.launchAs(host, mm), user(carl, "CarlAsked"));
        // After the question is typed in, the test expects it on the index screen and two server
        // rows: a gossip whose topicUId is the subject, and a gossipAsk tying that gossip's id to
        // the asker.
        Inbox.click(index, "发起打听");
        Inbox.input("CarlAsked 周末做什么?");
        assertTrue(Inbox.texts(index).contains("CarlAsked 周末做什么?"));
        // one(...) yields null when no row matches, so a missing gossip shows up here as a
        // NullPointerException on get("id") rather than as an assertion failure.
        Object gid = AppHost.server().one("gossip", "topicUId", carl.getUid()).get("id");
        assertNotNull(AppHost.server().one("gossipAsk", "gid", gid, "uid", mm.getUid()));
    }

    @Test
    public void singleWithoutCreditCannotAskAboutAStranger() {
        LoginResp carl = Inbox.account("CarlStranger", 1);
        LoginResp ann = Inbox.account("AnnNoCredit", 1);
        AppHost host = Inbox.host("gossip-gate");
        Activity index = openIndex(host, Inbox.launchAs(host, ann), user(carl, "CarlStranger"));
        Inbox.click(index, "发起打听");
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(AppHost.server().one("gossip", "topicUId", carl.getUid()));
    }

    @Test
    public void presetQuestionOfACategoryIsAsked() {
        StubServer s = AppHost.server();
        // Each category and the preset question are added only if absent, because the StubServer
        // is shared and another test may already have seeded the same rows.
        for (String t : new String[]{"预设感情", "预设工作", "预设性格", "预设家庭", "预设爱好", "预设生活"}) {
            if (s.one("gossipType", "content", t) == null) s.add("gossipType", StubServer.m("content", t));
        }
        if (s.one("sysGossip", "topic", "TA 理想的约会是?") == null) s.add("sysGossip", StubServer.m("gossipType", "预设感情", "topic", "TA 理想的约会是?"));
        LoginResp carl = Inbox.account("CarlPreset", 1);
        LoginResp mm = Inbox.account("MmPreset", 2);
        AppHost host = Inbox.host("gossip-preset");
        Activity index = openIndex(host, Inbox.launchAs(host, mm), user(carl, "CarlPreset"));
        Inbox.click(index, "预设感情");
        Activity preset = Inbox.next(host);
        assertTrue(preset instanceof GossipReferenceQuestionActivity);
        Inbox.click(preset, "TA 理想的约会是?");
        assertTrue(Inbox.texts(preset).contains("已打听"));
        // The gossip is looked up by subject and by the preset topic text together, so it must
        // carry the exact question picked on the preset screen.
        Object gid = s.one("gossip", "topicUId", carl.getUid(), "topic", "TA 理想的约会是?").get("id");
        assertNotNull(s.one("gossipAsk", "gid", gid, "uid", mm.getUid()));
    }

    @Test
    public void friendAnswersAnonymouslyAndAskerIsTold() {
        LoginResp bob = Inbox.account("BobWantsKnow", 1);
        LoginResp carl = Inbox.account("CarlAbout", 1);
        LoginResp ann = Inbox.account("AnnAnswers", 1);
        // All setup goes through the APIs as the acting user before any screen opens. The subject
        // befriends the answerer, then a third account asks about the subject.
        Inbox.as(carl, () -> FriendAPI.addNewFriend(ann.getUid(), "朋友"));
        Inbox.as(bob, () -> UserAPI.createNewGossip(carl.getUid(), "CarlAbout 爱喝什么?"));
        AppHost host = Inbox.host("gossip-answer");
        Activity main = Inbox.launchAs(host, ann);
        Inbox.click(Inbox.messages(main), "匿名打听");
        AnonymousGossipActivity inbox = (AnonymousGossipActivity) Inbox.next(host);
        Inbox.click(inbox, "CarlAbout 爱喝什么?");
        Activity detail = Inbox.next(host);
        // A fresh gossip must show the no-answers-yet text in the detail screen before any reply
        // exists.
        assertTrue(Inbox.texts(detail).contains("还没有人回答，你是第一个呦"));
        Inbox.click(detail, "匿名回答");
        Inbox.input("普洱");
        assertTrue(Inbox.texts(detail).contains("普洱"));
        // The reply is stored under the answerer's uid as receiptUId. The asker is told through an
        // imMail addressed to "uu_" plus the asker's uuid, sent from "msg1gossip".
        assertEquals("普洱", AppHost.server().one("gossipReply", "receiptUId", ann.getUid()).get("content"));
        assertNotNull(AppHost.server().one("imMail", "to", "uu_" + bob.getUuid(), "from", "msg1gossip"));
        // Opening the anonymous inbox a second time must list the same question with its count now
        // at "1回答", one reply.
        Inbox.click(Inbox.messages(main), "匿名打听");
        AnonymousGossipActivity again = (AnonymousGossipActivity) Inbox.next(host);
        assertTrue(Inbox.texts(again).contains("CarlAbout 爱喝什么?") && Inbox.texts(again).contains("1回答"));
    }

    @Test
    public void subjectSharesThenDeletesAndBlocksTheAsker() {
        LoginResp bob = Inbox.account("BobNosy", 1);
        LoginResp carl = Inbox.account("CarlSubject", 1);
        // The subject is both the one asked about and the logged-in user, so the detail screen
        // offers the share and delete actions.
        Inbox.as(bob, () -> UserAPI.createNewGossip(carl.getUid(), "CarlSubject 有对象吗?"));
        AppHost host = Inbox.host("gossip-me");
        Activity main = Inbox.launchAs(host, carl);
        Activity index = openIndex(host, main, user(carl, "CarlSubject"));
        Inbox.click(index, "CarlSubject 有对象吗?");
        GossipDetailActivity detail = (GossipDetailActivity) Inbox.next(host);
        AppHost.tap(detail.findViewById(R.id.ll_wx));
        Inbox.pick("微信好友");
        Activity wx = Inbox.next(host);
        assertTrue(wx instanceof WXEntryActivity);
        // The share row may not exist yet when the WeChat entry screen opens, so the test waits on
        // this predicate instead of asserting at once.
        Inbox.until("the share reward", () -> AppHost.server().one("share", "uid", carl.getUid()) != null);

        // Deleting from the action bar's right menu must hide the gossip for the subject through a
        // gossipHidden row and block the asker with dislikeFlag set to true.
        AppHost.tap(detail.mActionBar.getRightContainer());
        Inbox.pick("删除并拉黑打听人");
        Object gid = AppHost.server().one("gossip", "topicUId", carl.getUid()).get("id");
        assertNotNull(AppHost.server().one("gossipHidden", "uid", carl.getUid(), "gid", gid));
        assertEquals(true, AppHost.server().one("black", "uid", carl.getUid(), "blackUid", bob.getUid()).get("dislikeFlag"));
    }
}
