package com.alvenia.tea42.ui.widget.uu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.push.PushBadgeManager;
import com.alvenia.tea42.ui.fragment.main.discover.DiscoverFragment;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.model.clientVo.uu.UuItemVo;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A row for one UuItemVo. The same view can be bound to different entries, so each update starts
 * from reset() and sets all per-entry state again.
 */
public class UuItem extends LinearLayout implements ItemInterface {
    private ImageView mAvatar;
    private TextView mTitle;
    private TextView mContent;
    private ImageView mUnread;

    public UuItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_uu_item, this);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mContent = (TextView) findViewById(R.id.tv_content);
        mUnread = (ImageView) findViewById(R.id.iv_unread);
    }

    @Override
    public void setAdapter(Adapter adapter) {
    }

    @Override
    public void update(Object data, int position) {
        // Without this, a reused row keeps the previous entry's unread dot and click handler.
        reset();
        final UuItemVo vo = (UuItemVo) data;
        updateView(vo.type);
        // This runs after updateView, so vo.unread forces the dot on even when a counter hid it.
        // It never hides the dot.
        if (vo.unread) mUnread.setVisibility(View.VISIBLE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                processClick(vo);
            }
        });
    }

    @Override
    public void reset() {
        mUnread.setVisibility(View.GONE);
        setOnClickListener(null);
    }

    /**
     * Routes by vo.type 1 to 6; any other type does nothing. The target depends on guest mode,
     * guest status and role, and role 1 gets the single-user screens.
     */
    final void processClick(UuItemVo vo) {
        switch (vo.type) {
            case UuItemVo.BESIDE:
                if (LocalDataHelper.isGuest()) {
                    IntentUtil.startGuestBesideActivity(getContext());
                } else {
                    if (LocalDataHelper.getRole() == 1) {
                        IntentUtil.startSingleBesideActivity(getContext());
                    } else {
                        IntentUtil.startMmBesideActivity(getContext());
                    }
                }
                break;
            case UuItemVo.RECOMMEND:
                if (LocalDataHelper.isGuest()) {
                    // Only guest statuses 0, 1 and 2 are handled, so a guest with any other status
                    // gets no screen for type 2.
                    if (LocalDataHelper.getGuestStatus() == 0) {
                        IntentUtil.startNewAccountActivity(getContext());
                    } else if (LocalDataHelper.getGuestStatus() == 1) {
                        IntentUtil.startFillDataActivity(getContext(), 2);
                    } else if (LocalDataHelper.getGuestStatus() == 2) {
                        if (LocalDataHelper.getRole() == 1) {
                            IntentUtil.startSingleRecommendActivity(getContext());
                        } else {
                            IntentUtil.startBindPhoneActivity(getContext());
                        }
                    }
                } else {
                    if (LocalDataHelper.getRole() == 1) {
                        IntentUtil.startSingleRecommendActivity(getContext());
                    } else {
                        IntentUtil.startMmRecommendActivity(getContext());
                    }
                }
                break;
            case UuItemVo.LINE:
                if (LocalDataHelper.isGuest()) {
                    if (LocalDataHelper.getRole() == 1) {
                        IntentUtil.startSingleLineActivity(getContext());
                    } else {
                        IntentUtil.startGuestLineActivity(getContext());
                    }
                } else {
                    if (LocalDataHelper.getRole() == 1) {
                        IntentUtil.startSingleLineActivity(getContext());
                    } else {
                        IntentUtil.startMmLineActivity(getContext());
                    }
                }
                break;
            case UuItemVo.MMP:
                IntentUtil.startMMPIndexActivity(getContext());
                break;
            case UuItemVo.RATE:
                // The inner breaks end the switch early for guests with status 0 or 1. Other
                // guests and all non-guests reach the rate photo screen.
                if (LocalDataHelper.isGuest()) {
                    if (LocalDataHelper.getGuestStatus() == 0) {
                        IntentUtil.startNewAccountActivity(getContext());
                        break;
                    } else if (LocalDataHelper.getGuestStatus() == 1) {
                        IntentUtil.startFillDataActivity(getContext(), 3);
                        break;
                    }
                }
                IntentUtil.startRatePhotoActivity(getContext());
                break;
            case UuItemVo.DATING:
                IntentUtil.startDatingActivity(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * reset() does not touch icon, title, text or colors, so an unknown type keeps whatever the
     * previous entry showed.
     */
    private void updateView(int type) {
        switch (type) {
            case UuItemVo.BESIDE:
                mAvatar.setImageResource(R.drawable.uu_beside);
                mTitle.setText("身边");
                mTitle.setTextColor(getResources().getColor(R.color.uu_beside));
                mContent.setTextColor(getResources().getColor(R.color.uu_beside));
                // Only role 1 reads a counter here. For other roles the dot stays hidden unless
                // vo.unread shows it.
                if (LocalDataHelper.getRole() == 1) {
                    //单身
                    showUnread(DiscoverFragment.besideFinish);
                    mContent.setText("三度人脉中的异性");
                } else {
                    mContent.setText("二度人脉中的单身");
                }
                break;
            case UuItemVo.RECOMMEND:
                mAvatar.setImageResource(R.drawable.uu_recommend);
                mTitle.setText("推荐");
                mTitle.setTextColor(getResources().getColor(R.color.uu_recommend));
                mContent.setTextColor(getResources().getColor(R.color.uu_recommend));
                if (LocalDataHelper.getRole() == 1) {
                    //单身
                    showUnread(PushBadgeManager.recommendSys);
                    mContent.setText("为您推荐优质对象");
                } else {
                    showUnread(PushBadgeManager.recommend);
                    mContent.setText("朋友推荐的单身");
                }
                break;
            case UuItemVo.LINE:
                mAvatar.setImageResource(R.drawable.uu_line);
                mTitle.setText("牵线");
                mTitle.setTextColor(getResources().getColor(R.color.uu_line));
                mContent.setTextColor(getResources().getColor(R.color.uu_line));
                if (LocalDataHelper.getRole() == 1) {
                    showUnread(MineIndexFragment.matchmaking_4_me);//单身
                    mContent.setText("好友帮忙牵线搭桥");
                } else {
                    mContent.setText("好友帮忙牵线搭桥");
                }
                break;
            case UuItemVo.MMP:
                mAvatar.setImageResource(R.drawable.uu_mmp);
                mTitle.setText("私人红娘");
                mContent.setText("专属红娘为您服务");
                mTitle.setTextColor(getResources().getColor(R.color.uu_mmp));
                mContent.setTextColor(getResources().getColor(R.color.uu_mmp));
                break;
            case UuItemVo.RATE:
                mAvatar.setImageResource(R.drawable.uu_rate);
                mTitle.setText("头像打分");
                mContent.setText("让我们一起来爆照打分");
                mTitle.setTextColor(getResources().getColor(R.color.uu_rate));
                mContent.setTextColor(getResources().getColor(R.color.uu_rate));
                break;
            case UuItemVo.DATING:
                mAvatar.setImageResource(R.drawable.uu_dating);
                mTitle.setText("约会");
                mContent.setText("一边游戏一边爱");
                mTitle.setTextColor(getResources().getColor(R.color.uu_rate));
                mContent.setTextColor(getResources().getColor(R.color.uu_rate));
                break;
            default:
                break;
        }
    }

    /**
     * A positive count shows the dot; zero or a negative value hides it.
     */
    private void showUnread(AtomicInteger number) {
        if (number.get() > 0) {
            mUnread.setVisibility(View.VISIBLE);
        } else {
            mUnread.setVisibility(View.GONE);
        }
    }
}
