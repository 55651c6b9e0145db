/*
 * Holds a header row whose single TextView shows the content of a StringVo.
 */
package com.alvenia.tea42.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;

/**
 * 标题 holder
 *
 */
public class TitleHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private TextView mTitleTV;
    private StringVo mStringVo;

    /**
     * 创建
     */
    public static TitleHolder create(ViewGroup parent) {
        return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_title_holder, parent, false));
    }

    public TitleHolder(View itemView) {
        super(itemView);

        // Looked up once here, so each update only has to set the text.
        mTitleTV = (TextView) itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void update(Object obj, int position) {
        // The cast expects a StringVo; the position argument is not used.
        mStringVo = (StringVo) obj;

        mTitleTV.setText(mStringVo.getContent());
    }

    /**
     * The holder sets no listener and keeps no adapter, so setAdapter and reset have nothing to
     * do.
     */
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
