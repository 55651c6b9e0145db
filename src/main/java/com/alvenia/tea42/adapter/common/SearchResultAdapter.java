/*
 * Shows search results in a list view with one row widget, SearchBesideMmItem, so any recycled
 * view is reused as it is.
 */
package com.alvenia.tea42.adapter.common;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.search.SearchBesideMmItem;

import java.util.List;

public class SearchResultAdapter extends BaseDataAdapter {


    @Override
    public void update(Object data) {
        dataList.clear();

        List<Object> resultList = (List<Object>) data;
        // A null or empty result leaves the list empty rather than failing.
        if (resultList != null && resultList.size() > 0) {
            dataList.addAll(resultList);
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new SearchBesideMmItem(parent.getContext());
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }

}
