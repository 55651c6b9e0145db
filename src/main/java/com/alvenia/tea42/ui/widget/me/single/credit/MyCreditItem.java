/*
 * Renders one row of a credit-score list and makes it open the screen or dialog tied to its event.
 * update reads a ScoreTwoVo and takes the event type from its ScoreItem when present, otherwise
 * from its ScoreDescriptionVo. It then fills the title, the score text, the click handler and the
 * arrow, in that order. The adapter given to setAdapter is shared state: when its getType() is 2
 * the row shows only an earned score, with no handler and no arrow. In other modes the row shows
 * the points offered and, for most codes, becomes clickable, so setAdapter must run before update.
 */
package com.alvenia.tea42.ui.widget.me.single.credit;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_7.ScoreDescriptionVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreItem;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.credit.MyCreditAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.me.single.credit.ScoreTwoVo;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;

public class MyCreditItem extends LinearLayout implements ItemInterface{

    private LinearLayout mGlobal;
    private TextView mTitle;
    private TextView mContent;
    private ImageView mArrow;
    /**
     * Event codes compared against getType() of ScoreItem or ScoreDescriptionVo. updateScore tests
     * for codes below flagTypeShareUUPerDay, and showArrow caps codes up to and including it.
     */
    public static final int flagTypeAddPhoto = 1;// 添加一张形象照
    public static final int flagTypeAddIntroduce = 2;// 添加自我介绍
    public static final int flagTypeAddBaseInfo = 3;// 完善一项基本资料
    public static final int flagTypeAddDetailInfo = 4;// 完善一项详细资料
    public static final int flagTypeAddDemandInfo = 5;// 完善一项择偶条件
    public static final int flagTypeAdd3Tag = 6;// 添加至少3个标签
    public static final int flagTypeAddPointView = 7;// 表达一条观点
    public static final int flagTypeShareUUPerDay = 8;// 每日分享又又
    public static final int flagTypeAddAnFriend = 9;// 添加一位好友

    public static final int flagTypeGotAnImpression = 10;// 获得一条好友印象评价
    public static final int flagTypeGotInfoArrow = 11;// 资料被好友认可
    public static final int flagTypeGotTagArrow = 12;// 标签被好友赞同
    public static final int flagTypeGotMatchMakerRecommend = 13;// 被好友推荐
    public static final int flagTypeGotFriendMatchMake = 14;// 被好友牵线
    public static final int flagTypeGotWXApprove = 15;// 资料被微信好友认可

    /**
     * No constants exist for 16 or 17, so an item with such a code gets no text from updateTitle
     * and no handler from setListener.
     */
    public static final int flagTypeGotWXImpression = 18;// 获得一条微信好友印象

    public static final int flagTypeYWQQ = 19;// 央务鹊桥机构认证

    /**
     * flagPunish gets a title, but setListener has no case for it, so a penalty row is never
     * clickable.
     */
    public static final int flagPunish = 20;// 违规处罚
    /**
     * Set by setAdapter. Its getType() picks the display mode, and it also receives the share
     * click.
     */
    private MyCreditAdapter mAdapter;
    /**
     * The item currently shown, stored by update so the helper methods can read it; scoreItem may
     * be null, and scoreDescriptionVo may be null only in adapter type 2.
     */
    private ScoreTwoVo scoreTwoVo;
    private ScoreItem scoreItem;
    private ScoreDescriptionVo scoreDescriptionVo;

    public MyCreditItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_me_single_credit_item, this);
        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mContent = (TextView) findViewById(R.id.tv_content);
        mArrow = (ImageView) findViewById(R.id.iv_arrow);
    }

    /**
     * Order matters: reset first removes old handlers, and showArrow runs after setListener
     * because it may remove the handler just installed for a capped item; run in the other order,
     * capped rows would stay clickable.
     */
    public void update(Object obj, int type) {
        reset();
        scoreTwoVo = (ScoreTwoVo) obj;
        scoreItem = scoreTwoVo.getScoreItem();
        scoreDescriptionVo = scoreTwoVo.getScoreDescriptionVo();
        // Prefers the earned record's type. When scoreItem is null, scoreDescriptionVo must be
        // non-null or this throws NullPointerException.
        int eventType = scoreItem != null ? scoreItem.getType() : scoreDescriptionVo.getType();

        updateTitle(eventType);
        updateScore();
        setListener();
        showArrow();
    }

    /**
     * Maps the code to a fixed label. The default branch leaves mTitle untouched, so an unknown
     * code keeps the text from this view's previous update.
     */
    private void updateTitle(int eventType) {
        switch (eventType) {
            case flagTypeAddPhoto:
                mTitle.setText("添加一张形象照");
                break;
            case flagTypeAddIntroduce:
                mTitle.setText("添加自我介绍");
                break;
            case flagTypeAddBaseInfo:
                mTitle.setText("完善一项基本资料");
                break;
            case flagTypeAddDetailInfo:
                mTitle.setText("完善一项详细资料");
                break;
            case flagTypeAddDemandInfo:
                mTitle.setText("完善一项择偶条件");
                break;
            case flagTypeAdd3Tag:
                mTitle.setText("添加至少3个标签");
                break;
            case flagTypeAddPointView:
                mTitle.setText("表达一条观点");
                break;
            case flagTypeShareUUPerDay:
                mTitle.setText("每日分享又又");
                break;
            case flagTypeAddAnFriend:
                mTitle.setText("添加一位好友");
                break;
            case flagTypeGotAnImpression:
                mTitle.setText("获得一条好友印象评价");
                break;
            case flagTypeGotInfoArrow:
                mTitle.setText("资料被好友认可");
                break;
            case flagTypeGotTagArrow:
                mTitle.setText("标签被好友赞同");
                break;
            case flagTypeGotMatchMakerRecommend:
                mTitle.setText("被好友推荐");
                break;
            case flagTypeGotFriendMatchMake:
                mTitle.setText("被好友牵线");
                break;
            case flagTypeGotWXApprove:
                mTitle.setText("资料被微信好友认可");
                break;
            case flagTypeGotWXImpression:
                mTitle.setText("获得一条微信好友印象");
                break;
            case flagTypeYWQQ:
                mTitle.setText("央务鹊桥机构认证");
                break;
            case flagPunish:
                mTitle.setText("违规处罚");
                break;
            default:
                break;
        }
    }

    private void updateScore() {
        // adapter type 2 shows the earned score only, without clicks or hints
        if (mAdapter.getType() == 2) {
            // Needs a non-null scoreItem in this mode; a score of 12 shows as "12".
            mContent.setText(scoreItem.getScore() + "");
        } else {
            // Otherwise the offered reward comes from scoreDescriptionVo: perScore 5 with perMoney
            // 0 gives "+5积分", and with perMoney 10 gives "+5积分 +10金币". Both branches of this test
            // build the text the same way.
            if (scoreDescriptionVo.getType() < flagTypeShareUUPerDay) {
                // Only the integer part of perMoney is tested, so if it carries a fraction, a
                // value below 1 counts as zero and no coins are shown.
                if (scoreDescriptionVo.getPerMoney().intValue() == 0) {
                    mContent.setText("+" + scoreDescriptionVo.getPerScore() + "积分");
                } else {
                    mContent.setText("+" + scoreDescriptionVo.getPerScore() + "积分 +"
                            + scoreDescriptionVo.getPerMoney() + "金币");
                }
            } else {
                if (scoreDescriptionVo.getPerMoney().intValue() == 0) {
                    mContent.setText("+" + scoreDescriptionVo.getPerScore() + "积分");
                } else {
                    mContent.setText("+" + scoreDescriptionVo.getPerScore() + "积分 +"
                            + scoreDescriptionVo.getPerMoney() + "金币");
                }
            }
        }
    }

    /**
     * Example: a scoreItem with score 10 against maxScore 10 and type 3 gets right_little and
     * loses its handler, while the same numbers with type 9 keep arrow_right and stay clickable.
     * The cap test reads the type from scoreItem, whereas setListener reads it from
     * scoreDescriptionVo.
     */
    private void showArrow() {
        if (mAdapter.getType() == 2) {
            mArrow.setVisibility(View.GONE);
        } else {
            // With no earned record there is nothing to compare against the maximum, so the normal
            // arrow is shown.
            if (scoreItem == null) {
                mArrow.setVisibility(View.VISIBLE);
                mArrow.setImageResource(R.drawable.arrow_right);
            } else if (scoreItem != null && (scoreItem.getScore() >= scoreDescriptionVo.getMaxScore()
                    && scoreItem.getType() <= flagTypeShareUUPerDay)) {
                // maximum score reached: item is no longer clickable
                mArrow.setVisibility(View.VISIBLE);
                mArrow.setImageResource(R.drawable.right_little);
                // Removing the handler here works only because setListener has already run in
                // update.
                mGlobal.setOnClickListener(null);
            } else {
                mArrow.setVisibility(View.VISIBLE);
                mArrow.setImageResource(R.drawable.arrow_right);
            }
        }
    }

    /**
     * Installs a click target only outside adapter type 2, switching on scoreDescriptionVo's code
     * rather than the eventType used for the title. The pressed-state background is set before the
     * switch, so it also appears for codes that get no handler.
     */
    private void setListener() {
        if (mAdapter.getType() != 2) {
            mGlobal.setBackgroundResource(R.drawable.btn_white2blackttt);
            int eventType = scoreDescriptionVo.getType();
            switch (eventType) {
                case flagTypeAddPhoto:
                    // The photo task returns to MainActivity instead of opening an editor; see
                    // SwitchFragmentListener.
                    mGlobal.setOnClickListener(new SwitchFragmentListener());
                    break;
                case flagTypeAddIntroduce:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.startIntroduceActivity(getContext(), LocalDataHelper.getUser());
                        }
                    });
                    break;
                case flagTypeAddBaseInfo:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The three profile tasks share startMyInfoModifyActivity and differ
                            // only in the integer they pass: 1, 2 and 3.
                            IntentUtil.startMyInfoModifyActivity(getContext(), 1);
                        }
                    });
                    break;
                case flagTypeAddDetailInfo:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.startMyInfoModifyActivity(getContext(), 2);
                        }
                    });
                    break;
                case flagTypeAddDemandInfo:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.startMyInfoModifyActivity(getContext(), 3);
                        }
                    });
                    break;
                case flagTypeAdd3Tag:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.startTagActivity(getContext(), LocalDataHelper.getUser());
                        }
                    });
                    break;
                case flagTypeAddPointView:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.startMyOpinionActivity(getContext());
                        }
                    });
                    break;
                case flagTypeShareUUPerDay:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The row starts no share itself; it hands the adapter a fixed label,
                            // and the adapter decides what happens.
                            mAdapter.handleClick("分享");

                        }
                    });
                    break;
                case flagTypeAddAnFriend:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.startFriendInviteIndexActivity(getContext());

                        }
                    });
                    break;
                // Codes 10, 15 and 18 all open the same friend-impression request screen.
                case flagTypeGotAnImpression:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.startRequestFriendImpressionActivity(getContext());
                        }
                    });
                    break;
                case flagTypeGotInfoArrow:
                    // Dialog-only codes share one listener class keyed by the code.
                    mGlobal.setOnClickListener(new NotifyDialogListener(flagTypeGotInfoArrow));
                    break;
                case flagTypeGotTagArrow:
                    mGlobal.setOnClickListener(new NotifyDialogListener(flagTypeGotTagArrow));
                    break;
                case flagTypeGotMatchMakerRecommend:
                    mGlobal.setOnClickListener(new NotifyDialogListener(flagTypeGotMatchMakerRecommend));
                    break;
                case flagTypeGotFriendMatchMake:
                    mGlobal.setOnClickListener(new NotifyDialogListener(flagTypeGotFriendMatchMake));
                    break;
                case flagTypeGotWXApprove:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.startRequestFriendImpressionActivity(getContext());
                        }
                    });
                    break;
                case flagTypeGotWXImpression:
                    mGlobal.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentUtil.startRequestFriendImpressionActivity(getContext());
                        }
                    });
                    break;
                case flagTypeYWQQ:
                    mGlobal.setOnClickListener(new NotifyDialogListener(flagTypeYWQQ));
                    break;
                // flagPunish and unknown codes land here, so mGlobal keeps no handler after reset
                // cleared it.
                default:
                    break;
            }
        }
    }

    /**
     * Each click starts MainActivity with the extra menu_number set to 5, then applies
     * IntentUtil.transactionIn to the current context.
     */
    class SwitchFragmentListener implements OnClickListener {

        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("menu_number", 5);
            getContext().startActivity(intent);
            IntentUtil.transactionIn(getContext());
        }
    }

    /**
     * Keeps the code given at construction and, on click, shows the matching DialogHelper dialog.
     * The view's context must be a FragmentActivity, because its support fragment manager is
     * passed along; any other context throws ClassCastException at click time, not when the
     * listener is set. Codes without a case do nothing.
     */
    class NotifyDialogListener implements OnClickListener {

        private int type;

        public NotifyDialogListener(int type) {
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case flagTypeGotInfoArrow:
                    DialogHelper.showInfoAgreeByFriend(getContext(),
                            ((FragmentActivity) getContext()).getSupportFragmentManager());
                    break;
                case flagTypeGotTagArrow:
                    DialogHelper.showTagAgreeByFriend(getContext(),
                            ((FragmentActivity) getContext()).getSupportFragmentManager());
                    break;
                case flagTypeGotMatchMakerRecommend:
                    DialogHelper.showRecommendByMatchmaker(getContext(),
                            ((FragmentActivity) getContext()).getSupportFragmentManager());
                    break;
                case flagTypeGotFriendMatchMake:
                    DialogHelper.showLineByMatchmaker(getContext(),
                            ((FragmentActivity) getContext()).getSupportFragmentManager());
                    break;
                case flagTypeYWQQ:
                    DialogHelper.showYWQQ(getContext(),
                            ((FragmentActivity) getContext()).getSupportFragmentManager());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Must be called before update. The cast accepts only a MyCreditAdapter and throws
     * ClassCastException for any other Adapter.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (MyCreditAdapter) adapter;
    }

    @Override
    public void reset() {
        // This clears the row's own listener and the one on mGlobal; setListener installs a new
        // one on mGlobal where the type has one.
        setOnClickListener(null);
        mGlobal.setOnClickListener(null);
    }
}
