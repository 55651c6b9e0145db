/*
 * Binds one row of a gossip question list and routes its taps. The title names the person asked
 * about, or uses a fixed text when that person is the current user; the answer line shows either a
 * highlighted new-answer notice or the answer count. Tapping the row clears the new-answer flag,
 * refreshes the list shortly after and opens the question detail; tapping the avatar opens another
 * user's profile; a long press is handed to the adapter set through setAdapter.
 */
package com.alvenia.tea42.ui.holder.message.sys;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_13.UserGossipInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.adapter.message.gossip.AGossipReceivedAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserTransformer;

public class GossipMessageHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private TextView mTitle;
    private RoundAvatar mAvatar;
    private TextView mContent;
    private TextView mAnswerNum;


    private UserGossipInfo userGossipInfo;
    private BaseRvFooterAdapter mAdapter;


    public static GossipMessageHolder create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new GossipMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_message_gossip_item, parent, false));
    }

    public GossipMessageHolder(View itemView) {
        super(itemView);
        mTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mAvatar = (RoundAvatar) itemView.findViewById(R.id.ra_avatar);
        mContent = (TextView) itemView.findViewById(R.id.tv_content);
        mAnswerNum = (TextView) itemView.findViewById(R.id.tv_answer_num);
    }

    @Override
    public void update(Object obj, int position) {
        userGossipInfo = (UserGossipInfo) obj;

        // Matching the item's uid against LocalDataHelper.getUid() picks the fixed title for the
        // user's own question over one built from the other user's name.
        if (userGossipInfo.getShortUserInfo().getUid() == LocalDataHelper.getUid()) {
            mTitle.setText("关于“我”的问题");
        } else {
            mTitle.setText("关于“" + userGossipInfo.getShortUserInfo().getName() + "”的问题");
        }


        mAvatar.setAvatar(userGossipInfo.getShortUserInfo().getImageUrlSmall());
        mContent.setText(userGossipInfo.getTopic());

        // With a new answer the line reads as a notice in pink_1; otherwise it is the receipt
        // count followed by a fixed suffix in gray_2, so a count of 3 gives "3" and the suffix.
        if (userGossipInfo.getHasNewAnswer()) {
            mAnswerNum.setText("有新回答");
            mAnswerNum.setTextColor(itemView.getResources().getColor(R.color.pink_1));
        } else {
            mAnswerNum.setText(userGossipInfo.getReceiptCount() + "回答");
            mAnswerNum.setTextColor(itemView.getResources().getColor(R.color.gray_2));
        }

        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps on the current user's own avatar are ignored; for others the profile opens
                // only when role is 1 or 2, and any other role does nothing.
                if (userGossipInfo.getShortUserInfo().getUid() != LocalDataHelper.getUid()) {
                    User user = new User();
                    UserTransformer.shortUserInfo2User(user, userGossipInfo.getShortUserInfo());

                    if (user.role == 1) {
                        UserActivity.launch(itemView.getContext(), user);
                    } else if (user.role == 2) {
                        UserActivity.launch(itemView.getContext(), user);
                    }
                }

            }
        });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared on the shared item itself, so the row shows the count
                    // instead once the delayed refresh redraws the list 500 ms later.
                    if (userGossipInfo.getHasNewAnswer()) {
                        userGossipInfo.setHasNewAnswer(false);

                        // refresh the list shortly after the "new answer" flag is cleared
                        itemView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();

                            }
                        }, 500);
                    }


                    User user = new User();
                    UserTransformer.shortUserInfo2User(user, userGossipInfo.getShortUserInfo());

                    // Rows shown by AGossipReceivedAdapter mark the user with friendFlag before
                    // the detail opens.
                    if (mAdapter instanceof AGossipReceivedAdapter) {
                        user.friendFlag = true;
                    }


                    // The detail screen takes a GossipItemVo, so six fields of the row's item are
                    // copied into a new one.
                    GossipItemVo gossipItemVo = new GossipItemVo();

                    gossipItemVo.setGid(userGossipInfo.getGid());
                    gossipItemVo.setTopic(userGossipInfo.getTopic());
                    gossipItemVo.setReceiptCount(userGossipInfo.getReceiptCount());
                    gossipItemVo.setQuestionUId(userGossipInfo.getQuestionUId());
                    gossipItemVo.setReceiptFlag(userGossipInfo.getReceiptFlag());
                    gossipItemVo.setAskFlag(userGossipInfo.getAskFlag());



                    IntentUtil.startGossipDetailActivity(itemView.getContext(), user, gossipItemVo);
                }
            });

            // Returning true consumes the long press; the item and its adapter position go to the
            // adapter only when one is set.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (GossipMessageHolder.this.mAdapter != null) {
                        GossipMessageHolder.this.mAdapter.event(userGossipInfo, getAdapterPosition());
                    }
                    return true;
                }
            });

        }




    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Any adapter that is not a BaseRvFooterAdapter throws ClassCastException at this cast.
        mAdapter = (BaseRvFooterAdapter) adapter;
    }

    /**
     * Nothing to restore: update rewrites every text, colour and listener on each bind.
     */
    @Override
    public void reset() {

    }
}
