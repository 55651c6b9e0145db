/*
 * Turns a viewed User into a profile list for a RecyclerView and holds back some rows until
 * loading finishes. update clears dataList and refills it through buildSingle for role 1 or
 * buildNonSingle for any other role, then notifies the view. The report, photo and introduce rows
 * are added only while loadingFinish is true. setLoadingFinish does not rebuild the list, so
 * update has to run after it for those rows to change. The three holder methods turn each object
 * in dataList into a typed holder by its class.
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
import com.alvenia.tea42.ui.holder.user.home.ta.UserHomeTaHeaderHolder;
import com.alvenia.tea42.ui.holder.user.home.ta.UserHomeTaPhotoHolder;
import com.alvenia.tea42.ui.holder.user.home.ta.UserTaCategoryTitleHolder;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;

/**
 * 个人信息列表
 */
public class UserHomeTaAdapter extends BaseRVAdapter {


    /**
     * These constants are both the values returned by getItemViewType and the case labels in
     * onCreateViewHolder, so they must stay distinct.
     */
    public static final int TYPE_HEADER = 1;//头部
    public static final int TYPE_TITLE = 2;//分类标题
    public static final int TYPE_PHOTO = 3;//照片
    public static final int TYPE_INTRODUCE = 4;//自我介绍
    public static final int TYPE_DIVIDER = 5;//间距
    public static final int TYPE_REPORT = 6;//检查单

    // 加载完成后再显示检查单、照片和自我介绍
    public boolean loadingFinish;

    public UserHomeTaAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        // The cast throws ClassCastException if data is not a User, and null data fails with
        // NullPointerException at user.role.
        User user = (User) data;
        dataList.clear();
        // Every role except 1 goes to buildNonSingle, including unexpected values, so a User
        // always yields a non-empty list.
        if (user.role == 1) {//单身
            buildSingle(user);
        } else {//非单身
            buildNonSingle(user);
        }
        // A whole-list notify is used because the row count changes when loadingFinish changes
        // between updates.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, before loading finishes a single user's list has the photo title at
        // position 2, which gives TYPE_TITLE, and a divider at position 3, which gives
        // TYPE_DIVIDER, because the photo row is not added yet.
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
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_HEADER:
                // The layouts are the same ones the Me adapter uses, but the header, title and
                // photo rows bind through the Ta holder classes.
                holder = new UserHomeTaHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_header, parent, false));
                break;
            case TYPE_TITLE:
                holder = new UserTaCategoryTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_category_title, parent, false));
                break;
            case TYPE_PHOTO:
                holder = new UserHomeTaPhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_photo, parent, false));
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
     * Both casts assume that each holder created above implements RVItemInterface. setAdapter runs
     * first so the holder has the adapter when update binds the item.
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
        dataList.add(new UserDividerVo());

        // 1.增加检查单
        if (isLoadingFinish()) {
            if (user.userDetailParamterVo.getReportCount() > 0 && !user.friendFlag) {
                dataList.add(new UserReportVo(user));
                dataList.add(new UserDividerVo());
            }
        }
        // 2.基本信息所有内容
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_PHOTO, user));
        // The photo row needs finished loading and a non-empty photo list. The TYPE_PHOTO title
        // stays either way.
        if (isLoadingFinish() && !EmptyUtil.isEmpty(user.userPhotoList)) {
            dataList.add(new UserPhotoVo(user));
        }

        // This divider is added whether or not the photo row was.
        dataList.add(new UserDividerVo());

        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INTRODUCE, user));
        // Until loading finishes, the TYPE_INTRODUCE title shows with no introduce row under it.
        if (isLoadingFinish()) {
            dataList.add(new UserIntroduceVO(user));
        }

        // The TYPE_INFO title has no content row of its own and is followed directly by a divider.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INFO, user));
        dataList.add(new UserDividerVo());

        // 3.坐标状况和单身状态
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_STORY, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_IMPRESSION, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_TAG, user));

        // This divider closes the story, impression and tag group. The rows after it end the list
        // with no closing divider.
        dataList.add(new UserDividerVo());

        // 4.异性且自己不是非单身时才显示
        if (user.sex != LocalDataHelper.getSex() && LocalDataHelper.getRole() != 2) {
            // The TYPE_MATCH_PERCENT category appears only when the viewed user's sex differs from
            // the local user's sex and the local role is not 2.
            dataList.add(new UserTitleVo(UserTitleVo.TYPE_MATCH_PERCENT, user));
        }

        // 5.期待对方、要求
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_OPINION, user));
        // Before loading finishes a single user's list holds 13 rows, or 14 with
        // TYPE_MATCH_PERCENT. Loading adds one introduce row, one photo row if there are photos
        // and two report rows when the conditions hold, giving at most 18.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_GOSSIP, user));
    }

    /**
     * 组装非单身数据
     */
    public void buildNonSingle(User user) {
        // 0.增加头部 ，  和 分割线
        dataList.add(new UserHeaderVo(user));
        // This is the same as buildSingle up to the TYPE_STORY, TYPE_IMPRESSION and TYPE_TAG
        // section. Non-single users get neither TYPE_MATCH_PERCENT nor TYPE_OPINION and
        // TYPE_GOSSIP.
        dataList.add(new UserDividerVo());

        // 1.增加检查单
        if (isLoadingFinish()) {
            // This uses the same report condition as buildSingle, and the divider appears only
            // with the report row.
            if (user.userDetailParamterVo.getReportCount() > 0 && !user.friendFlag) {
                dataList.add(new UserReportVo(user));
                dataList.add(new UserDividerVo());
            }
        }
        // 2.基本信息所有内容
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_PHOTO, user));
        // The photo row needs loading to be finished and a non-empty userPhotoList, and the photo
        // title above is kept either way.
        if (isLoadingFinish() && !EmptyUtil.isEmpty(user.userPhotoList)) {
            dataList.add(new UserPhotoVo(user));
        }

        dataList.add(new UserDividerVo());

        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INTRODUCE, user));
        if (isLoadingFinish()) {
            dataList.add(new UserIntroduceVO(user));
        }

        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INFO, user));
        dataList.add(new UserDividerVo());

        // 3.坐标状况和单身状态
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_STORY, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_IMPRESSION, user));
        // The non-single list ends here: 10 rows before loading finishes and at most 14 after.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_TAG, user));
    }

    /**
     * Only stores the flag; it neither rebuilds dataList nor notifies, so update must be called
     * afterwards for held-back rows to appear or disappear.
     */
    public void setLoadingFinish(boolean loadingFinish) {
        this.loadingFinish = loadingFinish;
    }

    /**
     * Each build method reads this at every check, so the flag's value when update runs decides
     * which rows exist.
     */
    public boolean isLoadingFinish() {
        return loadingFinish;
    }
}
