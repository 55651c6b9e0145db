/*
 * Checks the comments on a story's detail page. One user posts a story and comments on it. A
 * second user favorites that poster, opens the story from the feed, replies to the comment and
 * then deletes the reply. The server rows and the shown cards are checked after each step.
 */
package com.alvenia.tea42.ui.activity.news;

import static com.alvenia.tea42.ui.UiSteps.click;
import static com.alvenia.tea42.ui.UiSteps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.EventAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.ui.UiSteps;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.fragment.main.news.NewsFeedSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** A story's detail page from the feed, with its comments: comment, reply to a commenter, delete one's own comment. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @Test
    public void readerRepliesToACommentOnTheDetailPageAndDeletesTheReply() {
        // The poster's own comment is added before the reader registers, so it is written under
        // the poster's account, as the reply hint confirms.
        long bo = UiSteps.poster("13920000201", "NewsBo201", "Bo bakes bread", null);
        Map<String, Object> story = UiSteps.story("Bo bakes bread");
        EventAPI.addComment(((Number) story.get("id")).longValue(), "Bo says come taste", 0, false).post();
        UiSteps.register("13920000202", "NewsAl202", 1);
        UserAPI.addUserToFavorites(bo).post();
        AppHost host = new AppHost("news-detail");
        MainActivity main = (MainActivity) host.launch();

        // The story is found by its text on feed tab index 2, and its ll_front view opens the
        // detail page.
        click(NewsFeedSteps.card(NewsFeedSteps.tab(main, 2), "Bo bakes bread").findViewById(R.id.ll_front));
        NewsDetailActivity detail = (NewsDetailActivity) host.follow(shadowOf(AppHost.app()).getNextStartedActivity());
        View root = UiSteps.root(detail);
        // Tapping a comment card makes the next comment a reply to its author, shown in the input
        // hint as "回复 NewsBo201：".
        click(NewsFeedSteps.card(root, "Bo says come taste"));
        EditText input = (EditText) detail.findViewById(R.id.et_comment);
        assertEquals("回复 NewsBo201：", input.getHint().toString());
        input.setText("I will come");
        click(detail.findViewById(R.id.tv_send));

        Map<String, Object> reply = AppHost.server().one("comment", "comment", "I will come");
        // The stored reply points at the poster's uid as acceptReplyUid and at the story as
        // eventId.
        assertEquals(bo, ((Number) reply.get("acceptReplyUid")).longValue());
        assertEquals(story.get("id"), reply.get("eventId"));
        // Tapping one's own reply offers "删除". Deleting it removes both the server row and the
        // card, while the poster's comment stays.
        click(NewsFeedSteps.card(root, "I will come"));
        click(UiSteps.dialog(detail), "删除");
        assertNull(AppHost.server().one("comment", "comment", "I will come"));
        assertNull(find(root, "I will come"));
        assertNotNull(find(root, "Bo says come taste"));
    }
}
