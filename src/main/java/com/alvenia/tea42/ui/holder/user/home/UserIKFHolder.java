/*
 * Binds a row of three counters on a user page from a UserIKFVo: integrity score, love value and
 * friend count, each made into a link. Score and love value come from scoreMoneyVo and open
 * IntegrityActivity with TYPE_INTEGRITY or TYPE_KIND. Friend count comes from userDetailParamterVo
 * and opens either FriendActivity or the viewed user's friend screen, depending on uid. When
 * either source object is null, its texts and listeners are not set on this bind. No adapter is
 * kept, and setAdapter and reset do nothing.
 */
package com.alvenia.tea42.ui.holder.user.home;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.user.home.UserIKFVo;
import com.alvenia.tea42.ui.activity.friend.FriendActivity;
import com.alvenia.tea42.ui.activity.user.IntegrityActivity;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;

public class UserIKFHolder extends RecyclerView.ViewHolder implements RVItemInterface {
    /**
     * Kept as a field, so the click handlers created in update read the object of the latest bind
     * at the moment they run.
     */
    private UserIKFVo mUserIKFVo;

    private LinearLayout mIntegrityLL;
    private LinearLayout mKindLL;
    private LinearLayout mFriendLL;

    private TextView mIntegrityTV;
    private TextView mKindTV;
    private TextView mFriendTV;

    public static UserIKFHolder create(ViewGroup parent) {
        return new UserIKFHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_ikf_holder, parent, false));
    }

    public UserIKFHolder(View itemView) {
        super(itemView);

        mIntegrityLL = (LinearLayout) itemView.findViewById(R.id.ll_integrity);
        mKindLL = (LinearLayout) itemView.findViewById(R.id.ll_kind);
        mFriendLL = (LinearLayout) itemView.findViewById(R.id.ll_friend);

        mIntegrityTV = (TextView) itemView.findViewById(R.id.tv_integrity_value);
        mKindTV = (TextView) itemView.findViewById(R.id.tv_kind_value);
        mFriendTV = (TextView) itemView.findViewById(R.id.tv_friend_value);
    }

    @Override
    public void update(Object obj, int position) {
        mUserIKFVo = (UserIKFVo) obj;

        // Role 1 switches all three cells to the btn_blue2dark background; for other roles no
        // background is set here.
        if (mUserIKFVo.user.role == 1) {
            mFriendLL.setBackgroundResource(R.drawable.btn_blue2dark);
            mIntegrityLL.setBackgroundResource(R.drawable.btn_blue2dark);
            mKindLL.setBackgroundResource(R.drawable.btn_blue2dark);
        }

        if (mUserIKFVo.user.scoreMoneyVo != null) {
            // 可信值
            mIntegrityTV.setText("" + mUserIKFVo.user.scoreMoneyVo.getScore());
            mIntegrityLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntegrityActivity.launch(itemView.getContext(), mUserIKFVo.user, IntegrityActivity.TYPE_INTEGRITY);
                }
            });

            // 爱心值
            mKindTV.setText("" + mUserIKFVo.user.scoreMoneyVo.getLoveValue());
            mKindLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntegrityActivity.launch(itemView.getContext(), mUserIKFVo.user, IntegrityActivity.TYPE_KIND);
                }
            });
        }

        if (mUserIKFVo.user.userDetailParamterVo != null) {
            // 好友
            mFriendTV.setText("" + mUserIKFVo.user.userDetailParamterVo.getFriendCount());
            mFriendLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decided at tap time: the local uid opens FriendActivity with no user
                    // argument, and any other uid passes the viewed user to
                    // IntentUtil.startTaSingleFriendActivity.
                    if (mUserIKFVo.user.uid == LocalDataHelper.getUid()) {
                        FriendActivity.launch(itemView.getContext());
                    } else {
                        IntentUtil.startTaSingleFriendActivity(itemView.getContext(), mUserIKFVo.user);
                    }
                }
            });
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
    }

    @Override
    public void reset() {
    }
}
