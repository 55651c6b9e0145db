/*
 * A list row showing one service comment from a SuperMMServiceCommentItem: avatar, name, formatted
 * comment time and comment text. update substitutes a default avatar and a fixed name for
 * anonymous comments, and otherwise loads the commenter's small image and name.
 */
package com.alvenia.tea42.ui.widget.mmp.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMServiceCommentItem;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class MMPItem extends LinearLayout implements ItemInterface {
    private ImageView mAvatar;
    private TextView mName;
    private TextView mTime;
    private TextView mContent;

    private SuperMMServiceCommentItem superMMServiceCommentItem;

    public MMPItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_mmp_item, this);

        findView();
    }

    private void findView() {
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mTime = (TextView) findViewById(R.id.tv_time);
        mContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    public void update(Object entity, int position) {
        superMMServiceCommentItem = (SuperMMServiceCommentItem) entity;

        // Anonymous comments show neither the commenter's image nor name, even when the entity
        // carries them.
        if (superMMServiceCommentItem.getAnonymousCommentFlag()) {
            // 匿名
            mAvatar.setImageResource(R.drawable.avatar_default_circle);
            mName.setText("匿名");
        } else {
            // Reached only for named comments, where getImageVo is expected to be present.
            ImageLoaderHelper.displayNormal(superMMServiceCommentItem.getImageVo().getSmall(),
                    mAvatar);
            mName.setText(superMMServiceCommentItem.getName());
        }

        // getCommentTime must be non-null because longValue is called on it; TimeUtil turns the
        // long into the displayed date string.
        mTime.setText(TimeUtil.transformLong2DateString(superMMServiceCommentItem.getCommentTime().longValue()));
        mContent.setText(superMMServiceCommentItem.getComment());
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void reset() {
    }
}
