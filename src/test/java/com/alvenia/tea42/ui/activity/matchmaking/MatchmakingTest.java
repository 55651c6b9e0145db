/*
 * Drives the matchmaking screens through Robolectric as the accounts involved would. Each test
 * registers accounts on the in-process stub server, opens a screen through UserPages, and clicks
 * by visible text or view id. It then checks either the intent the app started next or the rows
 * the stub server recorded. The pair rows are looked up by the uids each test just created, not by
 * count.
 */
package com.alvenia.tea42.ui.activity.matchmaking;

import static com.alvenia.tea42.ui.activity.user.UserPages.account;
import static com.alvenia.tea42.ui.activity.user.UserPages.befriend;
import static com.alvenia.tea42.ui.activity.user.UserPages.click;
import static com.alvenia.tea42.ui.activity.user.UserPages.clickId;
import static com.alvenia.tea42.ui.activity.user.UserPages.texts;
import static com.alvenia.tea42.ui.activity.user.UserPages.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.user.UserPages;
import com.alvenia.tea42.ui.fragment.matchmaking.index.MatchmakingIndexContactFragment;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.MD5Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import server.StubServer;

/** Matchmaking a single from the single's page: choose a candidate, commit/accept, or match with a phone contact by SMS. */
@RunWith(RobolectricTestRunner.class)
public class MatchmakingTest {
    /**
     * Fetched once when the class loads; the tests read back the pair rows the app wrote through
     * it.
     */
    private static final StubServer SERVER = AppHost.server();

    @Test
    public void chooseCandidateAmongMyFriends() {
        // The "sex" value of 2 is the only field separating PickCand from PickSame, and the index
        // must list the first and omit the second.
        long cand = account("PickCand", 1, "sex", 2L);
        long same = account("PickSame", 1);
        long single = account("PickSingle", 1);
        long me = account("pickMe", 1);
        // Both candidates are friends of the matchmaker, not of the single, so the "又又好友" tab
        // draws on my friends.
        befriend(me, cand, "朋友");
        befriend(me, same, "朋友");
        UserPages p = new UserPages("pick", me);
        // Opens the single's page as me and clicks "牵线"; p.next() then returns the activity that
        // click started.
        click(p.open(single), "牵线");
        Activity index = p.next();
        assertEquals(MatchmakingIndexActivity.class, index.getClass());
        UserPages.frames();
        assertTrue(texts(index).containsAll(List.of("PickSingle", "又又好友", "通讯录好友", "PickCand")));
        assertFalse(texts(index).contains("PickSame"));
        // Clicking "对比" starts the commit screen with the single as uid_a and the chosen candidate
        // as uid_b, in that order. The 0 defaults only come back if an extra is absent, which
        // fails the comparison.
        click(index, "对比");
        Intent commit = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(MatchmakingCommitActivity.class.getName(), commit.getComponent().getClassName());
        assertEquals(List.of(single, cand), List.of(commit.getLongExtra("uid_a", 0), commit.getLongExtra("uid_b", 0)));
    }

    @Test
    public void commitMatchWithMessagesThenSingleAccepts() {
        long a = account("CommitA", 1);
        long b = account("CommitB", 1, "sex", 2L);
        UserPages p = UserPages.start("commit", 2);
        // A pair id of -1 opens the line-score screen to make a new match; passing a stored pair's
        // id later opens the same screen for acceptance.
        IntentUtil.startLineScoreActivity(p.main, a, b, -1L);
        Activity commit = p.next();
        assertTrue(texts(commit).containsAll(List.of("CommitA", "CommitB")));
        // The first submit, with both message boxes empty, must be refused with the "请填写牵线描述"
        // toast.
        clickId(commit.getWindow().getDecorView(), R.id.tv_complete);
        assertEquals("请填写牵线描述", toast());
        ((EditText) commit.findViewById(R.id.et_content_a)).setText("留言给A");
        ((EditText) commit.findViewById(R.id.et_content_b)).setText("留言给B");
        clickId(commit.getWindow().getDecorView(), R.id.tv_complete);
        assertEquals("牵线成功！", toast());
        // The pair row is keyed by the matchmaker (p.me) and both singles; comment2singleIdA and
        // comment2singleIdB hold the message typed for each side.
        Map<String, Object> pair = SERVER.one("pair", "matchMaker", p.me, "a", a, "b", b);
        assertEquals(List.of("留言给A", "留言给B"), List.of(pair.get("comment2singleIdA"), pair.get("comment2singleIdB")));
        UserPages asA = new UserPages("commitA", a);
        // Reopened as single A with the stored pair's id, only A's message box is filled before
        // submitting.
        IntentUtil.startLineScoreActivity(asA.main, a, b, (long) pair.get("id"));
        Activity accept = asA.next();
        ((EditText) accept.findViewById(R.id.et_content_a)).setText("谢谢牵线");
        clickId(accept.getWindow().getDecorView(), R.id.tv_complete);
        assertEquals("牵线成功！", toast());
        // acceptA is read from the map fetched before the acceptance, so this holds only if that
        // map shows the later write.
        assertEquals("谢谢牵线", pair.get("acceptA"));
    }

    @Test
    public void matchWithPhoneContactSendsSms() {
        long single = account("SmsSingle", 1);
        UserPages p = UserPages.start("matchSms", 1);
        // One contact with an 11-digit mobile number and one with a 5-digit number; the contacts
        // tab must list only the first.
        UserPages.contacts("牵线联系人", "13950000999", "短号联系人", "12345");
        click(p.open(single), "牵线");
        FragmentActivity index = (FragmentActivity) p.next();
        View tab = null;
        // Picks the MatchmakingIndexContactFragment's view out of the index screen's fragments;
        // the lookups below need it to be found.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof MatchmakingIndexContactFragment) {
                tab = f.getView();
            }
        }
        UserPages.frames();
        assertFalse(texts(tab).contains("短号联系人"));
        click(tab, "牵线联系人");
        // Selecting the contact and confirming with tv_sure starts the SMS app for a result, read
        // from the activity's shadow rather than the application's.
        clickId(tab, R.id.tv_sure);
        Intent sms = shadowOf(index).getNextStartedActivityForResult().intent;
        // The smsto: URI carries the number with a trailing semicolon, and the body carries the
        // matchmaker and single ids as matchMakerid and fromid.
        assertEquals("smsto:13950000999;", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("matchMakerid=" + p.me + "&fromid=" + single));
        // Handing RESULT_OK back as the SMS app's answer is the step after which the pair row must
        // exist; settle lets that request reach the stub.
        shadowOf(index).receiveResult(sms, Activity.RESULT_OK, null);
        AppHost.settle();
        // The contact's phone is stored only as its MD5 hash, next to the contact's name.
        assertNotNull(SERVER.one("pair", "fromUid", p.me, "fromid", single, "phoneEncode", MD5Util.MD5Encode("13950000999"), "name", "牵线联系人"));
    }
}
