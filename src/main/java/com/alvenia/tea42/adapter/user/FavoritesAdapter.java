/*
 * Shows a RecyclerView list of SimpleUserInfo entries. update replaces the whole list and redraws
 * it. Each row is inflated from w_favorites_item into a FavoritesItemHolder, and binding gives the
 * holder this adapter and its row object.
 */
package com.alvenia.tea42.adapter.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.user.favorites.FavoritesItemHolder;

import java.util.List;

/** UU喜欢列表页面 */
public class FavoritesAdapter extends BaseRVAdapter {

    public FavoritesAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        // The cast is unchecked, so the elements are not checked to be SimpleUserInfo here. A
        // payload that is not a List fails with ClassCastException.
        List<SimpleUserInfo> userList = (List<SimpleUserInfo>) data;

        dataList.clear();
        dataList.addAll(userList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params. attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_favorites_item, parent, false);
        return new FavoritesItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
