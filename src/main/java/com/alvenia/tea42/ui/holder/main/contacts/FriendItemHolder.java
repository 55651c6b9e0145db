/*
 * Renders one contacts row that is either a fixed entry (heart box, new friends, favorites) or a
 * friend, choosing the layout by the runtime class of the bound item. update first calls reset to
 * put visibility and the avatar tag back to a base state. One update method then sets only what
 * that row kind changes, including its click target. The heart-box unread dot reads a static value
 * on MineIndexFragment, so it reflects that value at bind time only.
 */
package com.alvenia.tea42.ui.holder.main.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.listener.FriendNewListener;
import com.alvenia.tea42.listener.MatchmakerListener;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.model.clientVo.main.contacts.FavoritesVo;
import com.alvenia.tea42.model.clientVo.main.contacts.FriendNewVo;
import com.alvenia.tea42.model.clientVo.main.contacts.HeartBoxVo;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.UserVoHelper;

public class FriendItemHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private RoundAvatar mAvatar;
    private TextView mName;
    private TextView mRelationship;
    private ImageView mUnread;
    private ImageView mArrow;

    public FriendItemHolder(View itemView) {
        super(itemView);
        mAvatar = (RoundAvatar) itemView.findViewById(R.id.ra_avatar);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mRelationship = (TextView) itemView.findViewById(R.id.tv_relationship);
        mUnread = (ImageView) itemView.findViewById(R.id.iv_unread);
        mArrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    /**
     * The instanceof checks are tried in order; an object matching none of the four classes only
     * gets reset, keeping the earlier text, avatar and click listener.
     */
    @Override
    public void update(Object obj, int position) {
        // Without this, a recycled row that last showed a friend would keep its avatar tag, and a
        // heart box row would keep its arrow and unread dot.
        reset();
        if (obj instanceof HeartBoxVo) {
            updateHeartBoxType(obj);
        } else if (obj instanceof FriendNewVo) {
            updateFriendNewType(obj);
        } else if (obj instanceof FavoritesVo) {
            updateFavoritesType(obj);
        } else if (obj instanceof FriendSortModel) {
            updateFriendType(obj);
        }
    }

    /**
     * The fixed-entry methods ignore obj and set a built-in avatar, title and arrow; relationship
     * text is hidden for all three.
     */
    private void updateHeartBoxType(Object obj) {
        mAvatar.setAvatar(R.drawable.avatar_heart_box);
        mName.setText("心动格");
        mRelationship.setVisibility(View.GONE);
        mArrow.setVisibility(View.VISIBLE);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.startHeartBoxActivity(itemView.getContext());
            }
        });
        // Any positive value shows the dot, while zero or less hides it; the dot is not refreshed
        // until the row is bound again.
        if (MineIndexFragment.heart.get() > 0) {
            mUnread.setVisibility(View.VISIBLE);
        } else {
            mUnread.setVisibility(View.GONE);
        }
    }

    private void updateFriendNewType(Object obj) {
        mAvatar.setAvatar(R.drawable.avatar_friend_new);
        mName.setText("新的好友");
        mRelationship.setVisibility(View.GONE);
        mArrow.setVisibility(View.VISIBLE);

        // The FriendNewListener is given only the context, since this row carries no user.
        itemView.setOnClickListener(new FriendNewListener(itemView.getContext()));
    }

    private void updateFavoritesType(Object obj) {
        mAvatar.setAvatar(R.drawable.tag_favorites);
        mName.setText("关注");
        mRelationship.setVisibility(View.GONE);
        mArrow.setVisibility(View.VISIBLE);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startFavoritesActivity(itemView.getContext());
            }
        });
    }

    private void updateFriendType(Object obj) {
        FriendSortModel friendSortModel = (FriendSortModel) obj;
        FriendInfo friendInfo = friendSortModel.getFriendInfo();

        // The avatar shows the small image when one exists. reset() does not clear the avatar, so
        // it is set to the default picture here otherwise.
        if (friendInfo.getImageVo_avatar() != null && friendInfo.getImageVo_avatar().getSmall() != null) {
            mAvatar.setAvatar(friendInfo.getImageVo_avatar().getSmall());
        } else {
            mAvatar.setAvatar(R.drawable.avatar_default_circle);
        }
        mName.setText(friendInfo.getName());
        // A relationship of "colleague" shows as "(colleague)"; the view is visible because reset
        // made it so.
        mRelationship.setText("(" + friendInfo.getRelationShip() + ")");

        // role 2 is a matchmaker
        if (friendInfo.getRole() == 2) {
            // Every friend row gets a bottom tag. Role 2 opens through MatchmakerListener, and any
            // other role gets the single tag and the user home page.
            mAvatar.showTagBottom(R.drawable.tag_matchmaker);
            itemView.setOnClickListener(new MatchmakerListener(itemView.getContext(), UserVoHelper.getUser(friendInfo)));
        } else {
            mAvatar.showTagBottom(R.drawable.tag_single);
            itemView.setOnClickListener(new UserHomeListener(itemView.getContext(), UserVoHelper.getUser(friendInfo)));
        }
    }

    /**
     * Sets the base state that each row kind then adjusts: relationship shown, unread dot and
     * arrow hidden, avatar tag removed. The avatar image and click listener are left alone, so
     * each update method sets them itself.
     */
    @Override
    public void reset() {
        mRelationship.setVisibility(View.VISIBLE);
        mUnread.setVisibility(View.GONE);
        mArrow.setVisibility(View.GONE);

        mAvatar.hideTagBottom();
    }
}
