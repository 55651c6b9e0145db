/*
 * Shows a user's photos as fixed 80dp square cells with a 10dp right margin, loading each photo's
 * middle-size image into a RetryImageViewRect. The photos are copied into dataList at
 * construction, so the list passed in must be non-null and later changes to it are not followed.
 */
package com.alvenia.tea42.adapter.ta.single;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.widget.common.RetryImageViewRect;
import com.alvenia.tea42.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SingleInfoTaPhotoItemAdapter extends BaseAdapter {

    private List<Object> dataList;

    public SingleInfoTaPhotoItemAdapter(List<UserPhoto> mPhotoList) {
        dataList = new ArrayList<>();
        dataList.addAll(mPhotoList);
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
        Object obj = dataList.get(position);
        // Size, margin and center-crop scaling are set only when a new view is created; recycled
        // views keep them.
        if (convertView == null) {
            convertView = new RetryImageViewRect(parent.getContext());
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ScreenUtil.dip2px(parent.getContext(), 80f), ScreenUtil.dip2px(parent.getContext(), 80f));
            layoutParams.rightMargin = ScreenUtil.dip2px(parent.getContext(), 10f);
            convertView.setLayoutParams(layoutParams);
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Any entry that is not a UserPhoto shows the add_photo drawable instead.
        if (obj instanceof UserPhoto){
            ((RetryImageViewRect) convertView).updateImage(((UserPhoto) obj).getimageVo().getMiddle(),true);
        }else {
            ((ImageView)convertView).setImageResource(R.drawable.add_photo);
        }

        return convertView;
    }
}
