/*
 * Pages through a list of user entries in a ViewPager, building a fresh BesideItem for each page
 * and removing it when the pager drops it. update copies the given list, and getItemPosition
 * answering POSITION_NONE makes the pager rebuild every page after each refresh.
 */
package com.alvenia.tea42.adapter.beside.single;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.ui.widget.beside.single.BesideItem;

import java.util.ArrayList;
import java.util.List;

public class SingleBesideAdapter extends PagerAdapter {

    private IClick iClick;

    private List<Object> userInfoV1_8List = new ArrayList<>();

    public SingleBesideAdapter(IClick iClick) {
        this.iClick = iClick;
    }

    public void update(List<Object> list) {
        userInfoV1_8List.clear();
        userInfoV1_8List.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return userInfoV1_8List.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((BesideItem) object).mAvatar.setImageBitmap(null);
        ((BesideItem) object).mAvatar.setImageDrawable(null);
        // Both image setters are cleared before removal so the detached page holds no avatar
        // image.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //创建Item
        BesideItem portraitItem = new BesideItem(container.getContext());

        // Each page gets this adapter, through which it can reach the IClick given at construction
        // via getiClick.
        portraitItem.setAdapter(this);
        //设置数据
        portraitItem.update(userInfoV1_8List.get(position), 0);

        //添加至container
        container.addView(portraitItem);

        // The page view is itself the key object, which is why isViewFromObject compares by
        // identity.
        return portraitItem;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        //重写这个方法，实现notifyDataSetChanged
        return POSITION_NONE;
    }

    public IClick getiClick() {
        return iClick;
    }
}
