/*
 * Row showing another user's avatar, name and match percentage, with a compare button and an
 * avatar that opens that user's home page. The percentage is handed to the nested LinePercentItem,
 * which picks the bar fill and heart style. The compare button needs the owning
 * LineIndexOnlineAdapter, supplied through setAdapter, to get the current user's uid.
 */
package com.alvenia.tea42.ui.widget.line.matchmaker.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_17.MatchPercentEXT;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.matchmaking.index.LineIndexOnlineAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.ui.widget.line.matchmaker.LinePercentItem;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class LineIndexPercentItem extends LinearLayout implements ItemInterface{

    private CircleImageView mAvatar;
    private TextView mName;
    private LinePercentItem mPercentItem;
    private TextView mCompare;
    /**
     * Assigned only by setAdapter. It is read when compare is tapped, not during update, so
     * setAdapter must have been called before the first tap.
     */
    private LineIndexOnlineAdapter mAdapter;

    public LineIndexPercentItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_line_index_percent_item, this);
        mAvatar = (CircleImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mCompare = (TextView) findViewById(R.id.tv_compare);
        mPercentItem = (LinePercentItem) findViewById(R.id.lpi);
    }
    @Override
    public void update(Object obj,int type){
        final MatchPercentEXT matchPercentEXT = (MatchPercentEXT) obj;
        ImageLoaderHelper.displayNormal(matchPercentEXT.getShortUserInfo().getImageVo_avatar().getSmall(),mAvatar);
        mName.setText(matchPercentEXT.getShortUserInfo().getName());
        mPercentItem.setPercent(matchPercentEXT.getPercent());
        mCompare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the score comparison with the adapter's user as the first uid and this
                // row's user as the second; both ids are read at tap time.
                IntentUtil.startLineScoreActivity(getContext(), mAdapter.getUser().uid, matchPercentEXT.getShortUserInfo().getUid(), -1L);
            }
        });
        mAvatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(matchPercentEXT.getShortUserInfo())));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The cast fails for any adapter that is not a LineIndexOnlineAdapter.
        mAdapter = (LineIndexOnlineAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
