package com.alvenia.tea42.ui.fragment.main.news;

import static com.alvenia.tea42.ui.UiSteps.find;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvenia.tea42.ui.UiSteps;
import com.alvenia.tea42.ui.activity.MainActivity;

/** The story lists of tab 1 in a started MainActivity, and the story cards in them. */
public final class NewsFeedSteps {

    public static NewsListFragment list(MainActivity main, int index) {
        NewsFragment news = (NewsFragment) main.mFragmentList.get(0);
        return (NewsListFragment) ((NewsFragment.Adapter) news.mViewPager.getAdapter()).getItem(index);
    }

    public static View tab(MainActivity main, int index) {
        return list(main, index).getView();
    }

    /** The story card (row of the feed) that shows the text. */
    public static View card(View tab, String text) {
        View v = find(tab, text);
        assertNotNull("feed lacks " + text + ": " + UiSteps.texts(tab), v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
