/*
 * Drives the personal profile ListView as a flat list of mixed rows: section titles, dividers,
 * loading rows, a photo row, impression rows and a tag row. The constructor fills a placeholder
 * layout with loading rows. update then rebuilds every section from LocalDataHelper.getUser() in a
 * fixed order. getView relies on checkView to pick a view class that fits the item's type before
 * passing the adapter and item to it.
 */
package com.alvenia.tea42.adapter.me.single;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvenia.domain.vo.serverVo.v_1_6.ImpressionRichVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListDividerVo;
import com.alvenia.tea42.model.clientVo.ListLoadingVo;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoPhotoItemVo;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoTitleVo;
import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleInfoTagItemVo;
import com.alvenia.tea42.ui.widget.common.list_item.ListDivider;
import com.alvenia.tea42.ui.widget.common.list_item.ListLoading;
import com.alvenia.tea42.ui.widget.me.single.SingleInfoImpressionItem;
import com.alvenia.tea42.ui.widget.me.single.SingleInfoPhotoItem;
import com.alvenia.tea42.ui.widget.me.single.SingleInfoTagItem;
import com.alvenia.tea42.ui.widget.me.single.SingleInfoTitle;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的适配器
 */
public class SingleMeAdapter extends BaseAdapter {
    /**
     * Holds the rows in display order. Each entry's type decides which view class draws it.
     */
    private List<Object> dataList = new ArrayList<>();

    public SingleMeAdapter() {
        init();
    }

    /**
     * Rebuilds from scratch: a leading divider, then the photo, story, impression, tag, opinion
     * and gossip sections, each ending with its own divider. The whole list is replaced, so the
     * loading placeholders from init disappear after the first call.
     */
    public void update() {
        dataList.clear();
        dataList.add(new ListDividerVo());
        buildPhoto();
        buildStory();
        buildImpression();
        buildTag();
        buildOpinion();
        buildGossip();
        notifyDataSetChanged();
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
        // The position doubles as the id, so ids are not stable across updates.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = checkView(position, convertView, parent);
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }

    // <editor-fold desc="Private Method">
    private View checkView(int pos, View convertView, ViewGroup parent) {
        Object obj = dataList.get(pos);
        // BaseAdapter reports one view type by default, so a recycled view may belong to any row
        // class. It is kept only when its class fits the item; otherwise a new view is built. Both
        // impression VO types map to SingleInfoImpressionItem, so such a view is reused across
        // them.
        if (convertView == null || (obj instanceof SingleInfoTitleVo && !(convertView instanceof SingleInfoTitle)) || (obj instanceof ListDividerVo && !(convertView instanceof ListDivider)) || (obj instanceof ListLoadingVo && !(convertView instanceof ListLoading)) || (obj instanceof SingleInfoPhotoItemVo && !(convertView instanceof SingleInfoPhotoItem)) || (obj instanceof ImpressionRichVo && !(convertView instanceof SingleInfoImpressionItem)) || (obj instanceof ImpressionWeiXinVo && !(convertView instanceof SingleInfoImpressionItem)) || (obj instanceof SingleInfoTagItemVo && !(convertView instanceof SingleInfoTagItem))) {
            if (obj instanceof SingleInfoTitleVo) {
                convertView = new SingleInfoTitle(parent.getContext());
            } else if (obj instanceof ListDividerVo) {
                convertView = new ListDivider(parent.getContext());
            } else if (obj instanceof ListLoadingVo) {
                convertView = new ListLoading(parent.getContext());
            } else if (obj instanceof SingleInfoPhotoItemVo) {
                convertView = new SingleInfoPhotoItem(parent.getContext());
            } else if (obj instanceof ImpressionRichVo) {
                convertView = new SingleInfoImpressionItem(parent.getContext());
            } else if (obj instanceof ImpressionWeiXinVo) {
                convertView = new SingleInfoImpressionItem(parent.getContext());
            } else if (obj instanceof SingleInfoTagItemVo) {
                convertView = new SingleInfoTagItem(parent.getContext());
            }
        }
        return convertView;
    }

    /**
     * The title count is the photo list size, or 0 when the list is null. The photo row carries
     * the whole list and is added only when EmptyUtil does not report it as empty.
     */
    private void buildPhoto() {
        int photoNum = 0;
        if (LocalDataHelper.getUser().userPhotoList != null) {
            photoNum = LocalDataHelper.getUser().userPhotoList.size();
        }
        dataList.add(new SingleInfoTitleVo("形象照", photoNum));
        if (!EmptyUtil.isEmpty(LocalDataHelper.getUser().userPhotoList)) {
            dataList.add(new SingleInfoPhotoItemVo(LocalDataHelper.getUser().userPhotoList));
        }
        dataList.add(new ListDividerVo());
    }

    /**
     * The story section is a title with a fixed count of 0 and no content rows.
     */
    private void buildStory() {
        dataList.add(new SingleInfoTitleVo("动态", 0));
        dataList.add(new ListDividerVo());
    }

    /**
     * At most three impression rows are shown in total, rich ones first with WeiXin ones filling
     * the rest, while the title shows the full count. For example, 1 rich and 5 WeiXin give title
     * 6 and rows rich[0], weixin[0] and weixin[1]. With 4 rich, only the first 3 rich rows appear.
     */
    private void buildImpression() {
        int richNum = 0;
        int weixinNum = 0;
        if (LocalDataHelper.getUser().impressionRichVoList != null) {
            richNum = LocalDataHelper.getUser().impressionRichVoList.size();
        }
        if (LocalDataHelper.getUser().impressionWeiXinVoList != null) {
            weixinNum = LocalDataHelper.getUser().impressionWeiXinVoList.size();
        }
        int total = richNum + weixinNum;
        dataList.add(new SingleInfoTitleVo("好友印象", total));
        for (int i = 0; i < richNum; i++) {
            // 只显示前三个印象
            if (i < 3) {
                dataList.add(LocalDataHelper.getUser().impressionRichVoList.get(i));
            }
        }
        // With three or more rich rows there is no room left for WeiXin rows, so this block is
        // skipped.
        if (richNum < 3) {
            int dif = 3 - richNum;
            for (int i = 0; i < weixinNum; i++) {
                // 只显示前三个印象
                if (i < dif) {
                    dataList.add(LocalDataHelper.getUser().impressionWeiXinVoList.get(i));
                }
            }
        }

        dataList.add(new ListDividerVo());
    }

    /**
     * All tags go into one SingleInfoTagItemVo row, which is added only when the list has at least
     * one entry.
     */
    private void buildTag() {
        int tagNum = 0;
        if (LocalDataHelper.getUser().tagInfoList != null) {
            tagNum = LocalDataHelper.getUser().tagInfoList.size();
        }
        dataList.add(new SingleInfoTitleVo("标签", tagNum));
        if (tagNum > 0) {
            dataList.add(new SingleInfoTagItemVo(LocalDataHelper.getUser().tagInfoList));
        }
        dataList.add(new ListDividerVo());
    }

    /**
     * The opinion count comes straight from the user's pointViewCount field, and the section has
     * no content rows.
     */
    private void buildOpinion() {
        dataList.add(new SingleInfoTitleVo("观点", LocalDataHelper.getUser().pointViewCount));
        dataList.add(new ListDividerVo());
    }

    /**
     * Guests get no gossip section at all, neither title nor divider.
     */
    private void buildGossip() {
        if (!LocalDataHelper.isGuest()) {
            dataList.add(new SingleInfoTitleVo("打听", LocalDataHelper.getUser().gossipTotal));
            dataList.add(new ListDividerVo());
        }
    }

    private void init() {
        dataList.add(new ListDividerVo());
        // The placeholder has four sections and no story or gossip section. Each is a title built
        // with true as its third argument, followed by a loading row.
        dataList.add(new SingleInfoTitleVo("形象照", 0, true));
        dataList.add(new ListLoadingVo());
        dataList.add(new ListDividerVo());
        dataList.add(new SingleInfoTitleVo("好友印象", 0, true));
        dataList.add(new ListLoadingVo());
        dataList.add(new ListDividerVo());
        dataList.add(new SingleInfoTitleVo("标签", 0, true));
        dataList.add(new ListLoadingVo());
        dataList.add(new ListDividerVo());
        dataList.add(new SingleInfoTitleVo("观点", 0, true));
        dataList.add(new ListLoadingVo());
        dataList.add(new ListDividerVo());
    }
    // </editor-fold>
}
