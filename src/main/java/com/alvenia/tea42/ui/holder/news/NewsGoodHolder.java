/*
 * Shows the users who liked a post as a horizontal strip of round avatars inside one list row. The
 * constructor creates a nested RecyclerView and its InternalAdapter once. Each update hands the
 * new user list to that adapter, which replaces its data and redraws. Tapping an avatar opens that
 * user's profile.
 */
package com.alvenia.tea42.ui.holder.news;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecorationHorizontal;

import java.util.List;

/**
 * 点赞
 */
public class NewsGoodHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    public RecyclerView mRV;
    public List<ShortUserInfo> mPraiseUserList;
    public InternalAdapter mInternalAdapter;

    public NewsGoodHolder(View itemView) {
        super(itemView);

        mRV = (RecyclerView) itemView.findViewById(R.id.rv);
        mRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRV.setHasFixedSize(true);
        // Adds a divider 20 wide between avatars in the horizontal strip.
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecorationHorizontal.Builder().setWidth(20).build(itemView.getContext());
        mRV.addItemDecoration(itemDecoration);

        mInternalAdapter = new InternalAdapter();
        mRV.setAdapter(mInternalAdapter);
    }

    @Override
    public void update(Object obj, int position) {

        this.reset();
        // obj must be a List of ShortUserInfo; the cast is unchecked, so a wrong element type only
        // fails later, at bind time.
        mPraiseUserList = (List<ShortUserInfo>) obj;

        mInternalAdapter.update(mPraiseUserList);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override
    public void reset() {
    }

    class InternalAdapter extends BaseRVAdapter {

        @Override
        public void update(Object obj) {
            // Clearing before addAll replaces the inherited dataList rather than growing it. An
            // empty list shows no avatars, and a null obj throws at addAll.
            dataList.clear();

            List<ShortUserInfo> shortUserInfoList = (List<ShortUserInfo>) obj;

            dataList.addAll(shortUserInfoList);

            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Avatar views are created in code, not inflated, so the holder sets their size
            // itself.
            return new InternalItemHolder(new RoundAvatar(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((InternalItemHolder) holder).update(dataList.get(position));

        }
    }

    class InternalItemHolder extends RecyclerView.ViewHolder {

        public InternalItemHolder(View itemView) {
            super(itemView);

            // Both width and height use this converted size, which makes each avatar a square.
            int size = ScreenUtil.dip2px(itemView.getContext(), 35);

            RoundAvatar roundAvatar = (RoundAvatar) itemView;

            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(size, size);
            roundAvatar.setLayoutParams(layoutParams);
        }

        public void update(Object obj) {

            final ShortUserInfo shortUserInfo = (ShortUserInfo) obj;

            ((RoundAvatar) itemView).setAvatar(shortUserInfo.getImageUrlSmall());

            // The listener is set again on each bind, so a recycled avatar opens the profile of
            // the user it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(shortUserInfo));
                }
            });
        }
    }



}
