/*
 * Tests the opinions screen for another user. A question with two options is seeded, and the
 * subject (sex 2) has answered the first one. From the subject's "观点" row the user opens
 * TaOpinionActivity, chooses to answer in order to see the subject's answer, picks the other
 * option and submits. The result screen must then show both options and the server must hold the
 * user's answer.
 */
package com.alvenia.tea42.ui.activity.ta.single;

import static com.alvenia.tea42.ui.activity.user.UserPages.click;
import static com.alvenia.tea42.ui.activity.user.UserPages.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.user.UserPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** A single of the other sex answers a question the user answered and sees both answers compared. */
@RunWith(RobolectricTestRunner.class)
public class TaOpinionActivityTest {

    @Test
    public void answerQuestionAndCompareWithTa() {
        StubServer s = AppHost.server();
        // add(...) returns the stored row with its generated id. The ids are kept so the options
        // and the subject's answer can point at this question.
        long qid = (long) s.add("question", StubServer.m("question", "TA周末宅家还是出门", "groupName", "生活", "star", "xingQu")).get("id");
        long home = (long) s.add("option", StubServer.m("qid", qid, "optionValue", "TA宅家")).get("id");
        s.add("option", StubServer.m("qid", qid, "optionValue", "TA出门"));
        long ta = UserPages.account("OpinionTa", 1, "sex", 2L);
        // The subject's answer refers to the first option through aid. That stored answer is what
        // the user's own choice is later shown against.
        s.add("answer", StubServer.m("uid", ta, "qid", qid, "aid", home));
        UserPages p = UserPages.start("taOpinion", 1);
        clickRow(p.open(ta).mRV, "观点");
        Activity opinions = p.next();
        assertEquals(TaOpinionActivity.class, opinions.getClass());
        UserPages.frames();
        assertTrue(UserPages.texts(opinions).contains("TA周末宅家还是出门"));
        click(opinions, "回答看他的答案");
        Activity answer = p.next();
        UserPages.frames();
        click(answer, "TA出门");
        // The submit button is looked up from the window's decor view, so it is found even when it
        // sits outside the activity's content layout.
        UserPages.clickId(answer.getWindow().getDecorView(), R.id.tv_submit);
        UserPages.frames();
        // Both option texts must appear after submit: one for the subject's stored answer and one
        // for the user's pick.
        assertTrue(UserPages.texts(answer).containsAll(java.util.List.of("TA宅家", "TA出门")));
        // Only the user's answer row is checked, by uid, and it must point at the seeded question.
        assertEquals(qid, s.one("answer", "uid", p.me).get("qid"));
    }
}
