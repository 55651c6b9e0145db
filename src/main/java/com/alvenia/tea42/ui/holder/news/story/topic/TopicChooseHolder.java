/*
 * Shows one topic as "#"-prefixed text in a topic picker list and reports a click to the adapter
 * as a TOPIC_CHOOSE message carrying the topic object. A topic whose id is -1 also shows the
 * create label, and any other id hides it.
 */
package com.alvenia.tea42.ui.holder.news.story.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVO;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.story.TopicChooseAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.Msg;

public class TopicChooseHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private TopicChooseAdapter mAdapter;

    private TextView mTopicTV;
    private TextView mCreateTV;

    private TopicVO mTopicVo;

    public TopicChooseHolder(View itemView) {
        super(itemView);
        mTopicTV = itemView.findViewById(R.id.tv_topic);
        mCreateTV = itemView.findViewById(R.id.tv_create);
    }

    @Override public void update(Object obj, int position) {
        mTopicVo = ( TopicVO ) obj;
        mTopicTV.setText("#" + mTopicVo.getTopicContent());
        // Both branches set visibility because the holder is reused for other topics, and a label
        // left visible would carry over to them.
        if ( mTopicVo.getTopicId() == -1 ) {
            mCreateTV.setVisibility(View.VISIBLE);
        } else {
            mCreateTV.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Msg msg = new Msg(Msg.TOPIC_CHOOSE);
                // The listener reads the field at click time, so it sends the topic bound most
                // recently to this holder.
                msg.obj = mTopicVo;
                mAdapter.event(msg, getAdapterPosition());
            }
        });
        itemView.setBackgroundResource(R.drawable.btn_white2blackttt);
    }

    @Override public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = ( TopicChooseAdapter ) adapter;
    }

    @Override public void reset() {

    }
}
