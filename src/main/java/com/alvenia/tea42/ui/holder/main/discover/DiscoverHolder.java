/*
 * Binds one entry of the discover menu list to a row. `update` shows the entry's title, icon and
 * "new" marker, then attaches a click listener chosen by the entry's type; each listener opens a
 * different screen, and one of them opens a web page whose address carries the stored uid. `reset`
 * runs first and clears any listener, so a recycled row whose new type matches no case is left
 * with no click action rather than the previous entry's.
 */
package com.alvenia.tea42.ui.holder.main.discover;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.main.discover.DiscoverMainVo;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.discover.ranking.RankingIndexActivity;
import com.alvenia.tea42.ui.activity.discover.single.SingleActivity;
import com.alvenia.tea42.ui.activity.discover.topic.TopicActivity;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;

public class DiscoverHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself; the parent
     * is passed only so the layout gets its layout params.
     */
    public static DiscoverHolder create(ViewGroup parent) {
        return new DiscoverHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_discover_holder, parent, false));
    }

    private ImageView mIcon;
    private TextView mTitle;
    private DiscoverMainVo mDiscoverMainVo;

    /**
     * Marker image that `updateUIByType` shows only when the entry's `isNew` flag is set.
     */
    private ImageView mPoint;

    public DiscoverHolder(View itemView) {
        super(itemView);
        mIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mPoint = (ImageView) itemView.findViewById(R.id.iv_new);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override
    public void update(Object obj, int groupPosition) {
        // Must come before the switch, because a type with no matching case would otherwise keep
        // the listener from this row's earlier binding.
        reset();
        mDiscoverMainVo = (DiscoverMainVo) obj;
        // Fills the views from `mDiscoverMainVo`, so the field has to be assigned first, as on the
        // line above.
        updateUIByType();
        switch (mDiscoverMainVo.type) {
            case DiscoverMainVo.TYPE_SINGLE:
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SingleActivity.launch(itemView.getContext());
                    }
                });
                break;
            case DiscoverMainVo.TYPE_ACTIVITY:
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address is built at click time, so it uses whichever uid
                        // `LocalDataHelper` holds when the row is tapped, not the one held at
                        // binding.
                        String url = Config.getBaseApi() + "/page/dateActivity/dateActivityList.jsp?uid=" + LocalDataHelper.getUid();
                        UUWebActivity.launch(itemView.getContext(), url);
                    }
                });
                break;
            case DiscoverMainVo.TYPE_TOPIC:
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicActivity.launch(itemView.getContext());
                    }
                });
                break;
            case DiscoverMainVo.TYPE_RANKING:
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RankingIndexActivity.launch(itemView.getContext());
                    }
                });
                break;
            case DiscoverMainVo.TYPE_AVATAR:
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.startRatePhotoActivity(itemView.getContext());
                    }
                });
                break;
            case DiscoverMainVo.TYPE_BROKER:
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.startMMPIndexActivity(itemView.getContext());

                    }
                });
                break;
            case DiscoverMainVo.TYPE_BESIDE:
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The role is read on each click, so a role change after binding still
                        // picks the matching screen: role 1 goes to one beside screen, every other
                        // value to the other.
                        if(LocalDataHelper.getRole() == 1){
                            IntentUtil.startSingleBesideActivity(itemView.getContext());
                        } else {
                            IntentUtil.startMmBesideActivity(itemView.getContext());
                        }

                    }
                });
                break;

        }
    }

    private void updateUIByType() {
        mTitle.setText(mDiscoverMainVo.title);
        mIcon.setImageResource(mDiscoverMainVo.iconId);
        if (mDiscoverMainVo.isNew) {
            mPoint.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a row without the marker keeps no empty space for it.
            mPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void reset() {
        // Passing null removes the click handler.
        itemView.setOnClickListener(null);
    }
}
