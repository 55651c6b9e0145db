/*
 * Seeds two questions with two options each, then opens the opinion list from my own page and the
 * answer screen from it. Answering with no option chosen must give the refusal toast; tapping the
 * first option row and answering again must leave exactly one answer stored for my uid. After the
 * answer screen is destroyed, the list must show that one opinion was expressed.
 */
package com.alvenia.tea42.ui.activity.user.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.StubServer.m;

import android.app.Activity;
import android.widget.ListView;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.fragment.main.mine.MineHost;
import com.alvenia.tea42.ui.widget.me.single.opinion.SingleOpinionAnswerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Answer an opinion question from my own page; the answer is stored and listed; no choice is refused. */
@RunWith(RobolectricTestRunner.class)
public class MyOpinionActivityTest {

    @Test
    public void answerRandomQuestionThenItIsListed() {
        // The questions are added before the app starts; add returns the stored row, whose
        // generated id links both option rows to its question.
        for (String q : new String[]{"tea or coffee?", "city or village?"}) {
            Map<String, Object> qn = AppHost.server().add("question", m("question", q, "groupName", "life", "star", "xingQu"));
            AppHost.server().add("option", m("qid", qn.get("id"), "optionValue", "first"));
            AppHost.server().add("option", m("qid", qn.get("id"), "optionValue", "second"));
        }
        MineHost h = new MineHost("opinion", "13940000061", "OpinionMe", 1);
        Activity list = h.row(h.ownPage().mRV, "观点");
        assertEquals(MyOpinionActivity.class, list.getClass());
        AppHost.tap(list.findViewById(R.id.tv_answer));
        Activity answer = h.next();
        MineHost.click(answer, "回答");
        assertEquals("请先选择答案", MineHost.toast());
        ListView options = (ListView) answer.findViewById(R.id.lv_content);
        // Only children of type SingleOpinionAnswerItem count as options; other children are
        // skipped, and the loop stops after the first option it taps.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (options.getChildAt(i) instanceof SingleOpinionAnswerItem) {
                AppHost.tap(options.getChildAt(i));
                break;
            }
        }
        MineHost.click(answer, "回答");
        assertEquals(1, AppHost.server().find("answer", "uid", h.uid()).size());
        // The last followed screen is the answer screen; destroying it and settling lets the list
        // screen update before its texts are read.
        h.host.screens.get(h.host.screens.size() - 1).pause().stop().destroy();
        AppHost.settle();
        assertTrue(MineHost.texts(list).toString(), MineHost.texts(list).contains("已表达1个观点"));
    }
}
