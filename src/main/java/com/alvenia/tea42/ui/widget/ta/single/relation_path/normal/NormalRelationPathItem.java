/*
 * Builds one person slot for the relation row: a gray-bordered circular avatar showing a default
 * image, with a name label underneath. Sizes come from the screen width and dp conversions, and
 * callers fill the avatar and the name through the getters.
 */
package com.alvenia.tea42.ui.widget.ta.single.relation_path.normal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.ScreenUtil;

public class NormalRelationPathItem extends RelativeLayout{
    private CircleImageView mAvatar;
    private TextView mName;

    private int avatarWSmall;
    private int border;
    private int padding;

    public NormalRelationPathItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        // 设置宽高
        avatarWSmall = ScreenUtil.getScreenWidth(getContext()) / 8;
        border = ScreenUtil.dip2px(getContext(), 2);
        padding = ScreenUtil.dip2px(getContext(), 5);
        // Wrap-content RelativeLayout parameters are set here so NormalRelationPath can cast and
        // adjust them before adding the item.
        setLayoutParams(new LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));


        // 头像设置
        initItem();
    }

    private void initItem() {
        // 设置头像（灰色）
        mAvatar = getAvatarGray();
        addView(mAvatar);
        // 设置名字
        mName = getName();
        LayoutParams params = (LayoutParams) mName.getLayoutParams();
        // Places the name below the avatar at the avatar side plus 5dp, e.g. 135 + 15 = 150 px
        // when 5dp converts to 15 px.
        params.topMargin = avatarWSmall + padding;
        addView(mName,params);
    }

    /**
     * 获取头像（灰色）
     */
    private CircleImageView getAvatarGray() {
        CircleImageView mAvatar = new CircleImageView(getContext());
        mAvatar.setBorderColor(getResources().getColor(R.color.gray_0));
        mAvatar.setBorderWidth(border);
        mAvatar.setImageResource(R.drawable.avatar_default_circle);
        // The square avatar is centered so it lines up with the name label, which has the same
        // width.
        LayoutParams params = new LayoutParams(avatarWSmall, avatarWSmall);
        params.addRule(CENTER_HORIZONTAL);
        mAvatar.setLayoutParams(params);
        return mAvatar;
    }

    private TextView getName() {
        mName = new TextView(getContext());
        mName.setGravity(Gravity.CENTER);
        mName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mName.setTextColor(getResources().getColor(R.color.black));
        // The name width equals the avatar width, so long names wrap onto more lines instead of
        // widening the item.
        LayoutParams params = new LayoutParams(avatarWSmall, LayoutParams.WRAP_CONTENT);
        mName.setLayoutParams(params);
        return mName;
    }

    public int getAvatarWSmall() {
        return avatarWSmall;
    }

    public CircleImageView getAvatar() {
        return mAvatar;
    }

    public TextView getNameText() {
        return mName;
    }
}
