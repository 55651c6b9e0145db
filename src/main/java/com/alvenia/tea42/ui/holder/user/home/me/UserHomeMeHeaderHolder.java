/*
 * Binds a UserHeaderVo into the inherited header views. update loads the large avatar and shows
 * the mask when the avatar's approve flag is 0. It tints the row by role and writes the score,
 * love value and friend count, wiring each container to its screen. Avatar taps go out as a Msg
 * through the UserHomeMeAdapter stored by setAdapter.
 */
package com.alvenia.tea42.ui.holder.user.home.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvenia.tea42.adapter.user.UserHomeMeAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.user.home.UserHeaderVo;
import com.alvenia.tea42.ui.activity.user.IntegrityActivity;
import com.alvenia.tea42.ui.holder.user.home.base.UserHomeBaseHeaderHolder;
import com.alvenia.tea42.util.IntentUtil;

/**
 * 头像
 */
public class UserHomeMeHeaderHolder extends UserHomeBaseHeaderHolder implements RVItemInterface {

    private UserHeaderVo mHeaderVo;
    private UserHomeMeAdapter mAdapter;

    public UserHomeMeHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void update(Object obj, int adapterPos) {

        mHeaderVo = (UserHeaderVo) obj;
        final User user = mHeaderVo.user;
        // A null user leaves every view and listener as the previous bind left them.
        if (user != null) {
            // Without a large avatar URL, both the image and the mask keep their earlier state.
            if(user.imageVo_avatar != null && user.imageVo_avatar.getBig() != null){
                mAvatar.updateImage(user.imageVo_avatar.getBig(), true);

                // The mask shows only for flag 0; any other flag hides it.
                if(user.imageVo_avatar.getApproveFlag() == 0) {
                    mMask.setVisibility(View.VISIBLE);
                }else{
                    mMask.setVisibility(View.GONE);
                }
            }

            mAvatar.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    Msg msg = new Msg();
                    msg.what = Msg.USER_HOME_AVATAR;
                    // The holder's position travels with the Msg so the adapter can tell which row
                    // raised it.
                    mAdapter.event(msg, getPosition());
                }
            });

            updateStyleByRole(user.role);

            // Score and love value, and their click targets, are set only when scoreMoneyVo
            // exists; otherwise they keep earlier text and listeners. Both taps open
            // IntegrityActivity and differ only in the type constant.
            if(user.scoreMoneyVo != null){
                mIntegrityValue.setText("" + user.scoreMoneyVo.getScore());
                mIntegrityContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntegrityActivity.launch(itemView.getContext(), user, IntegrityActivity.TYPE_INTEGRITY);
                    }
                });

                mKindValue.setText("" + user.scoreMoneyVo.getLoveValue());
                mKindContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntegrityActivity.launch(itemView.getContext(), user, IntegrityActivity.TYPE_KIND);
                    }
                });
            }

            // Concatenating with an empty string turns the numeric count into label text.
            mFriendValue.setText("" + user.userDetailParamterVo.getFriendCount());
            mFriendContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The qualified this is needed because a plain this inside the anonymous
                    // listener would be the listener.
                    IntentUtil.startMainActivity(UserHomeMeHeaderHolder.this.itemView.getContext(), 3);

                }
            });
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
