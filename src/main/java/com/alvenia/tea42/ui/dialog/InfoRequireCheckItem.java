/*
 * Draws one requirement row for InfoRequireCheckDialog. It shows the entry's content text with a
 * tick icon and gray text when the requirement is met, or a cross icon and pink text when it is
 * not.
 */
package com.alvenia.tea42.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.user.InfoRequireCheckVo;

public class InfoRequireCheckItem extends LinearLayout {
    private ImageView mTag;
    private TextView mContent;

    public InfoRequireCheckItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.d_info_require_check_item, this);

        mTag = (ImageView) findViewById(R.id.iv_tag);
        mContent = (TextView) findViewById(R.id.tv_content);
    }

    public void updateContent(InfoRequireCheckVo infoRequireCheckVo){
        mContent.setText(infoRequireCheckVo.content);

        // updateContent sets both the text color and the icon on every call, so a row reused for
        // another entry shows no leftover state.
        if(infoRequireCheckVo.match){
            mContent.setTextColor(getResources().getColor(R.color.gray_1));
            mTag.setImageResource(R.drawable.d_right);
        }else{
            mContent.setTextColor(getResources().getColor(R.color.pink_1));
            mTag.setImageResource(R.drawable.d_xx);
        }
    }

}
