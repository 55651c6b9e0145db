package com.alvenia.tea42.adapter.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_5.EventLogVo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.widget.news.type.TimeLineBaseView;

import java.util.List;

/**
 * Event-log timeline of one user: one TimeLineBaseView per BaseEventLog. myselfInfo is handed to
 * every row; rows shown outside MainActivity take the name of the user set with setUser.
 */
public class TimeLineAdapter extends BaseDataAdapter {

    private Context context;
    private boolean myselfInfo;
    private User user;

    public TimeLineAdapter(Context context, boolean myselfInfo) {
        this.context = context;
        this.myselfInfo = myselfInfo;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }

    @Override
    public void update(Object data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll((List<?>) data);
        }
        notifyDataSetChanged();
    }

    /**
     * The list is the whole accumulated timeline; eventLogVo is the page it was last extended with.
     */
    public void update(List<BaseEventLog> list, EventLogVo eventLogVo) {
        update(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeLineBaseView view = convertView instanceof TimeLineBaseView ? (TimeLineBaseView) convertView
                : new TimeLineBaseView(context);
        view.setAdapter(this);
        view.update(dataList.get(position), myselfInfo);
        return view;
    }
}
