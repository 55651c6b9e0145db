/*
 * Lists ImageBucket entries, each drawn by a PhotoBucketItem view, and tracks which bucket the
 * user picked. update swaps in a new list, and getView binds each row to this adapter and its
 * bucket. On a click, handleClick clears every isSelected flag in the list, marks only the clicked
 * bucket, then passes the click on to the base adapter.
 */
package com.alvenia.tea42.adapter.common.photo;

import android.view.View;
import android.view.ViewGroup;

import com.zalbetro.common.image.ImageBucket;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.photo.PhotoBucketItem;

import java.util.ArrayList;

public class PhotoBuckAdapter extends BaseDataAdapter {

    public PhotoBuckAdapter(IClick iClick) {
        super(iClick);
    }

    @Override
    public void update(Object data) {
        ArrayList<ImageBucket> imageBucketList = (ArrayList<ImageBucket>) data;
        dataList.clear();
        dataList.addAll(imageBucketList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = new PhotoBucketItem(viewGroup.getContext());
        }
        ((ItemInterface) view).setAdapter(this);
        ((ItemInterface) view).update(dataList.get(position), position);
        return view;
    }

    @Override
    public void handleClick(Object obj) {
        // 设置选中项
        clearSelected();
        ((ImageBucket) obj).isSelected = true;
        // The selection flags are already updated by the time the base handler runs.
        super.handleClick(obj);
    }

    private void clearSelected() {
        for (Object obj : dataList) {
            ((ImageBucket) obj).isSelected = false;
        }
    }
}
