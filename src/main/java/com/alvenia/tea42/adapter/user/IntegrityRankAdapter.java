/*
 * Shows a RecyclerView list of RankingVo rows. update replaces the rows and redraws, each row is
 * inflated from w_integrity_rank_holder into an IntegrityRankHolder, and binding hands the holder
 * this adapter and its row.
 */
package com.alvenia.tea42.adapter.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.version2.v_2_1.RankingVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.holder.user.integrity.IntegrityRankHolder;

import java.util.List;

public class IntegrityRankAdapter extends BaseRVAdapter {
    /**
     * The ranking type given to the constructor, kept as a public field.
     */
    public int type;

    public IntegrityRankAdapter(int type) {
        this.type = type;
    }

    @Override
    public void update(Object data) {
        // Unchecked cast: a payload that is not a List fails with ClassCastException.
        List<RankingVo> rankingVoList = (List<RankingVo>) data;
        this.dataList.clear();
        this.dataList.addAll(rankingVoList);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_integrity_rank_holder, parent, false);
        return new IntegrityRankHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
