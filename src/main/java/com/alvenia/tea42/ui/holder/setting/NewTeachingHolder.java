/*
 * Displays the title of one new-user teaching entry. On click it opens the web activity at
 * NEW_TEACHING_URL followed by the entry's teach id. No adapter is involved, so setAdapter and
 * reset do nothing.
 */
package com.alvenia.tea42.ui.holder.setting;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.version2.v_2_1.NewUserTeachVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.common.UUWebPresenter;

public class NewTeachingHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private NewUserTeachVo mNewUserTeachVo;

    private TextView mTitle;


    /**
     * Inflating with attachToRoot false gives the item layout params from parent while leaving
     * RecyclerView to add it to the list.
     */
    public static NewTeachingHolder create(ViewGroup parent) {
        return new NewTeachingHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.w_new_teaching_holder, parent, false));
    }

    public NewTeachingHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override public void update(Object obj, int position) {
        mNewUserTeachVo = ( NewUserTeachVo ) obj;
        mTitle.setText(mNewUserTeachVo.getTitle());

        // The URL is built at click time from the field, so it uses the entry bound most recently
        // to this holder.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                UUWebActivity
                        .launch(itemView.getContext(), UUWebPresenter.NEW_TEACHING_URL + mNewUserTeachVo.getTeachId());
            }
        });
    }

    @Override public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override public void reset() {

    }
}
