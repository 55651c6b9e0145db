/*
 * Shows a row stating how many people reported the user in a UserReportVo and opens that user's
 * report history on tap.
 */
package com.alvenia.tea42.ui.holder.user.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.home.UserReportVo;
import com.alvenia.tea42.util.IntentUtil;

public class UserReportHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private UserReportVo mReportVo;
    private TextView mContent;
    public static UserReportHolder create(ViewGroup parent) {
        return new UserReportHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_report, parent, false));
    }
    public UserReportHolder(View itemView) {
        super(itemView);
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
    }
    @Override
    public void update(Object obj, int position) {
        mReportVo = (UserReportVo) obj;
        // The text means roughly "this user was reported by N people, tap to view details"; for a
        // count of 3, the number 3 sits between the two fixed parts.
        mContent.setText("该用户被" + mReportVo.user.userDetailParamterVo.getReportCount() + "人举报，点击查看详情");

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mReportVo at tap time, so the history opened is that of the latest bound
                // user.
                IntentUtil.startReportHistoryActivity(itemView.getContext(), mReportVo.user);
            }
        });
    }
    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
    }
    @Override
    public void reset() {

    }
}
