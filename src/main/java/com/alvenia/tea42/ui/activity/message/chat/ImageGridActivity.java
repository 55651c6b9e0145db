/*
 * Lets the user pick one video from the device's external media store. loadVideos reads every
 * video row once in onCreate, into three parallel lists indexed by grid position. VideoAdapter
 * draws each cell from those lists, and the click handler returns the path and duration at the
 * tapped position. The whole view is built in code: a UUActionBar above a three-column GridView
 * that fills the remaining height.
 */
package com.alvenia.tea42.ui.activity.message.chat;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Grid of the videos on the device, newest first. Tapping one returns its file path under "path"
 * and its duration in milliseconds under "dur" with RESULT_OK.
 */
public class ImageGridActivity extends BaseActivity {

    /**
     * Parallel lists: entry i of each comes from the same cursor row, so they always have equal
     * length and one grid position indexes all three. The ids serve as item ids and as keys for
     * thumbnail lookups.
     */
    private final ArrayList<Long> mIdList = new ArrayList<>();
    private final ArrayList<String> mPathList = new ArrayList<>();
    private final ArrayList<Integer> mDurationList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the adapter is created, so getCount already sees the full lists when the
        // grid first lays out.
        loadVideos();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        UUActionBar actionBar = new UUActionBar(this, null);
        root.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(ScreenUtil.dip2px(this, 1));
        gridView.setVerticalSpacing(ScreenUtil.dip2px(this, 1));
        root.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        ActionBarHelper.init(LocalDataHelper.getRole(), actionBar, true);
        actionBar.setTitle("视频", 0);
        actionBar.setLeftListener(new FinishListener(this));

        gridView.setAdapter(new VideoAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The grid position equals the list index because the adapter maps positions one
                // to one onto the lists.
                intent.putExtra("path", mPathList.get(position));
                intent.putExtra("dur", mDurationList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadVideos() {
        // The projection order fixes the column indexes read below: 0 is the id, 1 the file path
        // and 2 the duration in milliseconds. Sorting on DATE_MODIFIED descending puts the newest
        // video first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION},
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves all three lists empty, so the grid shows nothing and no result can
        // be returned.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                mIdList.add(cursor.getLong(0));
                mPathList.add(cursor.getString(1));
                mDurationList.add(cursor.getInt(2));
            }
        } finally {
            cursor.close();
        }
    }

    private class VideoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPathList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPathList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mIdList.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                // Square side: the screen width minus the two gaps between three columns, split
                // three ways, using the same spacing the grid was given. For a 1080-pixel screen
                // and a 3-pixel gap that is (1080 - 6) / 3 = 358.
                int size = (ScreenUtil.getScreenWidth(parent.getContext()) - ScreenUtil.dip2px(parent.getContext(), 1) * 2) / 3;
                cell = new FrameLayout(parent.getContext());
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                // The thumbnail is added first and the duration label second; reused cells are
                // read back by child index 0 and 1, so this order must not change.
                ImageView thumb = new ImageView(parent.getContext());
                thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
                thumb.setBackgroundColor(Color.DKGRAY);
                cell.addView(thumb, new FrameLayout.LayoutParams(size, size));
                TextView duration = new TextView(parent.getContext());
                duration.setTextColor(Color.WHITE);
                duration.setPadding(0, 0, ScreenUtil.dip2px(parent.getContext(), 5), 0);
                cell.addView(duration, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
            }
            ((ImageView) cell.getChildAt(0)).setImageBitmap(MediaStore.Video.Thumbnails.getThumbnail(getContentResolver(),
                    mIdList.get(position), MediaStore.Video.Thumbnails.MINI_KIND, null));
            // Whole seconds from milliseconds, then minutes and zero-padded seconds: 125000 ms
            // gives 125 s and shows 2:05. Minutes do not roll over into hours, so 3725000 ms shows
            // 62:05.
            int seconds = mDurationList.get(position) / 1000;
            ((TextView) cell.getChildAt(1)).setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
            return cell;
        }
    }
}
