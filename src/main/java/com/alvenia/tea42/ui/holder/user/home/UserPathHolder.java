/*
 * Rebuilds the relation-path area of a user page on each bind. It clears the FrameLayout root,
 * hides it, then adds at most one path widget chosen from the locally stored role and the viewed
 * user's flags. With local role 2, a NormalRelationPathContainer appears when userRelationStatus
 * is non-zero. For any other role, a fate path takes priority over a beside path. When no case
 * matches, the row stays hidden.
 */
package com.alvenia.tea42.ui.holder.user.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.home.UserPathVo;
import com.alvenia.tea42.ui.widget.ta.single.relation_path.beside.BesideRelationPath;
import com.alvenia.tea42.ui.widget.ta.single.relation_path.fate.FateRelationPathContainer;
import com.alvenia.tea42.ui.widget.ta.single.relation_path.normal.NormalRelationPathContainer;
import com.alvenia.tea42.util.LocalDataHelper;

public class UserPathHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private UserPathVo mPathVo;

    public static UserPathHolder create(ViewGroup parent) {
        return new UserPathHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_path_holder, parent, false));
    }

    public UserPathHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void update(Object obj, int position) {
        // The item view must be the FrameLayout root of w_user_path_holder for the casts below.
        // Clearing and hiding it first keeps a recycled holder from showing the previous user's
        // path when no branch adds one, and GONE removes its space.
        mPathVo = (UserPathVo) obj;
        ((FrameLayout) itemView).removeAllViews();
        ((FrameLayout) itemView).setVisibility(View.GONE);
        // The role here comes from LocalDataHelper, not from the viewed user. The beside path
        // needs both besideFlag and a non-null pathAllVo_V1_8_path, and it uses that object rather
        // than pathAllVo.
        if (LocalDataHelper.getRole() == 2) {
            // 非单身视角
            if (mPathVo.user.userRelationStatus == 0) {
                // do nothing
            } else {
                ((FrameLayout) itemView).setVisibility(View.VISIBLE);
                ((FrameLayout) itemView).addView(new NormalRelationPathContainer(itemView.getContext(), mPathVo.user.pathAllVo));
            }
        } else {
            // 单身视角
            if (mPathVo.user.fateFlag) {
                // 缘分关系 路径
                ((FrameLayout) itemView).setVisibility(View.VISIBLE);
                ((FrameLayout) itemView).addView(new FateRelationPathContainer(itemView.getContext(), mPathVo.user.pathAllVo));
            } else if (mPathVo.user.besideFlag && mPathVo.user.pathAllVo_V1_8_path != null) {
                // 身边人 路径
                ((FrameLayout) itemView).setVisibility(View.VISIBLE);
                ((FrameLayout) itemView).addView(new BesideRelationPath(itemView.getContext(), mPathVo.user.pathAllVo_V1_8_path));
            }
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
