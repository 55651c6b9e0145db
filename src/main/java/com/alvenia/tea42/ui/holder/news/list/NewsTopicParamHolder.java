/*
 * Builds a one-line summary of a topic search filter for a row in the news list, and makes the row
 * open the filter. update casts the bound object to TopicSeachParamter and appends a label for
 * each criterion whose value differs from its unfiltered default. It shows the trimmed text in
 * blue, or "全部" in gray when every criterion is at its default. Clicking the row sends a
 * NEWS_FILTER message to the adapter given through setAdapter.
 */
package com.alvenia.tea42.ui.holder.news.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicSeachParamter;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsListAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.model.clientVo.user_info.DegreeConfVo;
import com.alvenia.tea42.model.clientVo.user_info.MonthlyIncomeVo;
import com.alvenia.tea42.model.clientVo.user_info.RoleConfVo;
import com.alvenia.tea42.model.clientVo.user_info.SexConfVo;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.UserInfoUtil;

public class NewsTopicParamHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    /**
     * Set by setAdapter; the click listener dereferences it, so setAdapter has to run before the
     * row can be clicked.
     */
    private NewsListAdapter mAdapter;

    public TextView mTitleTV;
    public ImageView mArrowIV;

    private TopicSeachParamter mParam;

    public NewsTopicParamHolder(View itemView) {
        super(itemView);
        mTitleTV = itemView.findViewById(R.id.tv_title);
        mArrowIV = itemView.findViewById(R.id.iv_arrow);
    }

    @Override public void update(Object obj, int position) {
        mParam = (TopicSeachParamter) obj;

        // Each appended part ends in a space so parts stay separated; the trim below removes the
        // last one.
        StringBuffer stringBuffer = new StringBuffer();
        //性别
        if ( mParam.getSex() != 0 ) {
            stringBuffer.append(
                    UserInfoUtil.getLabelWithNull(SexConfVo.getSexList(), mParam.getSex()) + " ");
        }
        //职业信息
        if ( mParam.getRole() != 0 ) {
            stringBuffer.append(
                    UserInfoUtil.getLabelWithNull(RoleConfVo.getRoleListDemand(), mParam.getRole()) + " ");
        }
        //年龄
        if ( ( mParam.getAgeLower() != 18 ) && ( mParam.getAgeUpper() != 60 ) ) {
            stringBuffer.append(mParam.getAgeLower() + "-" + mParam.getAgeUpper() + "岁 ");
        } else if ( ( mParam.getAgeLower() != 18 ) && ( mParam.getAgeUpper() == 60 ) ) {
            stringBuffer.append(mParam.getAgeLower() + "岁以上 ");
        } else if ( ( mParam.getAgeLower() == 18 ) && ( mParam.getAgeUpper() != 60 ) ) {
            stringBuffer.append(mParam.getAgeUpper() + "岁以下 ");
        }
        //所在省
        if ( mParam.getLiveProvince() != 200 ) {
            stringBuffer.append(
                    UserInfoUtil.getLabelWithNull(CityConfVo.getAreaCodesForDemand(), mParam.getLiveProvince()) + " ");
        }
        //身高
        if ( ( mParam.getHeightLower() != 150 ) && ( mParam.getHeightUpper() != 210 ) ) {
            stringBuffer.append(mParam.getHeightLower() + "-" + mParam.getHeightUpper() + "cm ");
        } else if ( ( mParam.getHeightLower() != 150 ) && ( mParam.getHeightUpper() == 210 ) ) {
            stringBuffer.append(mParam.getHeightLower() + "cm以上 ");
        } else if ( ( mParam.getHeightLower() == 150 ) && ( mParam.getHeightUpper() != 210 ) ) {
            stringBuffer.append(mParam.getHeightUpper() + "cm以下 ");
        }
        //学历
        if ( mParam.getDegree() != 10 ) {
            stringBuffer.append(
                    UserInfoUtil.getLabelWithNull(DegreeConfVo.getDemandDegreeList(), mParam.getDegree()) + " ");
        }
        //月收入
        if ( mParam.getMonthlyIncome() != 5000 ) {
            stringBuffer.append(
                    UserInfoUtil.getLabelWithNull(MonthlyIncomeVo.getDemandMonthlyIncomeList(),
                            mParam.getMonthlyIncome()) + " ");
        }
        //颜值
        if ( mParam.getHeaderScore() != 0 ) {
            stringBuffer.append("颜值" + mParam.getHeaderScore() + "以上 ");
        }
        //诚信
        if ( mParam.getIntegrityCore() != 0 ) {
            stringBuffer.append("诚信" + mParam.getIntegrityCore() + "以上 ");
        }

        // Trimming drops the trailing space, so an all-default filter yields an empty string and
        // takes the "全部" branch.
        String result = stringBuffer.toString().trim();
        if ( EmptyUtil.isEmpty(result) ) {
            mTitleTV.setText("全部");
            mTitleTV.setTextColor(itemView.getResources().getColor(R.color.gray_1));
        } else {
            mTitleTV.setText(result);
            mTitleTV.setTextColor(itemView.getResources().getColor(R.color.blue_1));
        }

        // The listener is replaced on every bind and reads getAdapterPosition at click time, so
        // the reported position matches the holder's current place in the list.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Msg msg = new Msg(Msg.NEWS_FILTER);
                mAdapter.event(msg, getAdapterPosition());
            }
        });
    }

    @Override public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (NewsListAdapter) adapter;
    }

    @Override public void reset() {

    }
}
