/*
 * A list row that shows the title text of a ListTitleVo in the w_list_title layout; setAdapter and
 * reset do nothing.
 */
package com.alvenia.tea42.ui.widget.common.list_item;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListTitleVo;

public class ListTitle extends RelativeLayout implements ItemInterface {

    private TextView mTitle;

    private ListTitleVo listTitleVo;

    public ListTitle(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.w_list_title, this);
        findView();
    }

    private void findView() {
        mTitle = (TextView) findViewById(R.id.tv_title);
    }

    @Override
    public void update(Object obj, int type) {
        // obj must be a non-null ListTitleVo, and type is ignored. Each call only replaces the
        // text, so a reused row needs no reset first.
        listTitleVo = (ListTitleVo) obj;
        mTitle.setText(listTitleVo.getTitle());
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void reset() {
    }

}
