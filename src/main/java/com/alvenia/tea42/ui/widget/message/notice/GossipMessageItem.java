/*
 * Renders one question entry as a list row and routes its taps. A tap on the row opens the
 * question's detail screen, a tap on the avatar opens the user's profile, and a long press hands
 * the entry back to the owning adapter. update stores the UserGossipInfo in a field that all three
 * listeners read when they fire, so they act on the entry bound last, even after the row is
 * recycled. setAdapter supplies the owning BaseDataAdapter, which the handlers use to refresh the
 * list and to handle long presses.
 */
package com.alvenia.tea42.ui.widget.message.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.adapter.message.gossip.AGossipReceivedAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.domain.vo.serverVo.v_1_13.UserGossipInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserTransformer;

public class GossipMessageItem extends LinearLayout implements ItemInterface {
    UserGossipInfo userGossipInfo;

    private TextView    mTitle;
    private RoundAvatar mAvatar;
    private TextView    mContent;
    private TextView    mAnswerNum;

    BaseDataAdapter mAdapter;

    public GossipMessageItem(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.w_message_gossip_item, this);

        mTitle = (TextView) findViewById(R.id.tv_title);
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
        mContent = (TextView) findViewById(R.id.tv_content);
        mAnswerNum = (TextView) findViewById(R.id.tv_answer_num);
    }

    @Override
    public void update(Object object, int type) {
        userGossipInfo = (UserGossipInfo) object;

        // The title names the entry's user, unless that user is the signed-in one, in which case a
        // fixed first-person title is used.
        if (userGossipInfo.getShortUserInfo().getUid() == LocalDataHelper.getUid()) {
            mTitle.setText("关于“我”的问题");
        } else {
            mTitle.setText("关于“" + userGossipInfo.getShortUserInfo().getName() + "”的问题");
        }

        mAvatar.setAvatar(userGossipInfo.getShortUserInfo().getImageUrlSmall());
        mContent.setText(userGossipInfo.getTopic());

        // A pending new answer replaces the answer count with a highlighted notice; otherwise the
        // count shows in gray, so 3 becomes "3回答".
        if (userGossipInfo.getHasNewAnswer()) {
            mAnswerNum.setText("有新回答");
            mAnswerNum.setTextColor(getResources().getColor(R.color.pink_1));
        } else {
            mAnswerNum.setText(userGossipInfo.getReceiptCount() + "回答");
            mAnswerNum.setTextColor(getResources().getColor(R.color.gray_2));
        }

        mAvatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the signed-in user's own avatar do nothing. For other users, role 1
                // opens startSingleActivity, role 2 opens startMatchmakerActivity, and any other
                // role opens nothing.
                if (userGossipInfo.getShortUserInfo().getUid() != LocalDataHelper.getUid()) {
                    User user = new User();
                    UserTransformer.shortUserInfo2User(user, userGossipInfo.getShortUserInfo());

                    if (user.role == 1) {
                        IntentUtil.startSingleActivity(getContext(), user);
                    } else if (user.role == 2) {
                        IntentUtil.startMatchmakerActivity(getContext(), user);
                    }
                }
            }
        });

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag on the shared entry lets the adapter redraw the row without
                // the highlight. The redraw is posted 500 ms later and reads mAdapter without a
                // null check, so setAdapter must have run before such a click.
                if (userGossipInfo.getHasNewAnswer()) {
                    userGossipInfo.setHasNewAnswer(false);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 500);
                }

                User user = new User();
                UserTransformer.shortUserInfo2User(user, userGossipInfo.getShortUserInfo());
                // Rows held by an AGossipReceivedAdapter open the detail screen with friendFlag set.
                if (mAdapter instanceof AGossipReceivedAdapter) {
                    user.friendFlag = true;
                }
                // The detail screen takes a GossipItemVo, so the fields it needs are copied across
                // from the entry.
                GossipItemVo gossipItemVo = new GossipItemVo();
                gossipItemVo.setGid(userGossipInfo.getGid());
                gossipItemVo.setTopic(userGossipInfo.getTopic());
                gossipItemVo.setReceiptCount(userGossipInfo.getReceiptCount());
                gossipItemVo.setQuestionUId(userGossipInfo.getQuestionUId());
                gossipItemVo.setReceiptFlag(userGossipInfo.getReceiptFlag());
                gossipItemVo.setAskFlag(userGossipInfo.getAskFlag());

                IntentUtil.startGossipDetailActivity(getContext(), user, gossipItemVo);
            }
        });

        this.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Unlike the delayed refresh, the long press checks for a missing adapter. It
                // still returns true, which consumes the event so no normal click follows.
                if (mAdapter != null) {
                    mAdapter.handleClick(userGossipInfo);
                }
                return true;
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must be a BaseDataAdapter; any other type throws ClassCastException here.
        mAdapter = (BaseDataAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
