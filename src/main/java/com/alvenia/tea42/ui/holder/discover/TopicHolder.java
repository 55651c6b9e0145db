/*
 * Shows one TopicVO as a row with a letter badge, the topic text and its content count, and opens
 * the topic detail screen when clicked. The constructor finds the three views and resolves the
 * eight shuffle colors once. update then reuses that color array for every badge it builds, and
 * stores the topic so the click listener can read it later.
 */
package com.alvenia.tea42.ui.holder.discover;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbetro.common.drawable.LetterTitleDrawable;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.TopicVO;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.discover.topic.TopicDetailActivity;

public class TopicHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private ImageView mTitle;
    private TextView mTopicTV;
    private TextView mTopicNum;

    /**
     * Eight colors passed to LetterTitleDrawable.create on every bind, filled in the constructor
     * in order shuffle_1 to shuffle_8 so resources are not looked up again per row.
     */
    private int[] mTitleBackColors;
    private TopicVO mTopicVO;

    public static TopicHolder create(ViewGroup parent) {
        return new TopicHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_topic_holder, parent, false));
    }

    public TopicHolder(View itemView) {
        super(itemView);
        mTitle = (ImageView) itemView.findViewById(R.id.iv_title);
        mTopicTV = (TextView) itemView.findViewById(R.id.tv_topic);
        mTopicNum = (TextView) itemView.findViewById(R.id.tv_num);

        mTitleBackColors = new int[8];
        mTitleBackColors[0] = itemView.getResources().getColor(R.color.shuffle_1);
        mTitleBackColors[1] = itemView.getResources().getColor(R.color.shuffle_2);
        mTitleBackColors[2] = itemView.getResources().getColor(R.color.shuffle_3);
        mTitleBackColors[3] = itemView.getResources().getColor(R.color.shuffle_4);
        mTitleBackColors[4] = itemView.getResources().getColor(R.color.shuffle_5);
        mTitleBackColors[5] = itemView.getResources().getColor(R.color.shuffle_6);
        mTitleBackColors[6] = itemView.getResources().getColor(R.color.shuffle_7);
        mTitleBackColors[7] = itemView.getResources().getColor(R.color.shuffle_8);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    /**
     * obj must be a TopicVO; it is kept in mTopicVO, replacing the topic of any earlier bind.
     */
    @Override
    public void update(Object obj, int position) {
        mTopicVO = (TopicVO) obj;
        mTopicTV.setText(" " + mTopicVO.getTopicContent());
        // A count of 12 shows as "12条内容".
        mTopicNum.setText(mTopicVO.getTopicCount() + "条内容");
        // The badge letter is the first character of the topic text, or empty when the text has
        // length 0; the length check keeps substring from going out of range.
        String title = "";
        if (mTopicVO.getTopicContent().length() >= 1) {
            title = mTopicVO.getTopicContent().substring(0, 1);
        }

        mTitle.setImageDrawable(LetterTitleDrawable.create(mTitleBackColors, itemView.getResources().getColor(R.color.white),
                title));

        // The listener reads mTopicVO when clicked, so it launches the topic bound most recently
        // rather than one captured earlier.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicDetailActivity.launch(itemView.getContext(), mTopicVO);
            }
        });
    }

    @Override
    public void reset() {

    }
}
