/*
 * Installs a Toolbar as the activity's support action bar and blanks its title. It also shows the
 * Up arrow when back is true.
 */
package com.alvenia.tea42.util;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class ToolbarHelper {

    public static void init(AppCompatActivity activity, Toolbar toolbar, boolean back) {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setTitle("");
        if(back) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

}
