/*
 * Shows a footer that holds either a load-more text or an indeterminate progress bar, chosen from
 * the status of a RVFooterVo. update sets the title and the visibility. Tapping the text marks the
 * footer LOADING, switches to the progress bar at once, and then asks the BaseRvFooterAdapter set
 * through setAdapter to load more.
 */
package com.alvenia.tea42.ui.holder.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.RVFooterVo;
import com.alvenia.tea42.util.widget.ProgressIndeterminate;

//显示“加载更多”的footerHolder

public class MoreFooterHolder extends RecyclerView.ViewHolder implements RVItemInterface{

    //显示的控件
    private TextView mLoad;//加载更多
    private ProgressIndeterminate mPb;//加载中

    //数据辅助
    private RVFooterVo mFooterVo;

    //控件辅助
    private BaseRvFooterAdapter mAdapter;

    public MoreFooterHolder(View itemView) {
        super(itemView);

        mLoad = (TextView)itemView.findViewById(R.id.tv_load);
        mPb = (ProgressIndeterminate)itemView.findViewById(R.id.pb);
    }

    @Override
    public void update(Object obj, final int position) {
        // The status lives on the shared RVFooterVo, so a rebind after the tap still shows the
        // progress bar until something sets another status.
        mFooterVo = (RVFooterVo)obj;
        mLoad.setText(mFooterVo.title);
        updateByStatus();
        mLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改footer的状态为“加载中”
                mFooterVo.status = RVFooterVo.LOADING;
                updateByStatus();
                //通知adapter加载更多数据
                mAdapter.loadMore();
            }
        });
    }

    /**
     * Only one of the two views is visible at a time: the text is GONE while LOADING, and the
     * progress bar is GONE for every other status.
     */
    private void updateByStatus(){
        // 状态2为“加载中”
        if(mFooterVo.status == RVFooterVo.LOADING){
            mLoad.setVisibility(View.GONE);
            mPb.setVisibility(View.VISIBLE);
        }else{
            mLoad.setVisibility(View.VISIBLE);
            mPb.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (BaseRvFooterAdapter)adapter;
    }

    @Override
    public void reset() {
    }
}
