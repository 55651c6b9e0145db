/*
 * A titled grid section listing the people in one branch of a PropertyArrowDetailInfo. The
 * constructor fixes the title text and user, inflates the layout into this view and looks up its
 * children once. update then picks a branch by position, shows the title and a head count, and
 * gives the grid a new SingleExpandableGridViewAdapter built from that branch and the user.
 */
package com.alvenia.tea42.ui.widget.ta.single.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.UserInfoBranchDetail;
import com.alvenia.domain.vo.serverVo.v_1_8.PropertyArrowDetailInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.SingleExpandableGridViewAdapter;
import com.alvenia.tea42.model.User;

public class ExpandableGridView extends LinearLayout {
    private LinearLayout titleLinear;
    private TextView name;
    private TextView number;

    private GridView gridView;
    private SingleExpandableGridViewAdapter gridViewAdapter;
    private User user;
    private String displayName;

    private UserInfoBranchDetail userInfoBranchDetail;
    private PropertyArrowDetailInfo mPropertyArrowDetailInfo;

    public ExpandableGridView(Context context, String displayName,
                              User user) {
        super(context);
        this.displayName = displayName;
        this.user = user;
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's views to this LinearLayout, so
        // findView can look them up right after.
        LayoutInflater.from(context).inflate(
                R.layout.w_user_single_expandable_grid_layout, this);
        findView();
    }

    private void findView() {
        titleLinear = (LinearLayout) findViewById(R.id.ll_title);
        name = (TextView) findViewById(R.id.tv_name);
        number = (TextView) findViewById(R.id.tv_number);
        gridView = (GridView) findViewById(R.id.gv_content);
    }

    public void update(Object object, int position, long uid) {
        mPropertyArrowDetailInfo = (PropertyArrowDetailInfo) object;
        // position indexes the branch list, so it must be within that list's size or List.get
        // throws.
        userInfoBranchDetail = mPropertyArrowDetailInfo.getUserInfoBranchDetailList().get(position);

        name.setText(displayName);
        // The head count adds both lists and treats a null list as empty, e.g. 3 short user infos
        // and a null wx list give "3人".
        int size = 0;
        if (userInfoBranchDetail.getShortUserInfoList() == null) size += 0;
        else size += userInfoBranchDetail.getShortUserInfoList().size();
        if (userInfoBranchDetail.getWxUserVoList() == null) size += 0;
        else size += userInfoBranchDetail.getWxUserVoList().size();
        number.setText(size + "人");

        if (hasMe(uid))
            gridViewAdapter = new SingleExpandableGridViewAdapter(getContext(),
                    userInfoBranchDetail, user);
        else
            gridViewAdapter = new SingleExpandableGridViewAdapter(getContext(),
                    userInfoBranchDetail, user);

        gridView.setAdapter(gridViewAdapter);

    }

    /**
     * Looks for uid only in the short user info list, not the wx list, and returns false when that
     * list is null.
     */
    private boolean hasMe(long uid) {
        if (userInfoBranchDetail.getShortUserInfoList() == null) {
            return false;
        }
        for (ShortUserInfo shortUserInfo : userInfoBranchDetail.getShortUserInfoList()) {
            if (shortUserInfo.getUid() == uid) return true;

        }
        return false;
    }

}
