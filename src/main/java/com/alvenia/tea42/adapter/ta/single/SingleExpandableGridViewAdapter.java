/*
 * Builds a grid of round avatars from a branch detail. Its ShortUserInfo entries come first,
 * reordered so the viewed user leads and the local user follows, and all its WxUserVo entries come
 * after them. The constructor does all the ordering and fills dataList once, so later changes to
 * the detail's lists do not reach the grid. getView turns each entry into a square RoundAvatar
 * sized to fit six per row.
 */
package com.alvenia.tea42.adapter.ta.single;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.UserInfoBranchDetail;
import com.alvenia.domain.vo.serverVo.v_1_8.WxUserVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SingleExpandableGridViewAdapter extends BaseAdapter {

    private Context context;

    private UserInfoBranchDetail userInfoBranchDetail;

    private List<ShortUserInfo> shortUserInfoList;

    private User user;

    private List<Object> dataList;

    /**
     * sortMe must run before sortTa, because each moves its match to index 0 and the later call
     * wins the first slot. For example, [A, me, B, ta] becomes [me, A, B, ta] and then [ta, me, A,
     * B]. If the viewed user is the local user, both moves hit the same entry and it stays first.
     * The reordering is applied to the list obtained from the detail.
     */
    public SingleExpandableGridViewAdapter(Context context, UserInfoBranchDetail userInfoBranchDetail, User user) {
        this.context = context;
        this.userInfoBranchDetail = userInfoBranchDetail;
        this.shortUserInfoList = userInfoBranchDetail.getShortUserInfoList();
        this.user = user;
        dataList = new ArrayList<>();
        sortMe();
        sortTa();
        if (shortUserInfoList != null) {
            dataList.addAll(shortUserInfoList);
        }
        if (userInfoBranchDetail.getWxUserVoList() != null) {
            dataList.addAll(userInfoBranchDetail.getWxUserVoList());
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new RoundAvatar(context);
            AbsListView.LayoutParams params = (AbsListView.LayoutParams) convertView.getLayoutParams();
            if (params == null) {
                params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
            }
            // The cell side is (screen width minus 35dp in pixels) / 6, using integer division.
            // For example, on a 1080 px screen where 35dp converts to 105 px, the side is 975 / 6
            // = 162 px. Only newly created views are sized; recycled ones keep their size.
            int w = (ScreenUtil.getScreenWidth(parent.getContext()) - ScreenUtil.dip2px(parent.getContext(), 35f)) / 6;
            params.width = w;
            params.height = w;
            convertView.setLayoutParams(params);
        }
        updateAvatar((RoundAvatar) convertView, position);
        return convertView;
    }

    private void updateAvatar(RoundAvatar roundAvatar, int position) {
        // Any entry that is not a ShortUserInfo is taken to be a WxUserVo, the only other type the
        // constructor adds.
        Object obj = dataList.get(position);
        if (obj instanceof ShortUserInfo) {
            roundAvatar.setAvatar(((ShortUserInfo) obj).getImageVo_avatar().getSmall());

            if (((ShortUserInfo) obj).getUid() == LocalDataHelper.getUid()) {
                // border colour depends on the local user's role
                if (LocalDataHelper.getRole() == 2) {
                    roundAvatar.showBorder(R.color.red_1);
                } else {
                    roundAvatar.showBorder(R.color.blue_1);
                }
            }
            // Both tags are cleared so that a view recycled from a WxUserVo cell loses its bottom
            // tag.
            roundAvatar.hideTagTop();
            roundAvatar.hideTagBottom();
        } else {
            roundAvatar.setAvatar(((WxUserVo) obj).getAvatar());

            roundAvatar.showTagBottom(R.drawable.tag_wx_approve);
        }
    }


    private void sortMe() {

        if (shortUserInfoList != null) {
            ShortUserInfo me = null;
            int meIndex = -1;
            // The loop does not stop at a match, so with duplicate uids the last match is moved.
            // With no match the list is left unchanged.
            for (int index = 0; index < shortUserInfoList.size(); index++) {
                if (shortUserInfoList.get(index).getUid() == LocalDataHelper.getUid()) {//如果有我
                    me = shortUserInfoList.get(index);
                    meIndex = index;
                }
            }
            if (me != null) {
                shortUserInfoList.remove(meIndex);
                shortUserInfoList.add(0, me);
            }
        }
    }

    private void sortTa() {
        if (shortUserInfoList != null) {
            ShortUserInfo ta = null;
            int taIndex = -1;
            for (int index = 0; index < shortUserInfoList.size(); index++) {
                if (shortUserInfoList.get(index).getUid() == user.uid) {//如果有他，把他排到第一位
                    ta = shortUserInfoList.get(index);
                    taIndex = index;
                }
            }
            if (ta != null) {
                shortUserInfoList.remove(taIndex);
                shortUserInfoList.add(0, ta);
            }
        }
    }


}
