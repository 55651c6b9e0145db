/*
 * Binds one ranking entry to a list row: the avatar, the name, a score picked by the adapter's
 * ranking type, and a rank shown either as a medal image or as text. The adapter comes in through
 * setAdapter and must be set before update, because update reads its type field. Tapping the row
 * opens the profile screen for the user bound last.
 */
package com.alvenia.tea42.ui.holder.user.integrity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.version2.v_2_1.RankingVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.IntegrityRankAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.fragment.user.integrity.IntegrityRankFragment;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class IntegrityRankHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private CircleImageView mAvatar;
    private TextView mName, mScore, mRank;
    private ImageView mRankIV;

    /**
     * Set only through setAdapter and read in update for its type, so a null here at bind time
     * fails there.
     */
    private IntegrityRankAdapter mAdapter;
    private RankingVo mRankingVo;

    public IntegrityRankHolder(View itemView) {
        super(itemView);
        mAvatar = (CircleImageView) itemView.findViewById(R.id.iv_avatar);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mScore = (TextView) itemView.findViewById(R.id.tv_score);
        mRank = (TextView) itemView.findViewById(R.id.tv_rank);
        mRankIV = (ImageView) itemView.findViewById(R.id.iv_rank);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (IntegrityRankAdapter) adapter;
    }

    @Override
    public void update(Object obj, int position) {
        // Kept in a field rather than a local because the click listener reads it at tap time, so
        // a tap opens the user bound most recently to this recycled row.
        mRankingVo = (RankingVo) obj;

        ImageLoaderHelper.loadByImageVo(mRankingVo.getSimpleUserInfo().getImageVo_avatar(), mAvatar, 1);
        mName.setText(mRankingVo.getSimpleUserInfo().getName());
        // 1: integrity, 2: love, 3: looks
        if (mAdapter.type == IntegrityRankFragment.TYPE_INTEGRITY) {
            // Each branch puts a different label before a different getter's value. If the type
            // matches none of the three constants, no branch runs and the score text keeps what
            // the row showed for its earlier item.
            mScore.setText("诚信值 " + mRankingVo.getScore());
        } else if (mAdapter.type == IntegrityRankFragment.TYPE_KIND) {
            mScore.setText("爱心值 " + mRankingVo.getLoveValue());
        } else if (mAdapter.type == IntegrityRankFragment.TYPE_FACE) {
            mScore.setText("颜值 " + mRankingVo.getYanzhi());
        }
        // Ranks 1 to 3 show a medal drawable and hide the text, and every other value, including 0
        // or negatives, falls to the default case. Every case sets both views' visibility because
        // a recycled row may still be in the other state. For example, ranking 4 hides the image
        // and shows the text built around 4.
        switch (mRankingVo.getRanking()) {
            case 1:
                mRankIV.setImageResource(R.drawable.rank_first);
                mRank.setVisibility(View.GONE);
                mRankIV.setVisibility(View.VISIBLE);
                break;
            case 2:
                mRankIV.setImageResource(R.drawable.rank_second);
                mRank.setVisibility(View.GONE);
                mRankIV.setVisibility(View.VISIBLE);
                break;
            case 3:
                mRankIV.setImageResource(R.drawable.rank_third);
                mRank.setVisibility(View.GONE);
                mRankIV.setVisibility(View.VISIBLE);
                break;
            default:
                mRank.setText("第" + mRankingVo.getRanking() + "名");
                mRankIV.setVisibility(View.GONE);
                mRank.setVisibility(View.VISIBLE);
                break;
        }

        // Each bind replaces the previous listener, so one row never holds two.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(mRankingVo.getSimpleUserInfo()));
            }
        });
    }

    @Override
    public void reset() {

    }
}
