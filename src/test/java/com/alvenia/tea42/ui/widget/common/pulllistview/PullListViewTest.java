package com.alvenia.tea42.ui.widget.common.pulllistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.alvenia.tea42.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The load-more footer ends in the state its listener sets, also when the listener finishes at once. */
@RunWith(RobolectricTestRunner.class)
public class PullListViewTest {

    @Test
    public void loadMoreFinishedAtOnceLeavesTheFooterUsable() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        final PullListView list = new PullListView(screen);
        list.setRefreshListener(new PullListView.PullListViewRefreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                list.loadEnable();
            }
        });
        Button load = (Button) list.findViewById(R.id.bt_load);
        load.performClick();
        assertTrue(load.isEnabled());
        assertEquals("显示更多...", load.getText().toString());
    }
}
