/*
 * A list row that shows a user's small avatar, name, a sex tag and a one-line description. The
 * layout is inflated into the FrameLayout itself once at construction and its child views are
 * cached, so update can be called repeatedly with different users to rebind the same views.
 */
package com.alvenia.tea42.ui.widget.user;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class SimpleUserInfoItem extends FrameLayout {

    private ImageView mAvatar;
    private TextView mName;
    private ImageView mSex;
    private TextView mDesc;

    public SimpleUserInfoItem(Context context) {
        // Delegates with null attributes so inflation and view lookup happen in one place.
        this(context, null);
    }

    public SimpleUserInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.w_user_simple_userinfo_item, this);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mSex = (ImageView) findViewById(R.id.iv_sex);
        mDesc = (TextView) findViewById(R.id.tv_desc);
    }

    public void update(User user) {
        // The user's avatar image object must be non-null here; its small image is handed to the
        // image loader for the avatar view.
        ImageLoaderHelper.displayNormal(user.imageVo_avatar.getSmall(), mAvatar);
        mName.setText(user.name);
        // Only sex value 1 picks the male tag; any other value, 0 included, shows the female tag.
        if (user.sex == 1) {
            mSex.setImageResource(R.drawable.tag_male);
        } else {
            mSex.setImageResource(R.drawable.tag_female);
        }
        mDesc.setText(buildDesc(user));
    }

    /**
     * A field equal to 0 is treated as unset and skipped. Each label, age included, ends with a
     * space. For example, age 25 plus a height label gives "25岁 " and then the label.
     */
    private String buildDesc(User user) {
        // Pieces are appended in the fixed order age, constellation, height, province; if all four
        // are 0 the result is the empty string.
        StringBuilder result = new StringBuilder();
        int age = user.age;
        int constellation = user.constellation;
        int height = user.height;
        int province = user.liveProvince;

        if (age != 0) {
            result.append(age + "岁 ");
        }

        if (constellation != 0 ) {
            String conStr = UserInfoUtil.getLabel(4, constellation);
            result.append(conStr + " ");
        }

        if (height != 0) {
            String heightStr = UserInfoUtil.getLabel(7, height);
            result.append(heightStr + " ");
        }

        if (province != 0) {
            String provinceStr = UserInfoUtil.getLabel(15, province);
            result.append(provinceStr + " ");
        }

        return result.toString();
    }
}
