/*
 * Shows one ranking entry as a single image and, on click, opens IntegrityRankActivity on the
 * ranking that matches the entry's type. The row's root view is itself the image, so there are no
 * child views to look up and update only sets the picture and the listener.
 */
package com.alvenia.tea42.ui.holder.discover.ranking;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.discover.ranking.RankingIndexVo;
import com.alvenia.tea42.ui.activity.user.IntegrityRankActivity;
import com.alvenia.tea42.ui.fragment.user.integrity.IntegrityRankFragment;

public class RankingIndexHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    private RankingIndexVo mVo;
    public static RankingIndexHolder create(ViewGroup parent) {
        return new RankingIndexHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_discover_ranking_index_holder, parent, false));
    }

    public RankingIndexHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void update(Object obj, int position) {
        // obj must be a RankingIndexVo; its resId is drawn straight into the root view, which must
        // therefore be an ImageView for the cast to work.
        mVo = (RankingIndexVo) obj;
        ((ImageView)itemView).setImageResource(mVo.resId);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mVo is read at click time; each RankingIndexVo type maps to the
                // IntegrityRankFragment type of the same name, and a type matching no case does
                // nothing.
                switch (mVo.type){
                    case RankingIndexVo.TYPE_INTEGRITY:
                        IntegrityRankActivity.launch(itemView.getContext(), IntegrityRankFragment.TYPE_INTEGRITY);
                        break;
                    case RankingIndexVo.TYPE_KIND:
                        IntegrityRankActivity.launch(itemView.getContext(), IntegrityRankFragment.TYPE_KIND);
                        break;
                    case RankingIndexVo.TYPE_FACE:
                        IntegrityRankActivity.launch(itemView.getContext(), IntegrityRankFragment.TYPE_FACE);
                        break;
                }
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override
    public void reset() {

    }
}
