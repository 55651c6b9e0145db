/*
 * A list row that shows an MMPApproveVo as a name, a content line, a sub-content line and a tag
 * image. init inflates the layout and looks up the views once; update overwrites all four from the
 * entity, so reset has nothing to clear.
 */
package com.alvenia.tea42.ui.widget.mmp.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.mmp.MMPApproveVo;

public class ListApproveItem extends RelativeLayout implements ItemInterface {

    /**
     * Protected so that subclasses can restyle or refill the same views.
     */
    protected TextView mName;
    protected TextView mContent;
    protected TextView mSubContent;
    protected ImageView mTag;

    public ListApproveItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_mmp_approve_item, this);

        mName = (TextView) findViewById(R.id.tv_name);
        mContent = (TextView) findViewById(R.id.tv_content);
        mSubContent = (TextView) findViewById(R.id.tv_sub_content);
        mTag = (ImageView) findViewById(R.id.iv_tag);
    }

    @Override
    public void update(Object entity, int position) {
        MMPApproveVo listApproveVo = (MMPApproveVo) entity;
        mName.setText(listApproveVo.getTitle());
        mContent.setText(listApproveVo.getContent());
        mSubContent.setText(listApproveVo.getSubContent());

        // getTagRes is used directly as a drawable resource id.
        mTag.setImageResource(listApproveVo.getTagRes());
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void reset() {

    }

}
