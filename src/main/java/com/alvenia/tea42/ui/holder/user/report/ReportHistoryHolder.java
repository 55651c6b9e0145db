/*
 * Shows one report type's name and its count in a two-text row. It keeps no adapter, and reset
 * clears nothing.
 */
package com.alvenia.tea42.ui.holder.user.report;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_21.ReportTypeCountVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;

public class ReportHistoryHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private TextView mName, mValue;

    private ReportTypeCountVo mReportTypeCountVo;

    public ReportHistoryHolder(View itemView) {
        super(itemView);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mValue = (TextView) itemView.findViewById(R.id.tv_value);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
    }

    @Override
    public void update(Object obj, int position) {
        mReportTypeCountVo = (ReportTypeCountVo) obj;
        mName.setText(mReportTypeCountVo.getReportTypeStr());
        // Joining with an empty string makes a String, so setText takes the CharSequence overload
        // and does not treat the number as a resource id.
        mValue.setText("" + mReportTypeCountVo.getCount());
    }

    @Override
    public void reset() {

    }
}
