/*
 * Checks posting a story from the feed's write button. An empty send only shows a toast. Text with
 * spaces around it is posted for the registered user. A warning dialog then appears, and
 * dismissing it finishes the write screen.
 */
package com.alvenia.tea42.ui.activity.news;

import static com.alvenia.tea42.ui.UiSteps.click;
import static com.alvenia.tea42.ui.UiSteps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.UiSteps;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.fragment.main.news.NewsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Posting a new story from the feed's write button. */
@RunWith(RobolectricTestRunner.class)
public class NewStoryTest {

    @Test
    public void writeButtonPostsTheTextAsAStoryAndWarnsThatLowIntegrityHidesIt() {
        // The account is registered before the host is created, and launch then lands directly on
        // MainActivity as that user.
        long uid = UiSteps.register("13920000301", "NewsWr301", 1);
        AppHost host = new AppHost("news-new-story");
        MainActivity main = (MainActivity) host.launch();
        click(((NewsFragment) main.mFragmentList.get(0)).mFAB);
        // follow turns the intent started by the floating button into a running NewStoryActivity.
        NewStoryActivity write = (NewStoryActivity) host.follow(shadowOf(AppHost.app()).getNextStartedActivity());

        // With no text, sending only shows "请添加内容"; settle lets the toast appear.
        shadowOf(write).clickMenuItem(R.id.i_send);
        AppHost.settle();
        assertEquals("请添加内容", ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id.et_content)).setText("  my first story  ");
        shadowOf(write).clickMenuItem(R.id.i_send);
        AppHost.settle();
        Map<String, Object> story = UiSteps.story("my first story");
        assertNotNull(story);
        assertEquals(uid, ((Number) story.get("uid")).longValue());
        // The warning about integrity points below 100 is shown after posting, and "知道了" finishes
        // the write screen.
        View warning = UiSteps.dialog(write);
        assertNotNull(find(warning, "您的诚信积分未达到100"));
        click(warning, "知道了");
        assertTrue(write.isFinishing());
    }
}
