/*
 * Shows a checklist of three requirements, each with an icon and a title, and marks the ones that
 * are not yet met. update picks one of three fixed sets of titles by type, then restyles each row
 * whose flag is false.
 */
package com.alvenia.tea42.ui.widget.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class InfoNotComplete extends LinearLayout {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    private ImageView mTag1;
    private ImageView mTag2;
    private ImageView mTag3;

    private TextView mTitle1;
    private TextView mTitle2;
    private TextView mTitle3;

    public InfoNotComplete(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_info_not_complete, this);
        mTag1 = (ImageView) findViewById(R.id.iv_tag_1);
        mTag2 = (ImageView) findViewById(R.id.iv_tag_2);
        mTag3 = (ImageView) findViewById(R.id.iv_tag_3);
        mTitle1 = (TextView) findViewById(R.id.tv_title_1);
        mTitle2 = (TextView) findViewById(R.id.tv_title_2);
        mTitle3 = (TextView) findViewById(R.id.tv_title_3);
    }

    public void update(boolean option1, boolean option2, boolean option3, int type) {
        // Each known type fills all three titles with its own requirement labels; any other type
        // value leaves the titles as the layout or an earlier call set them.
        switch (type) {
            case TYPE_1:
                mTitle1.setText("完善基本资料");
                mTitle2.setText("绑定手机");
                mTitle3.setText("头像审核通过");
                break;
            case TYPE_2:
                mTitle1.setText("头像审核通过");
                mTitle2.setText("诚信值达到100以上");
                mTitle3.setText("拥有一条好友印象");
                break;
            case TYPE_3:
                mTitle1.setText("头像审核通过");
                mTitle2.setText("资料完善度达到100%");
                mTitle3.setText("拥有一个好友");
                break;
        }

        // Only a false flag changes a row: its icon becomes d_xx and its title turns
        // matckmaker_pink. A true flag changes nothing, so the row keeps whatever icon and color
        // it already had, including styling from an earlier update with false.
        if (!option1) {
            mTag1.setImageResource(R.drawable.d_xx);
            mTitle1.setTextColor(getResources().getColor(R.color.matckmaker_pink));
        }

        if (!option2) {
            mTag2.setImageResource(R.drawable.d_xx);
            mTitle2.setTextColor(getResources().getColor(R.color.matckmaker_pink));
        }

        if (!option3) {
            mTag3.setImageResource(R.drawable.d_xx);
            mTitle3.setTextColor(getResources().getColor(R.color.matckmaker_pink));
        }
    }
}
