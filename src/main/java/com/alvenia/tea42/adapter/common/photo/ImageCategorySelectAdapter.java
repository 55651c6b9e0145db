/*
 * Shows a list of ImageItem objects, each drawn by a PhotoBucketSelectItem view. update replaces
 * the whole backing list and redraws. getView reuses a recycled view when one is given, then
 * passes it this adapter and the item at its position through ItemInterface.
 */
package com.alvenia.tea42.adapter.common.photo;

import android.view.View;
import android.view.ViewGroup;

import com.zalbetro.common.image.ImageItem;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.common.photo.PhotoBucketSelectItem;

import java.util.ArrayList;

public class ImageCategorySelectAdapter extends BaseDataAdapter {

    public ImageCategorySelectAdapter(IClick iClick) {
        super(iClick);
    }

    @Override
    public void update(Object data) {
        ArrayList<ImageItem> imageItemArrayList = (ArrayList<ImageItem>) data;
        dataList.clear();
        dataList.addAll(imageItemArrayList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Only a missing view is created here; a recycled one is kept as is and rebound below like
        // a new one.
        if (view == null) {
            view = new PhotoBucketSelectItem(viewGroup.getContext());
        }
        ((ItemInterface) view).setAdapter(this);
        ((ItemInterface) view).update(dataList.get(position), position);
        return view;
    }

}
