/*
 * Shows the user's tasks as a RecyclerView list of UserUUTaskBeanVo rows. update replaces the rows
 * and redraws, each row is inflated from w_task_holder into a TaskHolder, and binding passes this
 * adapter and the row. The UIEventInterface goes to the base class.
 */
package com.alvenia.tea42.adapter.user;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.version2.v_2_1.UserUUTaskBeanVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.user.task.TaskHolder;

import java.util.List;

/** 任务（我的任务页面）*/
public class TaskAdapter extends BaseRVAdapter {

    public TaskAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        // Unchecked cast: a payload that is not a List fails with ClassCastException.
        List<UserUUTaskBeanVo> list = (List<UserUUTaskBeanVo>) data;

        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_task_holder, parent, false);
        return new TaskHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
