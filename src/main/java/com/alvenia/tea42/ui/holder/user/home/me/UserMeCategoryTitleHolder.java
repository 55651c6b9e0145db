/*
 * Binds a UserTitleVo into the inherited category title row: its tag image, title and content
 * text. It then makes the whole row open the screen that matches the title's type. processClick
 * switches on the stored vo's type constant, and a type with no case does nothing on click. Most
 * targets receive the vo's user, while the opinion, gold, task and new-teaching screens get only
 * the context.
 */
package com.alvenia.tea42.ui.holder.user.home.me;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.UserHomeMeAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.home.UserTitleVo;
import com.alvenia.tea42.ui.activity.mine.NewTeachingActivity;
import com.alvenia.tea42.ui.activity.mine.TaskActivity;
import com.alvenia.tea42.ui.activity.mine.gold.GoldActivity;
import com.alvenia.tea42.ui.holder.user.home.UserTitleHolder;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ListUtil;

import java.util.ArrayList;

/**
 * Title
 */
public class UserMeCategoryTitleHolder extends UserTitleHolder implements RVItemInterface{


    /**
     * Inflates the category title layout without attaching it; the parent RecyclerView attaches
     * it.
     */
    public static UserMeCategoryTitleHolder create(ViewGroup parent) {
        return new UserMeCategoryTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_category_title, parent,
                false));
    }

    private UserTitleVo mTitleVo;
    private UserHomeMeAdapter mAdapter;

    public UserMeCategoryTitleHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void update(Object obj, int adapterPos) {
        // Drops any listener from an earlier bind before the fields change.
        itemView.setOnClickListener(null);

        mTitleVo = (UserTitleVo)obj;

        // tagId is used directly as a drawable resource id.
        mTag.setImageResource(mTitleVo.tagId);
        mTitle.setText(mTitleVo.title);
        mContent.setText(mTitleVo.content);

        // The listener calls processClick, which reads mTitleVo when tapped, so it follows the vo
        // stored by the latest update.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick();
            }
        });
    }

    private void processClick(){
        switch (mTitleVo.type){
            case UserTitleVo.TYPE_PHOTO:
                // Photos open at index 0, the first photo, with the user's list converted by
                // ListUtil.toArray into the ArrayList the photo activity takes.
                ArrayList<UserPhoto> photoArrayList = (ArrayList<UserPhoto>) ListUtil.toArray(mTitleVo.user.userPhotoList);
                IntentUtil.startPhotoActivity(itemView.getContext(), 0, photoArrayList, mTitleVo.user);
                break;
            case UserTitleVo.TYPE_INTRODUCE:
                IntentUtil.startIntroduceActivity(itemView.getContext(), mTitleVo.user);
                break;
            case UserTitleVo.TYPE_INFO:    //信息
                IntentUtil.startInfoActivity(itemView.getContext(), mTitleVo.user);
                break;

            case UserTitleVo.TYPE_OPINION:
                IntentUtil.startMyOpinionActivity(itemView.getContext());
                break;
            case UserTitleVo.TYPE_STORY: //经历
                IntentUtil.startStoryActivity(itemView.getContext(), mTitleVo.user);
                break;
            case UserTitleVo.TYPE_IMPRESSION:
                IntentUtil.startImpressionActivity(itemView.getContext(), mTitleVo.user);
                break;
            case UserTitleVo.TYPE_TAG:
                IntentUtil.startTagActivity(itemView.getContext(), mTitleVo.user);
                break;
            case UserTitleVo.TYPE_GOSSIP:
                IntentUtil.startGossipIndexActivity(itemView.getContext(), mTitleVo.user);
                break;
            case UserTitleVo.TYPE_GOLD:
                GoldActivity.launch(itemView.getContext());
                break;
            case UserTitleVo.TYPE_TASK:
                // The task screen always opens with its TYPE_INTEGRITY constant.
                TaskActivity.launch(itemView.getContext(), TaskActivity.TYPE_INTEGRITY);
                break;
            case UserTitleVo.TYPE_NEW_TEACHING:
                NewTeachingActivity.launch(itemView.getContext());
                break;
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Binding this holder from any other adapter type throws ClassCastException here.
        mAdapter = (UserHomeMeAdapter) adapter;
    }

    @Override
    public void reset() {

    }

}
