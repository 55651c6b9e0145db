/*
 * Feeds a grid of picked images: update replaces the shown list with the given images, and getView
 * hands each entry, its position and this adapter to a reused or newly built NewStoryPhotoItem.
 */
package com.alvenia.tea42.adapter.news.story;

import android.view.View;
import android.view.ViewGroup;

import com.zalbetro.common.image.ImageItem;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.photo.NewStoryPhotoItem;

import java.util.ArrayList;

/**
 * 新建印象 的图片列表
 */
public class NewStoryGridAdapter extends BaseDataAdapter {

    public NewStoryGridAdapter(IClick iClick) {
        super(iClick);
    }

    /** 更新图片列表 */
    @Override
    public void update(Object obj) {
        dataList.clear();
        ArrayList<ImageItem> list = (ArrayList<ImageItem>) obj;
        dataList.addAll(list);
        // While fewer than nine images are present, one empty-string entry follows them, e.g. 3
        // images give 4 entries, the last being ""; with nine or more images nothing is appended.
        if (dataList.size() < 9) {
            dataList.add("");
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = new NewStoryPhotoItem(parent.getContext());
        }

        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }
}
