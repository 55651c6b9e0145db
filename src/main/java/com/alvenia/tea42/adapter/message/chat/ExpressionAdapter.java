/*
 * Builds each of three pager pages on demand as an eight-column GridView over the expression list
 * that Expressions returns for that page. Each cell is an ImageView of fixed height, and tapping a
 * cell passes its ExpressionModel to the IClick.
 */
package com.alvenia.tea42.adapter.message.chat;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alvenia.tea42.im.Expressions;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.model.clientVo.message.ExpressionModel;
import com.alvenia.tea42.util.ScreenUtil;

import java.util.List;

/**
 * The chat's expression pad: three pages of Expressions, each a grid of images. A tapped cell's
 * ExpressionModel goes to the click target (the chat screen), which inserts it or, for the last
 * cell, deletes.
 */
public class ExpressionAdapter extends PagerAdapter {

    private static final int PAGE_COUNT = 3;
    private static final int COLUMNS = 8;

    private IClick iClick;

    public ExpressionAdapter(IClick iClick) {
        this.iClick = iClick;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final Context context = container.getContext();
        // Pager positions start at 0 but expression pages are requested from 1, so position 0 asks
        // for page 1 and position 2 for page 3.
        final List<ExpressionModel> expressions = Expressions.getExpressions(position + 1);
        // Converted from 40dp to pixels once per page for the current screen density, then shared
        // by every cell of that grid as its row height.
        final int cellSize = ScreenUtil.dip2px(context, 40);
        GridView grid = new GridView(context);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return expressions.size();
            }

            @Override
            public Object getItem(int i) {
                return expressions.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // This grid only ever gets ImageViews from this method, so a non-null convertView
                // can be cast; layout params and scale type are set again on every call, reuse
                // included.
                ImageView image = convertView == null ? new ImageView(context) : (ImageView) convertView;
                image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, cellSize));
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                image.setImageResource(expressions.get(i).resId);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The tapped model itself, not its index, is passed on, and the click target
                // decides what the cell does.
                iClick.handleItemClick(expressions.get(i));
            }
        });
        container.addView(grid);
        // The grid itself is the page key that isViewFromObject matches and destroyItem removes.
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
