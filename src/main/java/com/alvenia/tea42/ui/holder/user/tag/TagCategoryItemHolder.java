/*
 * Shows a tag group's name and count in a row and, on tap, passes the group id as a string to
 * Notifier.t.
 */
package com.alvenia.tea42.ui.holder.user.tag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_19.UserTagGroupCountVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.TagCategoryAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.util.Notifier;

public class TagCategoryItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private TextView mName, mNum;
    private TagCategoryAdapter mAdapter;

    public TagCategoryItemHolder(View itemView) {
        super(itemView);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mNum = (TextView) itemView.findViewById(R.id.tv_num);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (TagCategoryAdapter) adapter;
    }

    @Override
    public void update(Object obj, int position) {
        // Final so the anonymous click listener can capture it. Each bind installs a new listener
        // holding its own item, which replaces the one set before.
        final UserTagGroupCountVo userTagGroupCountVo = (UserTagGroupCountVo) obj;
        mName.setText(userTagGroupCountVo.getGroupName());
        mNum.setText(userTagGroupCountVo.getCount());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is joined to an empty string to produce the text for the call.
                Notifier.t("" + userTagGroupCountVo.getGroupId());
            }
        });

    }

    @Override
    public void reset() {

    }
}
