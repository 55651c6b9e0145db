/*
 * Turns one matchmaker's detail object into ListView rows. update(SuperMMDetailInfo, int) flattens
 * it into small value objects: position 0 gets introduction, personal info, verification and
 * rating rows, and any other position gets the comment list. getView then chooses a row widget by
 * the class of each value object and reuses a recycled view only when its class fits. It hands the
 * value object to that widget through ItemInterface.
 */
package com.alvenia.tea42.adapter.mmp;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMDetailInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMServiceCommentItem;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListDividerVo;
import com.alvenia.tea42.model.clientVo.ListTitleVo;
import com.alvenia.tea42.model.clientVo.mmp.ListTextVo;
import com.alvenia.tea42.model.clientVo.mmp.MMPApproveVo;
import com.alvenia.tea42.model.clientVo.mmp.PMInfoVo;
import com.alvenia.tea42.ui.widget.common.list_item.ListDivider;
import com.alvenia.tea42.ui.widget.mmp.personal.ListApproveItem;
import com.alvenia.tea42.ui.widget.mmp.personal.MMPItem;
import com.alvenia.tea42.ui.widget.mmp.personal.PMInfo;
import com.alvenia.tea42.ui.widget.mmp.personal.PMText;
import com.alvenia.tea42.ui.widget.mmp.personal.PMTitle;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserInfoUtil;

public class MMPAdapter extends BaseDataAdapter {

    /**
     * The base class's one-argument update does nothing here; rows are only built by the overload
     * that also takes the page position.
     */
    @Override
    public void update(Object obj) {
    }

    public void update(SuperMMDetailInfo superMMDetailInfo, int viewPagerPosition) {

        // A null detail object leaves the current rows in place and sends no refresh.
        if (superMMDetailInfo != null) {
            dataList.clear();
            // Position 0 builds the profile rows; any other value builds the comment rows.
            if (viewPagerPosition == 0) {
                dataList.add(new ListDividerVo());
                dataList.add(new ListTitleVo("简介"));
                // A null introduction is replaced by placeholder text, so the text row always has
                // content.
                dataList.add(new ListTextVo(superMMDetailInfo.getIntroduction() == null ? "暂无介绍" : superMMDetailInfo.getIntroduction()));
                dataList.add(new ListDividerVo());
                dataList.add(new PMInfoVo("姓名", superMMDetailInfo.getNick()));
                // Sex code 2 shows the female label; every other value shows the male label.
                dataList.add(new PMInfoVo("性别", superMMDetailInfo.getSex() == 2 ? "女" : "男"));
                dataList.add(new PMInfoVo("年龄", "" + superMMDetailInfo.getAge()));
                String livePlaceStr = UserInfoUtil.getLabel(15, superMMDetailInfo.getLivePlaceProvince());
                dataList.add(new PMInfoVo("所在地", livePlaceStr));
                dataList.add(new ListDividerVo());
                // The verification row's date is the detail's creation time, formatted by
                // TimeUtil.
                dataList.add(new MMPApproveVo("认证", R.drawable.matchmaker_approve, "真实身份认证", TimeUtil.transformLong2DateStringSimple(superMMDetailInfo.getCreateTime())));
                dataList.add(new ListDividerVo());
                dataList.add(new PMInfoVo("服务次数", "" + superMMDetailInfo.getSubscriberTimes()));
                dataList.add(new PMInfoVo("响应速度", "" + superMMDetailInfo.getResponseSpeed()));
                dataList.add(new PMInfoVo("服务态度", "" + superMMDetailInfo.getServiceAttitude()));
                dataList.add(new PMInfoVo("牵线质量", "" + superMMDetailInfo.getServiceQuality()));
                dataList.add(new ListDividerVo());
            } else {
                dataList.add(new ListDividerVo());
                // The comment list is read twice: a null list adds nothing, and a null or empty
                // list then adds one placeholder text row, so the tab never shows just the
                // divider.
                if (superMMDetailInfo.getSuperMMServiceCommentItemList() != null) {
                    dataList.addAll(superMMDetailInfo.getSuperMMServiceCommentItemList());
                }
                if (superMMDetailInfo.getSuperMMServiceCommentItemList() == null || superMMDetailInfo.getSuperMMServiceCommentItemList().size() == 0) {
                    dataList.add(new ListTextVo("暂无评价"));
                }
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object listItemData = dataList.get(position);

        // A recycled view is kept only if its class fits the item's class. Example: a PMInfoVo
        // arriving with a recycled ListDivider fails the PMInfo test, so a new PMInfo is built.
        // Each widget is then told position 0, whatever the row.
        if (convertView == null ||
                (listItemData instanceof ListDividerVo && !(convertView instanceof ListDivider)) ||
                (listItemData instanceof ListTitleVo && !(convertView instanceof PMTitle)) ||
                (listItemData instanceof PMInfoVo && !(convertView instanceof PMInfo)) ||
                (listItemData instanceof ListTextVo && !(convertView instanceof PMText)) ||
                (listItemData instanceof MMPApproveVo && !(convertView instanceof ListApproveItem)) ||
                (listItemData instanceof SuperMMServiceCommentItem && !(convertView instanceof MMPItem))) {
            // update adds only these six classes, and each has a branch here.
            if (listItemData instanceof ListTitleVo) {
                convertView = new PMTitle(parent.getContext());
            } else if (listItemData instanceof PMInfoVo) {
                convertView = new PMInfo(parent.getContext());
            } else if (listItemData instanceof ListTextVo) {
                convertView = new PMText(parent.getContext());
            } else if (listItemData instanceof ListDividerVo) {
                convertView = new ListDivider(parent.getContext());
            } else if (listItemData instanceof MMPApproveVo) {
                convertView = new ListApproveItem(parent.getContext());
            } else if (listItemData instanceof SuperMMServiceCommentItem) {
                convertView = new MMPItem(parent.getContext());
            }
        }

        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(listItemData, 0);

        return convertView;
    }
}
