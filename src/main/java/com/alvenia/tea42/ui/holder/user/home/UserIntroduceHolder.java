/*
 * Shows the self-introduction of the user in a UserIntroduceVO, or a fixed placeholder line when
 * that text is empty.
 */
package com.alvenia.tea42.ui.holder.user.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.home.UserIntroduceVO;
import com.alvenia.tea42.util.EmptyUtil;

public class UserIntroduceHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    /**
     * Holds only the latest bound object; nothing outside update reads it.
     */
    private UserIntroduceVO mIntroduceVo;
    public TextView mContent;

    public static UserIntroduceHolder create(ViewGroup parent) {
        return new UserIntroduceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_introduce, parent, false));
    }

    public UserIntroduceHolder(View itemView) {
        super(itemView);

        init();
    }

    private void init () {
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void update(Object obj, int position) {
        mIntroduceVo = (UserIntroduceVO) obj;

        // When EmptyUtil.isEmpty reports the introduction empty, the row shows a line meaning
        // roughly "haven't thought of what to say yet..." instead of a blank row.
        if (EmptyUtil.isEmpty(mIntroduceVo.user.selfIntroduce)) {
            mContent.setText("没想好说些什么...");
        } else {
            mContent.setText(mIntroduceVo.user.selfIntroduce);
        }
    }
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
    }
    @Override
    public void reset() {

    }
}
