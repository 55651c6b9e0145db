package com.alvenia.tea42.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alvenia.tea42.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's manifest, theme and resources load under Robolectric, and app code runs against them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolbarHelperTest {

    @Test
    public void toolbarBecomesTheActionBarWithBackButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("Tea42", activity.getString(R.string.app_name));
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setTitle("before");
        activity.setContentView(toolbar);

        ToolbarHelper.init(activity, toolbar, true);

        ActionBar bar = activity.getSupportActionBar();
        assertNotNull(bar);
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals("", String.valueOf(toolbar.getTitle()));
        assertNotEquals(null, toolbar.getNavigationIcon());
    }
}
