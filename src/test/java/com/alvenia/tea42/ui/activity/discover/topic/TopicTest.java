/*
 * Posts stories to the stub server, then has a new reader log in and walk from the discover tab
 * into one topic's page under Robolectric. The helper openTopic does that walk, passing each
 * started intent to host.follow, so each test only seeds data and then acts on the
 * TopicDetailActivity it returns. Assertions check either the texts the page shows or the story
 * records that UiSteps.story reads back from the server.
 */
package com.alvenia.tea42.ui.activity.discover.topic;

import static com.alvenia.tea42.ui.UiSteps.click;
import static com.alvenia.tea42.ui.UiSteps.find;
import static com.alvenia.tea42.ui.UiSteps.story;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.UiSteps;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.activity.news.NewStoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Topics from the discover tab, the stories posted into one, and what a topic page offers (post into it, admin top). */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own host.
     */
    private final AppHost host = new AppHost("discover-topic");

    /** Logs in a new reader, starts the app and opens the topic from discover → 话题. */
    private TopicDetailActivity openTopic(String readerPhone, String topic) {
        // substring(7) keeps the last four digits of an eleven-digit phone: 13920000503 gives 0503
        // and the name TopicRe0503, one name per reader.
        UiSteps.register(readerPhone, "TopicRe" + readerPhone.substring(7), 1);
        MainActivity main = (MainActivity) host.launch();
        click(main.mFragmentList.get(1).getView(), "话题");
        // A tap only records an intent on the shadow application; host.follow starts that
        // activity, so each step takes the next started intent before it clicks on.
        TopicActivity topics = (TopicActivity) host.follow(shadowOf(AppHost.app()).getNextStartedActivity());
        click(UiSteps.root(topics), topic);
        return (TopicDetailActivity) host.follow(shadowOf(AppHost.app()).getNextStartedActivity());
    }

    @Test
    public void discoverTopicsListsANewTopicAndOpensItsStories() {
        UiSteps.poster("13920000501", "TopicTo501", "green tea is best", "tea time");
        // A null topic gives a story that must not appear on the topic page.
        UiSteps.poster("13920000502", "TopicTo502", "no topic here", null);
        View root = UiSteps.root(openTopic("13920000503", "tea time"));
        // The page's texts are the failure message, so a missing story shows what was listed
        // instead.
        assertNotNull(UiSteps.texts(root), find(root, "green tea is best"));
        assertNull(find(root, "no topic here"));
    }

    @Test
    public void storyWrittenFromATopicPageIsFiledUnderThatTopic() {
        UiSteps.poster("13920000511", "TopicTo511", "coffee first", "coffee talk");
        // No topic is chosen in the writer, so a shared topicId below can only come from the topic
        // page that started it.
        click(openTopic("13920000512", "coffee talk").mFAB);
        NewStoryActivity write = (NewStoryActivity) host.follow(shadowOf(AppHost.app()).getNextStartedActivity());
        ((EditText) write.findViewById(R.id.et_content)).setText("coffee second");
        shadowOf(write).clickMenuItem(R.id.i_send);
        // Settling lets the post reach the server before story() reads it.
        AppHost.settle();
        assertEquals(story("coffee first").get("topicId"), story("coffee second").get("topicId"));
    }

    @Test
    public void adminPutsAStoryOnTopFromTheTopicPage() {
        UiSteps.poster("13920000521", "TopicTo521", "tea ceremony", "tea rites");
        // The admin flag must be set before openTopic launches the app. The finally block clears
        // it even when an assertion fails.
        AppHost.app().getSharedPreferences("phelps", Context.MODE_PRIVATE).edit().putBoolean("admin", true).commit();
        try {
            View root = UiSteps.root(openTopic("13920000522", "tea rites"));
            // The row's arrow opens a popup; 置顶 then asks for confirmation in an AlertDialog,
            // whose positive button is tapped next.
            click(UiSteps.row(find(root, "tea ceremony")).findViewById(R.id.iv_arrow));
            click(UiSteps.popup(), "置顶");
            click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(true, story("tea ceremony").get("topFlag"));
        } finally {
            AppHost.app().getSharedPreferences("phelps", Context.MODE_PRIVATE).edit().putBoolean("admin", false).commit();
        }
    }
}
