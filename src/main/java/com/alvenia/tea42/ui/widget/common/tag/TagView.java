/*
 * A tag chip that shows a TagInfo's text and, when update is called, picks its background, text
 * color and an optional count suffix. Counts of -1 and -2 select fixed styles with no number. Any
 * other count is stored in level, and updateLevel uses it together with the tag's color type to
 * pick a style. setAdapter and reset do nothing.
 */
package com.alvenia.tea42.ui.widget.common.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;

public class TagView extends LinearLayout implements ItemInterface {


    private TextView tag;

    private TextView count;

    private TagInfo tagInfo;

    /**
     * Copy of the count taken in update; updateLevel reads it, so update must assign it before
     * calling updateLevel.
     */
    private int level;

    private LinearLayout mGlobal;

    public TagView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_user_single_tag_layout, this);
        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        tag = (TextView) findViewById(R.id.tv_tag);
        count = (TextView) findViewById(R.id.tv_count);
    }

    @Override
    public void update(Object obj, int index) {
        // A non-TagInfo argument throws ClassCastException here, and a null argument fails at
        // getCount.
        tagInfo = (TagInfo) obj;
        level = tagInfo.getCount();
        // The -1 and -2 branches show no count, so the count view is cleared first.
        count.setText("");
        if (tagInfo.getCount() == -1) {
            tag.setText(tagInfo.getTag());
            mGlobal.setBackgroundResource(R.drawable.tag_bg_2);
            tag.setTextColor(getResources().getColor(R.color.white));
        } else if (tagInfo.getCount() == -2) {
            tag.setText(tagInfo.getTag());
            mGlobal.setBackgroundResource(R.drawable.tag_bg_1);
            tag.setTextColor(getResources().getColor(R.color.gray_1));
        } else {
            // For every other count, 0 and 1 show no number. A count of 5 shows "  5", with the
            // leading spaces acting as a gap after the tag text. Other negative counts also land
            // here, so -3 would show "  -3".
            tag.setText(tagInfo.getTag());
            if (tagInfo.getCount() == 0) {
                count.setText("");
            } else if (tagInfo.getCount() == 1) {
                count.setText("");
            } else {
                count.setText("  " + tagInfo.getCount());
            }
            // Runs after the count text is set, so the style follows the same level.
            updateLevel();
        }
    }

    /**
     * Levels 0 and 1 always get the plain gray style, whatever the color type. Other levels pick
     * by color type 1 to 4, and any other color type uses tag_bg_6. For example, count 3 with
     * color type 2 gives tag_bg_3 and white text.
     */
    private void updateLevel() {
        if (level == 0) {
            mGlobal.setBackgroundResource(R.drawable.tag_bg_1);
            tag.setTextColor(getResources().getColor(R.color.gray_1));
        } else if (level == 1) {
            mGlobal.setBackgroundResource(R.drawable.tag_bg_1);
            tag.setTextColor(getResources().getColor(R.color.gray_1));
        } else if (tagInfo.getColorType() == 1) {
            mGlobal.setBackgroundResource(R.drawable.tag_bg_2);
            tag.setTextColor(getResources().getColor(R.color.white));
        } else if (tagInfo.getColorType() == 2) {
            mGlobal.setBackgroundResource(R.drawable.tag_bg_3);
            tag.setTextColor(getResources().getColor(R.color.white));
        } else if (tagInfo.getColorType() == 3) {
            mGlobal.setBackgroundResource(R.drawable.tag_bg_4);
            tag.setTextColor(getResources().getColor(R.color.white));
        } else if (tagInfo.getColorType() == 4) {
            mGlobal.setBackgroundResource(R.drawable.tag_bg_5);
            tag.setTextColor(getResources().getColor(R.color.white));
        } else {
            mGlobal.setBackgroundResource(R.drawable.tag_bg_6);
            tag.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {

    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    /**
     * Only stores the value: it neither redraws nor updates level, so call update to refresh the
     * view.
     */
    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }
}
