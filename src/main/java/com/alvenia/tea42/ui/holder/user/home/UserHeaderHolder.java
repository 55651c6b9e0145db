/*
 * Binds the header row of a user page from a UserHeaderVo. It sets a background colour for role 1
 * and loads the big avatar. It shows an approval-state mask only on the page of the locally stored
 * uid and a role tag only on other users' pages. Tapping the avatar sends a Msg whose what is
 * USER_HOME_AVATAR to the UserAdapter, which setAdapter must have supplied before the tap.
 */
package com.alvenia.tea42.ui.holder.user.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.UserAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.user.home.UserHeaderVo;
import com.alvenia.tea42.ui.widget.common.RetryImageView;
import com.alvenia.tea42.util.LocalDataHelper;

public class UserHeaderHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    public UserAdapter mAdapter;
    public UserHeaderVo mHeaderVo;

    public RetryImageView mAvatar;
    public ImageView mAvatarTag;   // 标签
    public ImageView mMask;     // 头像审核状态标示

    public static UserHeaderHolder create(ViewGroup parent) {
        return new UserHeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_header_holder, parent, false));
    }

    public UserHeaderHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init () {
        mAvatar = (RetryImageView) itemView.findViewById(R.id.iv_avatar);
        mMask = (ImageView) itemView.findViewById(R.id.iv_avatar_mask);
        mAvatarTag = (ImageView) itemView.findViewById(R.id.iv_avatar_tag);
    }

    @Override
    public void update(Object obj, int position) {
        mHeaderVo = (UserHeaderVo) obj;

        if (mHeaderVo.user.role == 1) {
            // 单身阵地背景
            itemView.setBackgroundResource(R.color.blue_1);
        }

        // 头像
        if (mHeaderVo.user.imageVo_avatar != null && mHeaderVo.user.imageVo_avatar.getBig() != null) {
            // Runs only when both the avatar object and its big URL exist; otherwise the image and
            // the mask are not touched on this bind.
            mAvatar.updateImage(mHeaderVo.user.imageVo_avatar.getBig(), true);

            // The mask is handled only when the shown user's uid equals LocalDataHelper.getUid(),
            // that is, on one's own page.
            if (mHeaderVo.user.uid == LocalDataHelper.getUid()) {
                // 头像审核标示
                if (mHeaderVo.user.imageVo_avatar.getApproveFlag() == 0) {
                    // Approve flag 0 shows avatar_review_ing, 1 shows avatar_review_fail, and any
                    // other value hides the mask with GONE so it takes no space.
                    mMask.setImageResource(R.drawable.avatar_review_ing);
                    mMask.setVisibility(View.VISIBLE);
                } else if (mHeaderVo.user.imageVo_avatar.getApproveFlag() == 1) {
                    mMask.setImageResource(R.drawable.avatar_review_fail);
                    mMask.setVisibility(View.VISIBLE);
                } else {
                    mMask.setVisibility(View.GONE);
                }
            }
        }

        // The tag is set only for other users: role 1 gives tag_home_single, role 2 gives
        // tag_home_non_single, and any other role leaves the image as it was.
        if (mHeaderVo.user.uid != LocalDataHelper.getUid()) {
            if (mHeaderVo.user.role == 1) {
                mAvatarTag.setImageResource(R.drawable.tag_home_single);
            } else if (mHeaderVo.user.role == 2) {
                mAvatarTag.setImageResource(R.drawable.tag_home_non_single);
            }
        }

        // set up event
        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Msg msg = new Msg();
                msg.what = Msg.USER_HOME_AVATAR;
                // getAdapterPosition gives the row's place in the adapter at tap time, which can
                // differ from the position passed to update.
                mAdapter.event(msg, getAdapterPosition());
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (UserAdapter) adapter;
    }
    @Override
    public void reset() {

    }
}
