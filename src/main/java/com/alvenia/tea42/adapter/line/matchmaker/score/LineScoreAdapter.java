package com.alvenia.tea42.adapter.line.matchmaker.score;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.MatchScore;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.line.matchmaker.score.LineScoreItem;

/**
 * Shows seven fixed match-score rows in a ListView, each a LineScoreItem holding one StringVo
 * label. The MatchScore passed to update is stored and exposed through getMatchScore.
 */
public class LineScoreAdapter extends BaseDataAdapter{
    private MatchScore matchScore;

    @Override
    public void update(Object data) {
        // The labels do not depend on data; only the stored MatchScore changes, and the label
        // order fixes the row positions 0 to 6.
        matchScore = (MatchScore)data;
        dataList.clear();
        dataList.add(new StringVo("年龄"));
        dataList.add(new StringVo("星座"));
        dataList.add(new StringVo("身高"));
        dataList.add(new StringVo("学历"));
        dataList.add(new StringVo("月均收入"));
        dataList.add(new StringVo("现居住地"));
        dataList.add(new StringVo("住房情况"));

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = new LineScoreItem(parent.getContext());
        }
        ((ItemInterface)convertView).setAdapter(this);
        ((ItemInterface)convertView).update(dataList.get(position), position);
        return convertView;
    }

    /**
     * Returns the MatchScore from the last update call, or null if update has not yet been called.
     */
    public MatchScore getMatchScore(){
        return matchScore;
    }
}
