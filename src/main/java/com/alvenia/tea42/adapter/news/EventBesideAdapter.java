/*
 * Shows the users attached to a beside event log as a row of avatars. It creates one 50dp square
 * ImageView per user and fills each from that user's small avatar image through the ImageLoader
 * singleton.
 */
package com.alvenia.tea42.adapter.news;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.eventLog.BesideEventLog;
import com.alvenia.tea42.util.ScreenUtil;

import java.util.List;

public class EventBesideAdapter extends BaseAdapter {

    /**
     * Read from the event log once, in the constructor, and held as returned. It may be null,
     * which getCount treats as zero rows; getItem and getView index it without a check.
     */
    private List<ShortUserInfo> shortUserInfoList;

    public EventBesideAdapter(BesideEventLog besideEventLog) {
        shortUserInfoList = besideEventLog.getShortUserInfoList();
    }

    @Override
    public int getCount() {
        return (shortUserInfoList == null) ? 0 : shortUserInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return shortUserInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh view gets its fixed 50x50dp size once here. A recycled view keeps its size, and
        // only its image is reloaded below.
        if (convertView == null) {
            convertView = new ImageView(viewGroup.getContext());
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ScreenUtil.dip2px(viewGroup.getContext(), 50), ScreenUtil.dip2px(viewGroup.getContext(), 50));
            convertView.setLayoutParams(lp);
        }
        ImageLoader.getInstance().displayImage(shortUserInfoList.get(position).getImageVo_avatar().getSmall(), (ImageView) convertView);
        return convertView;
    }

}
