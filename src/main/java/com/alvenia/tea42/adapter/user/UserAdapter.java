/*
 * Builds a user's profile page as a flat list of row objects for a RecyclerView that has a footer.
 * update picks one of three layouts. The own page applies when uid equals the local uid. Another
 * user with role 1 gets the single layout, and anyone else gets the non-single one. Each layout
 * appends a header, an integrity row, optional report and path rows, a photo row and titled
 * sections, separated by divider rows. getItemViewTypeAfterFooter maps each row class to a type
 * id, onCreateViewHolderAfterFooter creates the matching holder, and binding gives each holder
 * this adapter and its row.
 */
package com.alvenia.tea42.adapter.user;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.user.home.UserDividerVo;
import com.alvenia.tea42.model.clientVo.user.home.UserHeaderVo;
import com.alvenia.tea42.model.clientVo.user.home.UserIKFVo;
import com.alvenia.tea42.model.clientVo.user.home.UserIntroduceVO;
import com.alvenia.tea42.model.clientVo.user.home.UserPathVo;
import com.alvenia.tea42.model.clientVo.user.home.UserPhotoVo;
import com.alvenia.tea42.model.clientVo.user.home.UserReportVo;
import com.alvenia.tea42.model.clientVo.user.home.UserTitleVo;
import com.alvenia.tea42.ui.holder.user.home.UserDividerHolder;
import com.alvenia.tea42.ui.holder.user.home.UserHeaderHolder;
import com.alvenia.tea42.ui.holder.user.home.UserIKFHolder;
import com.alvenia.tea42.ui.holder.user.home.UserIntroduceHolder;
import com.alvenia.tea42.ui.holder.user.home.UserPathHolder;
import com.alvenia.tea42.ui.holder.user.home.UserReportHolder;
import com.alvenia.tea42.ui.holder.user.home.UserTitleHolder;
import com.alvenia.tea42.ui.holder.user.home.base.UserPhotoHolder;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;

/** UU个人主页 */
public class UserAdapter extends BaseRvFooterAdapter {

    /**
     * Type ids must be distinct and non-zero, because 0 marks a row of unknown class.
     */
    private static final int TYPE_INTEGRITY_KIND_FRIEND = 1;
    private static final int TYPE_REPORT = 2;
    private static final int TYPE_PATH = 3;
    private static final int TYPE_INTEREST = 4;
    private static final int TYPE_PROGRESS = 5;
    private static final int TYPE_TITLE = 6;
    private static final int TYPE_PHOTO = 7;
    private static final int TYPE_INTRODUCE = 8;
    private static final int TYPE_DIVIDER = 9;
    private static final int TYPE_HEAD = 10;

    public UserAdapter(UIEventInterface uiEventInterface, LoadMore loadMore) {
        super(uiEventInterface, loadMore);
    }

    @Override
    public void update(Object data, boolean hasMore) {
        // Cleared before rebuilding, so switching from one layout to another never mixes their
        // rows.
        dataList.clear();

        // The payload must be a User. Its uid is compared with the locally stored uid to detect
        // the viewer's own page.
        User user = (User) data;
        if (user.uid == LocalDataHelper.getUid()) {   // 自己
            updateSelf(user);
        } else if (user.role == 1) {
            updateOtherSingle(user);
        } else {
            updateOtherNonSingle(user);
        }

        // hasMore only affects the footer. The rows come from the user alone.
        notifyByFooter(hasMore);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        int type;
        Object data = dataList.get(position);

        if (data instanceof UserIKFVo) {
            type = TYPE_INTEGRITY_KIND_FRIEND;
        } else if (data instanceof UserReportVo) {
            type = TYPE_REPORT;
        } else if (data instanceof UserTitleVo) {
            // Every UserTitleVo row shares one view type and one holder, whatever section type it
            // carries.
            type = TYPE_TITLE;
        } else if (data instanceof UserPhotoVo) {
            type = TYPE_PHOTO;
        } else if (data instanceof UserIntroduceVO) {
            type = TYPE_INTRODUCE;
        }else if (data instanceof UserDividerVo) {
            type = TYPE_DIVIDER;
        } else if (data instanceof UserHeaderVo) {
            type = TYPE_HEAD;
        } else if (data instanceof UserPathVo) {
            type = TYPE_PATH;
        } else {
            // No case below handles 0, so a row of any other class gets a null holder.
            type = 0;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_INTEGRITY_KIND_FRIEND:
                holder = UserIKFHolder.create(parent);
                break;
            case TYPE_PATH:
                holder = UserPathHolder.create(parent);
                break;
            case TYPE_REPORT:
                holder = UserReportHolder.create(parent);
                break;
            case TYPE_TITLE:
                holder = UserTitleHolder.create(parent);
                break;
            case TYPE_PHOTO:
                holder = UserPhotoHolder.create(parent);
                break;
            case TYPE_INTRODUCE:
                holder = UserIntroduceHolder.create(parent);
                break;
            case TYPE_DIVIDER:
                holder = UserDividerHolder.create(parent);
                break;
            case TYPE_HEAD:
                holder = UserHeaderHolder.create(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }

    /**
     * Own page: no path row. The photo row is added even when the photo list is empty. With no
     * reports this builds 17 rows: header, integrity, divider, photo title, photo, divider,
     * introduction title, introduction, info title, divider, story, impression, tag, divider,
     * opinion, gossip and divider.
     */
    private void updateSelf(User user) {
        dataList.add(new UserHeaderVo(user)); //              头部
        dataList.add(new UserIKFVo(user));
        dataList.add(new UserDividerVo()); //                 分割线

        // On your own page the report row depends only on the count; friendFlag is not checked.
        if (user.userDetailParamterVo.getReportCount() > 0) {
            dataList.add(new UserReportVo(user)); //          举报记录
            dataList.add(new UserDividerVo()); //             分割线
        }
        // The type passed to UserTitleVo selects the section, as the trailing notes show.
        // TYPE_MATCH_PERCENT is never added on your own page.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_PHOTO, user)); //            生活照 标题
        dataList.add(new UserPhotoVo(user)); //               生活照 头
        dataList.add(new UserDividerVo()); //                 分割线
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INTRODUCE, user)); //            基本信息 标题
        dataList.add(new UserIntroduceVO(user)); //           基本信息 头

        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INFO, user)); //            兴趣爱好 标题

        dataList.add(new UserDividerVo()); //                 分割线
        // The TYPE_STORY, TYPE_IMPRESSION and TYPE_TAG titles sit together between dividers in all
        // three layouts.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_STORY, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_IMPRESSION, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_TAG, user));

        dataList.add(new UserDividerVo()); //                 分割线

        // The TYPE_OPINION and TYPE_GOSSIP sections appear on your own page and on other single
        // users' pages, but not on non-single pages.
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_OPINION, user)); //            我和TA的动态
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_GOSSIP, user)); //            我的好友 标题
        dataList.add(new UserDividerVo()); //                 分割线
    }

    /**
     * Another user with role 1. The report and path rows are both hidden when friendFlag is true.
     * For example, with friendFlag false, a report count of 3, pathAllVo null and
     * pathAllVo_V1_8_path set, the integrity divider is followed by report, divider, path and
     * divider.
     */
    private void updateOtherSingle(User user) {
        dataList.add(new UserHeaderVo(user)); //              头部
        dataList.add(new UserIKFVo(user));
        dataList.add(new UserDividerVo()); //                 分割线

        if ((user.userDetailParamterVo.getReportCount() > 0) &&
                !user.friendFlag) {
            dataList.add(new UserReportVo(user)); //          举报记录
            dataList.add(new UserDividerVo()); //             分割线
        }

        // Either path field being non-null is enough to add the path row.
        if (!user.friendFlag && (user.pathAllVo != null || user.pathAllVo_V1_8_path != null)) {
            dataList.add(new UserPathVo(user)); //            通勤路线
            dataList.add(new UserDividerVo()); //             分割线
        }
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_PHOTO, user)); //            生活照 标题
        // With an empty photo list only the photo title and its divider remain.
        if (!EmptyUtil.isEmpty(user.userPhotoList)) {
            dataList.add(new UserPhotoVo(user)); //           生活照 头
        }
        dataList.add(new UserDividerVo()); //                 分割线
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INTRODUCE, user)); //            基本信息 标题
        dataList.add(new UserIntroduceVO(user)); //           基本信息 头
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INFO, user)); //            兴趣爱好  标题
        // only shown to viewers of the opposite sex who are not matchmakers
        if (user.sex != LocalDataHelper.getSex() && LocalDataHelper.getRole() != 2) {
            dataList.add(new UserTitleVo(UserTitleVo.TYPE_MATCH_PERCENT, user));
        }
        dataList.add(new UserDividerVo()); //                 分割线

        dataList.add(new UserTitleVo(UserTitleVo.TYPE_STORY, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_IMPRESSION, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_TAG, user));

        dataList.add(new UserDividerVo()); //                 分割线

        dataList.add(new UserTitleVo(UserTitleVo.TYPE_OPINION, user)); //            我和TA的动态
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_GOSSIP, user)); //            我的好友 标题
        dataList.add(new UserDividerVo()); //                 分割线
    }

    /**
     * Another user whose role is not 1. The page ends after the TYPE_STORY to TYPE_TAG titles,
     * without the TYPE_OPINION or TYPE_GOSSIP sections.
     */
    private void updateOtherNonSingle(User user) {
        // With no reports, no path and no photos this builds 13 rows: header, integrity, divider,
        // photo title, divider, introduction title, introduction, info title, divider, story,
        // impression, tag and divider.
        dataList.add(new UserHeaderVo(user)); //              头部
        dataList.add(new UserIKFVo(user));
        dataList.add(new UserDividerVo()); //                 分割线

        // Unlike the other two layouts, no divider follows the report row here. Without a path
        // row, the report row is followed directly by the photo title.
        if ((user.userDetailParamterVo.getReportCount() > 0) && !user.friendFlag) {
            dataList.add(new UserReportVo(user)); //          举报记录
        }

        if (!user.friendFlag && (user.pathAllVo != null || user.pathAllVo_V1_8_path != null)) {
            dataList.add(new UserPathVo(user)); //            通勤路线
            dataList.add(new UserDividerVo()); //             分割线
        }
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_PHOTO, user)); //            生活照 标题
        // As on the single layout, the photo row is skipped when the list is empty.
        if (!EmptyUtil.isEmpty(user.userPhotoList)) {
            dataList.add(new UserPhotoVo(user)); //           生活照 头
        }
        dataList.add(new UserDividerVo()); //                 分割线
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INTRODUCE, user)); //            基本信息 标题
        dataList.add(new UserIntroduceVO(user)); //           基本信息 头

        dataList.add(new UserTitleVo(UserTitleVo.TYPE_INFO, user)); //            兴趣爱好  标题

        dataList.add(new UserDividerVo()); //                 分割线

        dataList.add(new UserTitleVo(UserTitleVo.TYPE_STORY, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_IMPRESSION, user));
        dataList.add(new UserTitleVo(UserTitleVo.TYPE_TAG, user));

        dataList.add(new UserDividerVo()); //                 分割线
    }
}
