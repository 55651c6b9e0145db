/*
 * Feeds a ListView with a mixed list for the user's opinion screen. update rebuilds one Object
 * list from an optional random question and a list of expressed opinions. getView then picks a row
 * widget by the runtime class of each entry. Each widget receives this adapter and its item
 * through ItemInterface, and can reach the click callback through getIClick.
 */
package com.alvenia.tea42.adapter.me.single.opinion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.model.clientVo.me.single.opinion.SingleOpinionTitleVo;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;
import com.alvenia.tea42.ui.widget.me.single.opinion.SingleOpinionDetailItem;
import com.alvenia.tea42.ui.widget.me.single.opinion.SingleOpinionRandomItem;
import com.alvenia.tea42.ui.widget.me.single.opinion.SingleOpinionTitle;

import java.util.ArrayList;
import java.util.List;

public class MyOpinionAdapter extends BaseAdapter{
    /**
     * Holds four kinds of entries in display order: ListTipVo, ViewOptionRandomVo,
     * SingleOpinionTitleVo and SysPointOfViewDetail; getView only knows how to build widgets for
     * these classes.
     */
    private List<Object> dataList;
    private IClick iClick;

    public MyOpinionAdapter(IClick iClick) {
        this.iClick = iClick;
        dataList = new ArrayList<Object>();
    }

    /**
     * Clears and rebuilds the rows in two optional sections. A question plus two details gives
     * five rows: the tip, the question, a title built with the count 2, then both details. With
     * neither, the list ends up empty and observers are still notified.
     */
    public void update(ViewOptionRandomVo randomVo, List<SysPointOfViewDetail> mSysPointOfViewDetailList){
        dataList.clear();
        // A null or empty question drops both the tip and the question row, so the tip never shows
        // without its question.
        if(randomVo!=null && randomVo.getQuestion()!=null && !randomVo.getQuestion().equals("")){
            dataList.add(new ListTipVo("表达自己的生活婚恋观，让大家更了解你"));
            dataList.add(randomVo);
        }
        if(mSysPointOfViewDetailList!=null && mSysPointOfViewDetailList.size()!=0){
            dataList.add(new SingleOpinionTitleVo("已表达"+mSysPointOfViewDetailList.size()+"个观点"));
            dataList.addAll(mSysPointOfViewDetailList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever update drops or adds a section.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object target = dataList.get(position);
        // A recycled view is reused only when its widget class matches the entry's class; a
        // ListTip handed back for a detail row is replaced by a new SingleOpinionDetailItem.
        if (convertView == null ||
                (target instanceof ViewOptionRandomVo && !(convertView instanceof SingleOpinionRandomItem))
                || (target instanceof SysPointOfViewDetail && !(convertView instanceof SingleOpinionDetailItem))
                || ( target instanceof SingleOpinionTitleVo && !(convertView instanceof SingleOpinionTitle))
                || ( target instanceof ListTipVo && !(convertView instanceof ListTip))
                ) {
            // Each widget built here must implement ItemInterface, since the casts below assume
            // it.
            if (target instanceof ViewOptionRandomVo)
                convertView = new SingleOpinionRandomItem(parent.getContext());
            else if (target instanceof SysPointOfViewDetail)
                convertView = new SingleOpinionDetailItem(parent.getContext());
            else if (target instanceof SingleOpinionTitleVo)
                convertView= new SingleOpinionTitle(parent.getContext());
            else if (target instanceof ListTipVo)
                convertView = new ListTip(parent.getContext());
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(target, position);
        return convertView;
    }

    public IClick getIClick() {
        return iClick;
    }
}
