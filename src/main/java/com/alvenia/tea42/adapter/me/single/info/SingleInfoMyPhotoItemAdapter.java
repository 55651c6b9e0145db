/*
 * Supplies thumbnails for a photo strip. Its contents are fixed at construction, since there is no
 * update method. The list may start with an add-photo tile (SinglePhotoAddVo) and then holds
 * UserPhoto entries. getView draws a UserPhoto from its middle image and any other item as the
 * add_photo drawable.
 */
package com.alvenia.tea42.adapter.me.single.info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.me.single.SinglePhotoAddVo;
import com.alvenia.tea42.ui.widget.common.RetryImageViewRect;
import com.alvenia.tea42.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SingleInfoMyPhotoItemAdapter extends BaseAdapter {

    private List<Object> dataList = new ArrayList<>();

    public SingleInfoMyPhotoItemAdapter(List<UserPhoto> userPhotoList) {
        // A null list gives only the add tile. Fewer than 10 photos puts the add tile first, so 3
        // photos give 4 items with the tile at 0. With 10 or more photos there is no add tile.
        if (userPhotoList == null) {
            dataList.add(new SinglePhotoAddVo());
        } else if (userPhotoList.size() < 10) {
            dataList.add(new SinglePhotoAddVo());
            dataList.addAll(userPhotoList);
        } else {
            dataList.addAll(userPhotoList);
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
        // The id is just the position, so it follows the item's place in the list, not the photo.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object data = dataList.get(position);
        if (convertView == null) {
            convertView = new RetryImageViewRect(parent.getContext());

            // Size (80 by 80) and the right margin of 10 go through ScreenUtil.dip2px and are set
            // only when a view is first created. Recycled views keep them.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ScreenUtil.dip2px(parent.getContext(), 80), ScreenUtil.dip2px(parent.getContext(), 80));
            params.rightMargin = ScreenUtil.dip2px(parent.getContext(), 10);
            convertView.setLayoutParams(params);
            ((ImageView) convertView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        // Both branches set an image because views are recycled: a reused view that last showed a
        // photo must be reset to the add drawable.
        if (data instanceof UserPhoto) {
            ((RetryImageViewRect) convertView).updateImage(((UserPhoto) data).getimageVo().getMiddle(), true);
        } else {
            ((ImageView) convertView).setImageResource(R.drawable.add_photo);
        }
        return convertView;
    }

}
