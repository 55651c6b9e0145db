/*
 * Shows a guide card with a title, body and action label taken from a NewsGuideVo. Tapping
 * anywhere on the row opens a destination chosen by the card's type. create inflates the row
 * layout, update binds the text and installs the click handler, and setAdapter keeps the owning
 * NewsListAdapter.
 */
package com.alvenia.tea42.ui.holder.news.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsListAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.news.NewsGuideVo;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.common.UUWebPresenter;
import com.alvenia.tea42.ui.activity.mine.NewTeachingActivity;
import com.alvenia.tea42.ui.activity.mine.TaskActivity;
import com.alvenia.tea42.ui.activity.news.NewStoryActivity;
import com.alvenia.tea42.util.IntentUtil;

public class NewsGuideHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    /**
     * Passing parent with attachToRoot false gives the inflated row the parent's layout params
     * while leaving the attaching to the RecyclerView.
     */
    public static NewsGuideHolder create(ViewGroup parent) {
        return new NewsGuideHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.w_news_list_guide_holder,parent,false));
    }

    private TextView mTitleTV;
    private TextView mContentTV;
    private TextView mActionTV;
    private NewsGuideVo mGuideVo;
    private NewsListAdapter mAdapter;

    public NewsGuideHolder(View itemView) {
        super(itemView);
        mTitleTV = (TextView) itemView.findViewById(R.id.tv_title);
        mContentTV = (TextView) itemView.findViewById(R.id.tv_content);
        mActionTV = (TextView) itemView.findViewById(R.id.tv_action);
    }

    @Override
    public void reset() {

    }

    @Override
    public void update(Object obj, int position) {
        mGuideVo = (NewsGuideVo) obj;
        mTitleTV.setText(mGuideVo.mTitle);
        mContentTV.setText(mGuideVo.mContent);
        mActionTV.setText(mGuideVo.mAction);
        // A new listener is set on each bind, and it reads mGuideVo only when clicked, so it acts
        // on the most recently bound card.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listed type launches a different screen; a type not listed here makes the
                // click do nothing.
                switch (mGuideVo.mType){
                    case NewsGuideVo.TYPE_NEW_TEACH:
                        NewTeachingActivity.launch(itemView.getContext());
                        break;
                    case NewsGuideVo.TYPE_NEW_FRIEND:
                        IntentUtil.startFriendNewActivity(itemView.getContext());
                        break;
                    case NewsGuideVo.TYPE_INTEGRITY:
                        TaskActivity.launch(itemView.getContext(),TaskActivity.TYPE_INTEGRITY);
                        break;
                    case NewsGuideVo.TYPE_MATCHMAKING:
                        // The three web cases share one base URL and differ only in the suffix
                        // appended to it.
                        UUWebActivity.launch(itemView.getContext(), UUWebPresenter.NEW_TEACHING_URL +"27");
                        break;
                    case NewsGuideVo.TYPE_RELEASE_STORY:
                        NewStoryActivity.launch(itemView.getContext(),null,null);
                        break;
                    case NewsGuideVo.TYPE_RECOMMEND:
                        UUWebActivity.launch(itemView.getContext(), UUWebPresenter.NEW_TEACHING_URL +"28");
                        break;
                    case NewsGuideVo.TYPE_BONUS:
                        UUWebActivity.launch(itemView.getContext(), UUWebPresenter.NEW_TEACHING_URL +"41");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The cast means this holder must be used with a NewsListAdapter; any other adapter type
        // throws ClassCastException here.
        mAdapter = (NewsListAdapter) adapter;
    }

}
