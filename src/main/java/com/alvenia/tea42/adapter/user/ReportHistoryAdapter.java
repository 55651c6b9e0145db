/*
 * Shows report history as a RecyclerView list of ReportTypeCountVo rows. update replaces the rows
 * and redraws, each row is inflated from w_report_history_item into a ReportHistoryHolder, and
 * binding passes this adapter and the row.
 */
package com.alvenia.tea42.adapter.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_21.ReportTypeCountVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.holder.user.report.ReportHistoryHolder;

import java.util.List;

/** 举报历史 */
public class ReportHistoryAdapter extends BaseRVAdapter {

    @Override
    public void update(Object data) {
        // Unchecked cast: a payload that is not a List fails with ClassCastException.
        List<ReportTypeCountVo> list = (List<ReportTypeCountVo>) data;

        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_report_history_item, parent, false);
        return new ReportHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
