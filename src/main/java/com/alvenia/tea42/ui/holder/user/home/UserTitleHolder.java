/*
 * Binds one section-title row of a user page from a UserTitleVo: icon, title and content text,
 * plus an arrow and background that depend on the section type and whose page it is. update first
 * calls reset to drop the old click listener, then attaches one that dispatches on the type
 * through processClick. Another user's introduction shows no arrow, and a tap on it does nothing.
 * Opinions open the own screen or the other user's screen depending on uid.
 */
package com.alvenia.tea42.ui.holder.user.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.UserAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.home.UserTitleVo;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ListUtil;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.ArrayList;

public class UserTitleHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    public ImageView mTag;
    public TextView mTitle;
    public TextView mContent;
    public ImageView mArrow;

    /**
     * Read by processClick at tap time, so a click acts on the title of the latest bind.
     */
    private UserTitleVo mTitleVo;
    private UserAdapter mAdapter;

    public static UserTitleHolder create(ViewGroup parent) {
        return new UserTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_category_title, parent, false));
    }

    public UserTitleHolder(View itemView) {
        super(itemView);

        init();
    }

    private void init () {
        mTag = (ImageView) itemView.findViewById(R.id.iv_title);
        mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
        mArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
    }

    @Override
    public void update(Object obj, int position) {
        reset();
        mTitleVo = (UserTitleVo) obj;

        // tagId is used directly as a drawable resource id.
        mTag.setImageResource(mTitleVo.tagId);
        mTitle.setText(mTitleVo.title);
        mContent.setText(mTitleVo.content);

        // Only another user's introduction gets no arrow and a plain white colour background.
        // Every other type and owner combination shows the arrow and btn_white2blackttt.
        if (mTitleVo.type == UserTitleVo.TYPE_INTRODUCE
         && mTitleVo.user.uid != LocalDataHelper.getUid()) {
            // 他人的自我介绍没有右箭头、白色背景
            mArrow.setVisibility(View.GONE);
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
        } else {
            // 别的直接都显示右箭头
            mArrow.setVisibility(View.VISIBLE);
            itemView.setBackgroundResource(R.drawable.btn_white2blackttt);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick();
            }
        });
    }

    private void processClick() {
        // Types without a case fall through the switch and a tap does nothing.
        switch (mTitleVo.type) {
            case UserTitleVo.TYPE_PHOTO:
                // 照片
                ArrayList<UserPhoto> photoArrayList = (ArrayList) ListUtil.toArray(mTitleVo.user.userPhotoList);
                IntentUtil.startPhotoActivity(itemView.getContext(), 0, photoArrayList, mTitleVo.user);
                break;
            // Only one's own introduction opens the introduce screen; for another user the tap
            // ends here with no action.
            case UserTitleVo.TYPE_INTRODUCE:
                // 自我介绍
                if (mTitleVo.user.uid == LocalDataHelper.getUid())
                    IntentUtil.startIntroduceActivity(itemView.getContext(), mTitleVo.user);
                break;
            case UserTitleVo.TYPE_MATCH_PERCENT:
                // 匹配度
                IntentUtil.startMatchPercentActivity(itemView.getContext(), mTitleVo.user);
                break;
            case UserTitleVo.TYPE_INFO:
                // 基本信息
                IntentUtil.startInfoActivity(itemView.getContext(), mTitleVo.user);
                break;
            // One's own opinions open with no user argument; another user's opinions pass that
            // user to IntentUtil.startTaOpinionActivity.
            case UserTitleVo.TYPE_OPINION:
                // 态度

                if (mTitleVo.user.uid == LocalDataHelper.getUid()) {
                    IntentUtil.startMyOpinionActivity(itemView.getContext());
                } else {
                    IntentUtil.startTaOpinionActivity(itemView.getContext(), mTitleVo.user);
                }
                break;
            case UserTitleVo.TYPE_STORY:
                // 故事
                IntentUtil.startStoryActivity(itemView.getContext(), mTitleVo.user);
                break;
            case UserTitleVo.TYPE_IMPRESSION:
                // 印象
                IntentUtil.startImpressionActivity(itemView.getContext(), mTitleVo.user);
                break;
            case UserTitleVo.TYPE_TAG:
                // 标签
                IntentUtil.startTagActivity(itemView.getContext(), mTitleVo.user);
                break;
            case UserTitleVo.TYPE_GOSSIP:
                IntentUtil.startGossipIndexActivity(itemView.getContext(), mTitleVo.user);
                break;
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (UserAdapter) adapter;
    }

    @Override
    public void reset() {
        // Leaves the row without click handling until update attaches a new listener; update calls
        // this first on every bind.
        itemView.setOnClickListener(null);
    }
}
