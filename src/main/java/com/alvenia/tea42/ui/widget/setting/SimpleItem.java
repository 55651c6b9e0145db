/*
 * Generic settings row. Both constructors inflate the same layout and bind a title, a content
 * text, left and right image tags, and the inner ll_global container. update fills the texts and
 * tags, and setListener makes the container clickable instead of the row itself.
 */
package com.alvenia.tea42.ui.widget.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class SimpleItem extends LinearLayout {

    protected LinearLayout mGlobal;
    protected TextView mTitle;
    protected TextView mContent;
    protected ImageView mTagLeft;
    protected ImageView mTagRight;

    public SimpleItem(Context context) {
        super(context);
        init(context);
    }

    public SimpleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_setting_simple_item, this);
        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mContent = (TextView) findViewById(R.id.tv_content);
        mTagLeft = (ImageView) findViewById(R.id.iv_tag_left);
        mTagRight = (ImageView) findViewById(R.id.iv_tag_right);
    }

    /**
     * Pass -1 for either tag resource to hide that tag, and any other value is set as its image.
     */
    public void update(String title, String content, int leftTagRid, int rightTagRid) {

        // 设置标题
        mTitle.setText(title);

        // 设置内容
        mContent.setText(content);

        // 左侧标签
        if(leftTagRid != -1) {
            mTagLeft.setImageResource(leftTagRid);
        } else {
            mTagLeft.setVisibility(GONE);
        }

        // 右侧标签
        if(rightTagRid != -1) {
            mTagRight.setImageResource(rightTagRid);
        } else {
            mTagRight.setVisibility(GONE);
        }

    }

    // 给结构整体添加监听时， 会有标题黑渐变白的效果
    public void setListener(View.OnClickListener listener) {
        // The listener and the background drawable both go on the inner container rather than on
        // this view, so only that container reacts to touches.
        mGlobal.setOnClickListener(listener);
        mGlobal.setBackgroundResource(R.drawable.btn_white2blackttt);
    }

}
