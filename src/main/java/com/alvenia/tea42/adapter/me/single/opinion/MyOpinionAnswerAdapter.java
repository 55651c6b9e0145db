/*
 * Backs the list for answering one opinion question. update turns a ViewOptionRandomVo into a
 * question row followed by one answer row per option, and marks as selected the option whose id
 * matches the one given to the constructor. cancelAll and getAid let callers clear and read back
 * the selection held in the answer rows. Row widgets get this adapter through ItemInterface.
 */
package com.alvenia.tea42.adapter.me.single.opinion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionAnswerVo;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleOpinionAnswerVo;
import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleOpinionQuestionVo;
import com.alvenia.tea42.ui.widget.me.single.opinion.SingleOpinionAnswerItem;
import com.alvenia.tea42.ui.widget.me.single.opinion.SingleOpinionQuestionItem;

import java.util.ArrayList;
import java.util.List;

public class MyOpinionAnswerAdapter extends BaseAdapter
{
    private List<Object> dataList;
    /**
     * Answer id to preselect on update; -1 means nothing is preselected.
     */
    private long aid;

    public MyOpinionAnswerAdapter(long answerId)
    {
        this.aid = answerId;
        dataList = new ArrayList<Object>();
    }

    /**
     * Needs a non-null randomVo with a non-null answer list. For example, options with ids 5 and 7
     * and an aid of 7 give three rows: the question, then 5 unselected, then 7 selected.
     */
    public void update(ViewOptionRandomVo randomVo)
    {
        dataList.clear();
        dataList.add(
                new SingleOpinionQuestionVo(randomVo.getQuestion(), randomVo.getQid())
        );
        for (ViewOptionAnswerVo tempVo : randomVo.getViewOptionAnswerVoList())
        {
            SingleOpinionAnswerVo answerVo = new SingleOpinionAnswerVo(tempVo.getOptionValue(), tempVo.getAid());
            // Checking for -1 first keeps an answer whose own id is -1 from being marked when no
            // preselection was given.
            if (aid != -1 && aid == tempVo.getAid())
            {
                answerVo.setSelected(true);
            }
            dataList.add(answerVo);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return dataList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Object target = dataList.get(position);

        // Same reuse rule as the other list: a recycled view stays only if its widget class fits
        // the row's class, otherwise a fresh widget is built.
        if (convertView == null
                || (target instanceof SingleOpinionQuestionVo && !(convertView instanceof SingleOpinionQuestionItem))
                || (target instanceof SingleOpinionAnswerVo && !(convertView instanceof SingleOpinionAnswerItem))
                )
        {

            if (target instanceof SingleOpinionQuestionVo)
            {
                convertView = new SingleOpinionQuestionItem(parent.getContext());
            }
            else if (target instanceof SingleOpinionAnswerVo)
            {
                convertView = new SingleOpinionAnswerItem(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(target, position);
        return convertView;
    }

    /**
     * Clears the flag on every answer row but does not notify, so visible rows keep their old look
     * until the next refresh.
     */
    public void cancelAll()
    {
        for (Object temp : dataList)
        {
            if (temp instanceof SingleOpinionAnswerVo)
            {
                ((SingleOpinionAnswerVo) temp).setSelected(false);
            }
        }
    }

    /**
     * Scans in list order and returns the id of the first selected answer, or -1 when none is
     * selected, the same value the constructor uses for no selection.
     */
    public long getAid()
    {
        for (Object temp : dataList)
        {
            if (temp instanceof SingleOpinionAnswerVo && ((SingleOpinionAnswerVo) temp).isSelected())
            {
                return ((SingleOpinionAnswerVo) temp).getAid();
            }
        }
        return -1;
    }
}
