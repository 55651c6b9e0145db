/*
 * Turns a User into a profile list for a RecyclerView. update clears the inherited dataList and
 * refills it through buildSingle for role 1 or buildNonSingle for role 2, then notifies the view.
 * getItemViewType maps each value object in dataList to a TYPE_ constant by its class.
 * onCreateViewHolder inflates the layout for that constant into a holder, and onBindViewHolder
 * hands the holder the adapter and the object at that position. The order of the add calls in the
 * two build methods is the row order.
 */
package com.alvenia.tea42.adapter.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.user.home.UserDividerVo;
import com.alvenia.tea42.model.clientVo.user.home.UserHeaderVo;
import com.alvenia.tea42.model.clientVo.user.home.UserIntroduceVO;
import com.alvenia.tea42.model.clientVo.user.home.UserPhotoVo;
import com.alvenia.tea42.model.clientVo.user.home.UserReportVo;
import com.alvenia.tea42.model.clientVo.user.home.UserTitleVo;
import com.alvenia.tea42.ui.holder.user.home.UserDividerHolder;
import com.alvenia.tea42.ui.holder.user.home.UserIntroduceHolder;
import com.alvenia.tea42.ui.holder.user.home.UserReportHolder;
import com.alvenia.tea42.ui.holder.user.home.me.UserHomeMeHeaderHolder;
import com.alvenia.tea42.ui.holder.user.home.me.UserHomeMePhotoHolder;
import com.alvenia.tea42.ui.holder.user.home.me.UserMeCategoryTitleHolder;

/**
 * 个人信息列表
 */
public class UserHomeMeAdapter extends BaseRVAdapter {


    /**
     * Each TYPE_ value is both a result of getItemViewType and a case label in onCreateViewHolder,
     * so the values must stay distinct and a new row type needs an entry in both methods.
     */
    public static final int TYPE_HEADER = 1;//头部
    public static final int TYPE_TITLE = 2;//分类标题
    public static final int TYPE_PHOTO = 3;//照片
    public static final int TYPE_INTRODUCE = 4;//自我介绍
    public static final int TYPE_DIVIDER = 5;//间距
    public static final int TYPE_REPORT = 6;//检查单


    /**
     * The UIEventInterface is passed to BaseRVAdapter unchanged; nothing in this class reads it
     * directly.
     */
    public UserHomeMeAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        // The cast throws ClassCastException if data is not a User, and null data fails with
        // NullPointerException at user.role.
        User user = (User) data;
        // Clearing first makes every update a full rebuild rather than an append, so calling
        // update twice still leaves one copy of each row.
        dataList.clear();
        // A role other than 1 or 2 adds nothing, so the list stays empty after the clear.
        if (user.role == 1) {//单身
            buildSingle(user);
        } else if (user.role == 2) {//非单身
            buildNonSingle(user);
        }
        // A whole-list notify is used because the rebuild can change the row count and the type at
        // every position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Classes are checked in this order, and an object of none of them falls back to
        // BaseRVAdapter's view type. For example, in a single user's list with no reports,
        // position 2 holds the photo UserTitleVo and gives TYPE_TITLE, and position 3 holds the
        // UserPhotoVo and gives TYPE_PHOTO.
        Object data = dataList.get(position);
        if (data instanceof UserHeaderVo) {
            return TYPE_HEADER;
        } else if (data instanceof UserTitleVo) {
            return TYPE_TITLE;
        } else if (data instanceof UserPhotoVo) {
            return TYPE_PHOTO;
        } else if (data instanceof UserIntroduceVO) {
            return TYPE_INTRODUCE;
        } else if (data instanceof UserDividerVo) {
            return TYPE_DIVIDER;
        } else if (data instanceof UserReportVo) {
            return TYPE_REPORT;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToRoot false so that the RecyclerView attaches the
        // view itself, while parent still supplies the layout parameters.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                // Header, title and photo rows use the Me holder classes, and the introduce,
                // divider and report holders are shared classes.
                holder = new UserHomeMeHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_header, parent, false));
                break;
            case TYPE_TITLE:
                holder = new UserMeCategoryTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_category_title, parent, false));
                break;
            case TYPE_PHOTO:
                holder = new UserHomeMePhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_photo, parent, false));
                break;
            case TYPE_INTRODUCE:
                holder = new UserIntroduceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_introduce, parent, false));
                break;
            case TYPE_DIVIDER:
                holder = new UserDividerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_list_divider, parent, false));
                break;
            case TYPE_REPORT:
                holder = new UserReportHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_report, parent, false));
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    /**
     * Both casts assume that every holder made in onCreateViewHolder implements RVItemInterface.
     * setAdapter runs before update, so the holder already has the adapter when it receives the
     * item and its position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }


    /**
     * 组装单身数据
     */
    public void buildSingle(User user) {
        // 0.增加头部 ，  和 分割线
        dataList.add(new UserHeaderVo(user));
        // Dividers separate the groups of rows. The last group, from TYPE_GOLD to
        // TYPE_NEW_TEACHING, has no divider after it.
        dataList.add(new UserDividerVo());

        // 1.增加检查单
        if (user.userDetailParamterVo != null && user.userDetailParamterVo.getReportCount() > 0) {
            dataList.add(new UserReportVo(user));
            dataList.add(new UserDividerVo());
        }
        // 2.基本信息所有内容
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_PHOTO, user));
        // The photo row is added with no check on the user's photo list.
        dataList.add(new UserPhotoVo(user));

        dataList.add(new UserDividerVo());

        // The type given to UserTitleVo selects the category row. The order of the add calls is
        // the order on screen.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INTRODUCE, user));
        dataList.add(new UserIntroduceVO(user));

        // The TYPE_INFO title has no content row of its own and is followed directly by a divider.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INFO, user));
        dataList.add(new UserDividerVo());

        // 3.坐标状况和单身状态
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_STORY, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_IMPRESSION, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_TAG, user));

        dataList.add(new UserDividerVo());

        // 4.期待对方、要求
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_OPINION, user));
        // Only single users get the TYPE_OPINION and TYPE_GOSSIP categories and the divider after
        // them.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_GOSSIP, user));

        dataList.add(new UserDividerVo());

        // 5.英俊爱好
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_GOLD, user));
        // At this point a single user's list with no reports holds 16 rows. These three make 19,
        // and reports add 2 more for 21.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_TASK, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_NEW_TEACHING, user));
    }

    /**
     * 组装非单身数据
     */
    public void buildNonSingle(User user) {
        // 0.增加头部 ，  和 分割线
        dataList.add(new UserHeaderVo(user));
        // This matches buildSingle except that the TYPE_OPINION and TYPE_GOSSIP section and its
        // divider are left out, so changes to the shared rows belong in both methods.
        dataList.add(new UserDividerVo());

        // 1.增加检查单
        if (user.userDetailParamterVo != null && user.userDetailParamterVo.getReportCount() > 0) {
            // This uses the same null and count check as buildSingle, and the divider is added
            // only together with the report row.
            dataList.add(new UserReportVo(user));
            dataList.add(new UserDividerVo());
        }
        // 2.基本信息所有内容
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_PHOTO, user));
        dataList.add(new UserPhotoVo(user));

        dataList.add(new UserDividerVo());

        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INTRODUCE, user));
        dataList.add(new UserIntroduceVO(user));

        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INFO, user));
        dataList.add(new UserDividerVo());

        // 3.坐标状况和单身状态
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_STORY, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_IMPRESSION, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_TAG, user));

        dataList.add(new UserDividerVo());

        // 4.英俊爱好
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_GOLD, user));
        // Without the opinion group and its divider, the non-single list ends at 16 rows with no
        // reports, or 18 with reports.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_TASK, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_NEW_TEACHING, user));

    }
}
