/*
 * Holds the header row's views for a user home list: the avatar with its mask and tag images,
 * three value labels, their clickable containers and a relation container. All are looked up once
 * from the item view while the holder is built, so subclasses can fill them when binding.
 * updateStyleByRole tints the whole row from the user's role.
 */
package com.alvenia.tea42.ui.holder.user.home.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.widget.common.RetryImageView;

/**
 *  头像
 */
public class UserHomeBaseHeaderHolder extends RecyclerView.ViewHolder{

    public RetryImageView mAvatar;
    public ImageView mMask;
    public TextView mIntegrityValue;
    public TextView mKindValue;
    public TextView mFriendValue;

    public LinearLayout mIntegrityContainer;
    public LinearLayout mKindContainer;
    public LinearLayout mFriendContainer;
    public LinearLayout mRelationContainer;
    public ImageView mAvatarTag;

    public UserHomeBaseHeaderHolder(View itemView) {
        super(itemView);

        init();
    }

    /**
     * Runs from the constructor, so every field is set before a subclass binds data. An id missing
     * from the inflated layout leaves its field null until first use.
     */
    private void init(){

        mAvatar= (RetryImageView) itemView.findViewById(R.id.iv_avatar);
        mMask = (ImageView) itemView.findViewById(R.id.iv_avatar_mask);
        mAvatarTag = (ImageView) itemView.findViewById(R.id.iv_avatar_tag);
        mIntegrityValue = (TextView) itemView.findViewById(R.id.tv_integrity_value);
        mKindValue = (TextView) itemView.findViewById(R.id.tv_kind_value);
        mFriendValue = (TextView) itemView.findViewById(R.id.tv_friend_value);

        mIntegrityContainer = (LinearLayout) itemView.findViewById(R.id.ll_integrity);
        mKindContainer = (LinearLayout) itemView.findViewById(R.id.ll_kind);
        mFriendContainer = (LinearLayout) itemView.findViewById(R.id.ll_friend);
        mRelationContainer = (LinearLayout) itemView.findViewById(R.id.ll_relation);
    }

    /**
     * Only role 2 selects the first color; every other value, including 0 and negatives, gets the
     * second. The color resource is set as the row background, replacing any background from the
     * layout.
     */
    public void updateStyleByRole(int role){
        if(role == 2){
            itemView.setBackgroundResource(R.color.matckmaker_pink);
        }else{
            itemView.setBackgroundResource(R.color.blue_1);
        }
    }

}
