/*
 * Tests another user's page as reached through the friends list or UserPages.open, covering what
 * its rows, bottom bar and "更多" menu do. The checks cover the integrity and kindness values, a
 * request to complete info, the match screen, and chat both allowed and refused by the other
 * user's demands or integrity limit. They also cover hearts locked and unlocked by friend count,
 * following, blocking, rating the avatar and sending gold. All tests share one StubServer through
 * SERVER, so most look rows up by the uids each test creates.
 */
package com.alvenia.tea42.ui.activity.user;

import static com.alvenia.tea42.ui.activity.user.UserPages.click;
import static com.alvenia.tea42.ui.activity.user.UserPages.clickRow;
import static com.alvenia.tea42.ui.activity.user.UserPages.pick;
import static com.alvenia.tea42.ui.activity.user.UserPages.texts;
import static com.alvenia.tea42.ui.activity.user.UserPages.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.message.ChatActivity;
import com.alvenia.tea42.ui.activity.matchmaking.MatchmakingPercentActivity;
import com.alvenia.tea42.ui.fragment.user.integrity.IntegrityFragment;
import com.alvenia.tea42.ui.holder.user.home.UserIKFHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.StubServer;

/** Another user's page and what its rows, bottom bar and menu do. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
    /**
     * Taken once for the class from AppHost.server(). Every test writes into this one server, so
     * state carries from test to test.
     */
    private static final StubServer SERVER = AppHost.server();

    @Test
    public void openShowsUserAndBottomBar() {
        // The photo rule gives 5 per photo, so the two photos below make the integrity value 10.
        // It is removed in finally so later tests see no photo scoring even if this one fails.
        Map<String, Object> rule = SERVER.add("scoreRule", StubServer.m("type", 1, "perScore", 5, "maxScore", 20, "perMoney", 0));
        try {
            long ta = UserPages.account("OpenTa", 1, "love", 7L);
            for (String url : new String[]{"http://x/1.png", "http://x/2.png"}) SERVER.add("photo", StubServer.m("uid", ta, "imageVo", StubServer.m("big", url)));
            UserPages p = UserPages.start("open", 1);
            UserPages.befriend(p.me, ta, "同学");
            com.alvenia.tea42.ui.activity.friend.FriendActivity.launch(p.main);
            Activity friends = p.next();
            UserPages.frames();
            click(friends, "OpenTa");
            UserActivity page = (UserActivity) p.next();
            assertEquals("OpenTa", page.mToolbar.getTitle().toString());
            assertTrue(texts(page).containsAll(List.of("聊天", "牵线", "关注", "更多")));
            // Opening the page must record a visit from the user to the subject.
            assertNotNull(SERVER.one("visit", "uid", ta, "visitorUID", p.me));
            View bar = com.alvenia.tea42.ui.fragment.main.mine.MineHost.holder(page.mRV, UserIKFHolder.class).itemView;
            assertEquals("10", ((TextView) bar.findViewById(R.id.tv_integrity_value)).getText().toString());
            // The kindness value shows the subject's "love" field, 7, as given when the account
            // was made.
            assertEquals("7", ((TextView) bar.findViewById(R.id.tv_kind_value)).getText().toString());
            AppHost.tap(bar.findViewById(R.id.ll_integrity));
            IntegrityActivity integrity = (IntegrityActivity) p.next();
            UserPages.frames();
            IntegrityFragment shown = (IntegrityFragment) integrity.getSupportFragmentManager().getFragments().get(0);
            assertEquals(10, shown.mIntegrityViewModel.valueScore);
        } finally {
            SERVER.remove("scoreRule", "id", rule.get("id"));
        }
    }

    @Test
    public void infoAsksTaToCompleteInfo() {
        long ta = UserPages.account("InfoTa", 1);
        UserPages p = UserPages.start("info", 1);
        clickRow(p.open(ta).mRV, "资料");
        Activity info = p.next();
        assertEquals(InfoActivity.class, info.getClass());
        assertTrue(UserPages.dialogTexts(info).contains("去打听"));
        click(info, "请求完善资料");
        assertEquals("请求成功!", toast());
        // Requesting more info must store one notify to the subject from the user with row 3 and
        // type 3.
        assertNotNull(SERVER.one("notify", "uid", ta, "fromUid", p.me, "row", 3L, "type", 3));
    }

    @Test
    public void matchPercentShowsBothNames() {
        long ta = UserPages.account("PercentTa", 1, "sex", 2L);
        UserPages p = UserPages.start("percent", 1);
        clickRow(p.open(ta).mRV, "匹配度");
        Activity score = p.next();
        assertEquals(MatchmakingPercentActivity.class, score.getClass());
        assertTrue(texts(score).containsAll(List.of("percentMe", "PercentTa")));
    }

    @Test
    public void chatOpensForAllowedUserAndIsRefusedByDemand() {
        long ok = UserPages.account("ChatOk", 1, "sex", 2L);
        // The picky subject accepts heights 180 to 190 and has fitsDemandFlag set to "true". The
        // user is made 160 tall, below that range, so chat must be refused.
        long picky = UserPages.account("ChatPicky", 1, "sex", 2L, "demandHeightLower", 180L, "demandHeightUpper", 190L);
        SERVER.add("setting", StubServer.m("uid", picky, "key", "fitsDemandFlag", "value", "true"));
        UserPages p = UserPages.start("chat", 1, "height", 160L);
        click(p.open(ok), "聊天");
        // The allowed chat must start ChatActivity with chat_user_id set to "uu_" plus the
        // subject's uuid.
        Intent chat = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("uu_" + UserPages.user(ok).get("uuid"), chat.getStringExtra("chat_user_id"));
        UserActivity page = p.open(picky);
        click(page, "聊天");
        // A refused chat starts no activity, and the dialog lists the subject's height range as
        // "身高:180-190cm" with a trailing newline.
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        assertTrue(UserPages.dialogTexts(page).contains("身高:180-190cm\n"));
    }

    @Test
    public void chatNeedsTaIntegrityLimitFirst() {
        // A chatScore of 10000 is set far above what a new user has, so chat is refused with a
        // dialog whose second text gives that limit and the shortfall.
        long ta = UserPages.account("ChatStrict", 1, "sex", 2L, "chatScore", 10000L);
        UserPages p = UserPages.start("chatLimit", 1);
        UserActivity page = p.open(ta);
        click(page, "聊天");
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
        String limit = UserPages.dialogTexts(page).get(1);
        assertTrue(limit, limit.startsWith("诚信值达到10000，你还差"));
    }

    @Test
    public void heartWithoutFriendsShowsLockedBoxAndLeadsToInvite() {
        long ta = UserPages.account("LockedTa", 1, "sex", 2L);
        UserPages p = UserPages.start("locked", 1);
        click(p.open(ta), "更多");
        pick("心动");
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The user has no friends, so the heart box is locked, and the message says one box opens
        // per friend. No heart row may be written, and the positive button must lead to
        // FriendInviteIndexActivity.
        assertEquals("您的心动格未解锁,每拥有1位好友就可以解开1个心动格", shadowOf(d).getMessage().toString());
        assertNull(SERVER.one("heart", "uid", p.me, "taUid", ta));
        AppHost.tap(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        AppHost.settle();
        assertEquals("com.alvenia.tea42.ui.activity.friend.FriendInviteIndexActivity",
                shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favoriteTogglesStar() {
        long ta = UserPages.account("FollowTa", 1);
        UserPages p = UserPages.start("follow", 1);
        UserActivity page = p.open(ta);
        click(page, "关注");
        assertEquals("关注成功", toast());
        assertNotNull(SERVER.one("favorite", "uid", p.me, "taUid", ta));
        click(page, "已关注");
        assertEquals("移除成功", toast());
        assertNull(SERVER.one("favorite", "uid", p.me, "taUid", ta));
        assertTrue(texts(page).contains("关注"));
    }

    @Test
    public void heartAddsToHeartBoxAndRemoves() {
        long friend = UserPages.account("CrushFriend", 1);
        long ta = UserPages.account("CrushTa", 1, "sex", 2L);
        long me = UserPages.account("crushMe", 1);
        // Befriending one account first gives the user one friend, which opens a heart box. That
        // lets "心动" add the subject instead of showing the locked dialog seen in the previous
        // test.
        UserPages.befriend(me, friend, "朋友");
        UserPages p = new UserPages("crush", me);
        UserActivity page = p.open(ta);
        click(page, "更多");
        pick("心动");
        assertTrue(toast(), toast().contains("CrushTa已添加进你的心动格"));
        assertNotNull(SERVER.one("heart", "uid", p.me, "taUid", ta));
        click(page, "更多");
        pick("已心动");
        // Picking "已心动" from the same menu removes the heart row again.
        assertNull(SERVER.one("heart", "uid", p.me, "taUid", ta));
    }

    @Test
    public void blockAsksThenBlocksAndUnblocks() {
        long ta = UserPages.account("BlockTa", 1);
        UserPages p = UserPages.start("block", 1);
        UserActivity page = p.open(ta);
        click(page, "更多");
        pick("拉黑");
        click(UserPages.dialog(page).getDialog().getWindow().getDecorView(), "确认");
        assertEquals("已拉黑", toast());
        // Blocking writes a black row with chatFlag true. Unblocking keeps the row but sets
        // chatFlag back to false rather than deleting it.
        assertEquals(true, SERVER.one("black", "uid", p.me, "blackUid", ta).get("chatFlag"));
        click(page, "更多");
        pick("取消拉黑");
        assertEquals(false, SERVER.one("black", "uid", p.me, "blackUid", ta).get("chatFlag"));
    }

    @Test
    public void rateAvatarStoresScore() {
        long ta = UserPages.account("RateTa", 1);
        UserPages p = UserPages.start("rateAvatar", 1);
        UserActivity page = p.open(ta);
        UserPages.frames();
        UserPages.clickId(page.mRV, R.id.iv_avatar);
        // Tapping the fourth star must store a rate of 4 from the user and close the dialog, so
        // UserPages.dialog(page) returns null afterwards.
        UserPages.clickId(UserPages.dialog(page).getDialog().getWindow().getDecorView(), R.id.iv_star_4);
        UserPages.frames();
        assertEquals(4L, SERVER.one("rate", "uid", ta, "fromUid", p.me).get("score"));
        assertNull(UserPages.dialog(page));
    }

    @Test
    public void redEnvelopeSpendsGold() {
        long ta = UserPages.account("EnvelopeTa", 1);
        // The user starts with 20 gold. A 30-gold envelope must fail with the low-balance toast,
        // while a 10-gold one must succeed: 20 − 10 = 10 left, and the subject's money becomes 10.
        UserPages p = UserPages.start("envelope", 1, "money", 20L);
        click(p.open(ta), "更多");
        pick("发红包");
        Activity reward = p.next();
        assertEquals(RewardActivity.class, reward.getClass());
        // An amount past int's range is ignored, not a crash.
        UserPages.clickId(reward.getWindow().getDecorView(), R.id.ll_gold);
        android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) d.findViewById(R.id.et_content)).setText("99999999999");
        AppHost.tap(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        UserPages.clickId(reward.getWindow().getDecorView(), R.id.tv_gold_30);
        UserPages.clickId(reward.getWindow().getDecorView(), R.id.tv_reward);
        assertEquals("您的账户余额金币不足，请前往充值。", toast());
        UserPages.clickId(reward.getWindow().getDecorView(), R.id.tv_gold_10);
        UserPages.clickId(reward.getWindow().getDecorView(), R.id.tv_reward);
        assertEquals("当前金币余额为10", toast());
        assertEquals(10L, UserPages.user(ta).get("money"));
        assertTrue(reward.isFinishing());
    }
}
