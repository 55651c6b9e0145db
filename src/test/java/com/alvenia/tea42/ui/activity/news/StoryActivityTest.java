/*
 * Checks the story timeline opened from the Mine tab. Three accounts post one story each, and the
 * last one posts a second. The timeline must show only that last account's stories. Deleting one
 * through its row's arrow menu removes it from the server and from the list and leaves the other
 * in place.
 */
package com.alvenia.tea42.ui.activity.news;

import static com.alvenia.tea42.ui.UiSteps.click;
import static com.alvenia.tea42.ui.UiSteps.find;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.UiSteps;
import com.alvenia.tea42.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user's story timeline (and deleting a story), opened from the 动态 count on the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {

    @Test
    public void mineTabOpensMyStoriesAndDeletingOneRemovesIt() {
        // The last poster stays logged in, so the extra story from StoryApi and the timeline
        // opened below belong to that account.
        UiSteps.poster("13920000401", "NewsTi401", "old story", null);
        UiSteps.poster("13920000402", "NewsOt402", "not mine", null);
        UiSteps.poster("13920000403", "NewsMe403", "my story one", null);
        com.alvenia.tea42.api.StoryApi.releaseStory(new java.util.ArrayList<String>(), "my story two", 1, -1, null).post();
        AppHost host = new AppHost("news-timeline");
        MainActivity main = (MainActivity) host.launch();
        // mFragmentList index 3 is the Mine tab, and its ll_news row opens StoryActivity.
        click(main.mFragmentList.get(3).getView().findViewById(R.id.ll_news));
        StoryActivity stories = (StoryActivity) host.follow(shadowOf(AppHost.app()).getNextStartedActivity());
        View root = UiSteps.root(stories);
        assertNotNull(find(root, "my story one"));
        assertNotNull(find(root, "my story two"));
        assertNull(find(root, "not mine"));

        View card = find(root, "my story two");
        // Climbs from the text view to the ListView's direct child, so that iv_arrow is looked up
        // inside this story's row and not in another row.
        while (!(card.getParent() instanceof ListView)) {
            card = (View) card.getParent();
        }
        click(card.findViewById(R.id.iv_arrow));
        click(UiSteps.popup(), "删除");
        // Only the deleted story disappears, from both the server and the list.
        assertNull(UiSteps.story("my story two"));
        assertNull(find(root, "my story two"));
        assertNotNull(find(root, "my story one"));
    }
}
