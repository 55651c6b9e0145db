/*
 * Renders one timeline card for a matchmaking event, taking either a PairMakeEventLog (two
 * registered singles paired online) or a PairMakeOffLineEventLog (a phone-contact name paired with
 * one user). For an online event, update() first decides which single sits on the left. It then
 * picks the title from the reader type and status, loads both avatars, and hands off to
 * updateStatus, updateHeartStatus and updateRelationShip. reset() runs at the start of every
 * update, so visibility, the heart image and click listeners set by an earlier bind are restored
 * before the new data is applied. The constructor inflates the layout and caches the child views
 * once; every other method relies on those cached fields.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeOffLineEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo.PairMakeEventTimeObject;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo.UserRelationVo;
import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimeLineMatchUpdateView extends LinearLayout implements ItemInterface {

    /**
     * UserRelationVo中 type 分类
     */
    private static final int UserRelationTypeNormal = 0;
    private static final int UserRelationTypeOut2Range = 3;
    private static final int UserRelationTypeTooManyMiddle = 4;
    private static final int UserRelationTypeUnKnown = 10;

    /**
     * PairMakeEventTimeObject 中 type 分类
     */
    private static final int MatchHeartTypeAdd = 0;
    private static final int MatchHeartTypeRemove = 1;
    private static final int MatchHeartTypeMake = 2;


    /**
     * Values compared with PairMakeEventLog.getStatus(); updateStatus turns each one into a label,
     * and Init is shown differently when the reader is the accepting user.
     */
    public static final int MatchMakeStatusInit = 1; //初始，待回应，待确认
    public static final int MatchMakeStatusCommit = 2; //已确认
    public static final int MatchMakeStatusBeCommit = 3; //被确认
    public static final int MatchMakeStatusAuto = 4; //自动确认
    public static final int MatchMakeStatusNeedFinishUserInfo = 5; //资料不完善
    public static final int MatchMakeStatusAccepted = 6; //已确认

    /**
     * Values compared with PairMakeEventLog.getReaderType(); they decide the title wording,
     * whether heart states are computed, and which relationship labels appear.
     */
    public static final int MatchMakeTypeUser = 0; //大号
    public static final int MatchMakeTypeSimpleFriendUser = 1; //小号
    public static final int MatchMakeTypeAcceptUser = 2; //接受大好友
    public static final int MatchMakeTypeMiddleUser = 3; //撮合人大号

    public static final int STATUS_HEARTED_NONE = 0;
    public static final int STATUS_HEARTED_BOTH = 1;
    public static final int STATUS_HEARTED_MY = 2;
    public static final int STATUS_HEARTED_OTHER = 3;

    private TextView title;
    private ImageView avatarLeft;
    private ImageView avatarRight;
    private TextView status;
    private ImageView statusHeart;

    private TextView nameLeft;
    private TextView relationshipLeft;
    private TextView nameRight;
    private TextView relationshipRight;


    public TimeLineMatchUpdateView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated children to this LinearLayout, which is
        // what lets findView locate them with findViewById.
        inflater.inflate(R.layout.w_timeline_match_layout, this);

        findView();

    }

    private void findView() {
        title = (TextView) findViewById(R.id.tv_title);
        avatarLeft = (ImageView) findViewById(R.id.iv_avatar_left);
        avatarRight = (ImageView) findViewById(R.id.iv_avatar_right);
        status = (TextView) findViewById(R.id.tv_status);
        statusHeart = (ImageView) findViewById(R.id.iv_status_heart);

        nameLeft = (TextView) findViewById(R.id.tv_name_left);
        relationshipLeft = (TextView) findViewById(R.id.tv_relationship_left);

        nameRight = (TextView) findViewById(R.id.tv_name_right);
        relationshipRight = (TextView) findViewById(R.id.tv_relationship_right);
    }


    /**
     *
     * @param object 双方配对邀请记录 PairMakeEventLog，或线下录入记录 PairMakeOffLineEventLog
     */
    @Override
    public void update(Object object, int page) {

        // Restores the default visibility, heart image and listeners first, because the branches
        // below only hide things or change them and never undo a previous bind.
        reset();
        if (object instanceof PairMakeEventLog) {
            PairMakeEventLog pairMakeEventLog = (PairMakeEventLog) object;
            UserInfoV1_7 matchMakerUserInfo_ = pairMakeEventLog.getUserInfoV1_7_matchMaker(); // 大号或小号
            UserRelationVo userRelationVo_singleA;
            UserRelationVo userRelationVo_singleB;
            UserInfoV1_7 singleA;
            UserInfoV1_7 singleB;
            // For a pending request read by the accepting user, the single whose relation has
            // getFriendFlag() true is placed on the left. If singleA's flag is false, A and B (and
            // their relation objects) are swapped.
            if (pairMakeEventLog.getReaderType() == TimeLineMatchUpdateView.MatchMakeTypeAcceptUser && pairMakeEventLog.getStatus() == TimeLineMatchUpdateView.MatchMakeStatusInit) {
                // 接受者 未处理
                if (pairMakeEventLog.getUserRelationVo_singleA().getFriendFlag()) {
                    // 接受 大号
                    userRelationVo_singleA = pairMakeEventLog.getUserRelationVo_singleA();
                    userRelationVo_singleB = pairMakeEventLog.getUserRelationVo_singleB();

                    singleA = pairMakeEventLog.getUserInfoV1_7_singleA();
                    singleB = pairMakeEventLog.getUserInfoV1_7_singleB();
                } else {
                    // 接受 小号
                    userRelationVo_singleA = pairMakeEventLog.getUserRelationVo_singleB();
                    userRelationVo_singleB = pairMakeEventLog.getUserRelationVo_singleA();
                    singleA = pairMakeEventLog.getUserInfoV1_7_singleB();
                    singleB = pairMakeEventLog.getUserInfoV1_7_singleA();
                }

            } else {
                // In every other case, singleA stays on the left only when its relation is at
                // total level 1. For example, if singleA is at level 2, singleB and its relation
                // move to the left slot.
                if (pairMakeEventLog.getUserRelationVo_singleA().getTotalLevel() == 1) {
                    userRelationVo_singleA = pairMakeEventLog.getUserRelationVo_singleA();
                    userRelationVo_singleB = pairMakeEventLog.getUserRelationVo_singleB();
                    singleA = pairMakeEventLog.getUserInfoV1_7_singleA();
                    singleB = pairMakeEventLog.getUserInfoV1_7_singleB();
                } else {
                    userRelationVo_singleA = pairMakeEventLog.getUserRelationVo_singleB();
                    userRelationVo_singleB = pairMakeEventLog.getUserRelationVo_singleA();
                    singleA = pairMakeEventLog.getUserInfoV1_7_singleB();
                    singleB = pairMakeEventLog.getUserInfoV1_7_singleA();
                }
            }

            // The title and everything after it use the reordered singleA/singleB, so the wording
            // matches the avatars shown on the left and right.
            if (pairMakeEventLog.getReaderType() == TimeLineMatchUpdateView.MatchMakeTypeAcceptUser && pairMakeEventLog.getStatus() == TimeLineMatchUpdateView.MatchMakeStatusInit) {
                // 接受者 未处理
                title.setText("询问你是否愿意为" + singleA.getName() + "牵线" + singleB.getName() + "?");

            } else if (pairMakeEventLog.getReaderType() == TimeLineMatchUpdateView.MatchMakeTypeMiddleUser) {
                // 信息接收者为 撮合人大号
                title.setText(Html.fromHtml("因为你的推荐," + matchMakerUserInfo_.getName() + "为" + singleA.getName() + "牵线了" + singleB.getName()));
            } else {
                title.setText("为 " + singleA.getName() + " 牵线了 " + singleB.getName());
            }

            // The left avatar loads singleA's big avatar image and opens singleA's home page when
            // tapped.
            ImageLoaderHelper.displayNormal(singleA.getImageVo_avatar().getBig(), (avatarLeft));


            if (LocalDataHelper.getUid() == singleA.getUid() || LocalDataHelper.getUid() == singleB.getUid()) {
                avatarLeft.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(singleA)));
            } else {
                avatarLeft.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(singleA)));
            }


            // The right avatar likewise shows singleB and opens singleB's home page.
            ImageLoaderHelper.displayNormal(singleB.getImageVo_avatar().getBig(), (avatarRight));

            if (LocalDataHelper.getUid() == singleA.getUid() || LocalDataHelper.getUid() == singleB.getUid()) {
                avatarRight.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(singleB)));
            } else {
                avatarRight.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(singleB)));
            }
            updateStatus(pairMakeEventLog);

            // The heart state is computed relative to the left single, so a swap above changes
            // which one-sided heart image appears.
            updateHeartStatus(pairMakeEventLog, singleA);
            nameLeft.setText(singleA.getName());
            nameRight.setText(singleB.getName());

            // Each side gets its relationship label from its own relation object, after the same
            // swap that placed the names.
            updateRelationShip(matchMakerUserInfo_, userRelationVo_singleA, relationshipLeft, pairMakeEventLog.getReaderType());
            updateRelationShip(matchMakerUserInfo_, userRelationVo_singleB, relationshipRight, pairMakeEventLog.getReaderType());

            // 信息接收者为 撮合人大号 时标注 --你的推荐
            if (pairMakeEventLog.getReaderType() == TimeLineMatchUpdateView.MatchMakeTypeMiddleUser) {
                // For the recommender reader, the recommendation tag goes on the side opposite the
                // level-1 single. It overwrites whatever updateRelationShip wrote there and forces
                // that label visible again, even if it had been set to GONE.
                if (userRelationVo_singleA != null && userRelationVo_singleA.getTotalLevel() == 1) {
                    relationshipRight.setText("你的推荐");
                    relationshipRight.setVisibility(VISIBLE);
                } else {
                    relationshipLeft.setText("你的推荐");
                    relationshipLeft.setVisibility(VISIBLE);
                }
            }

        } else {
            //线下记录
            PairMakeOffLineEventLog ell = (PairMakeOffLineEventLog) object;

            // Every object that is not a PairMakeEventLog takes this branch and is cast to the
            // offline record type. Only the right side holds a real user.
            ShortUserInfo singleB = ell.getShortUserInfo_single();


            title.setText("为 " + ell.getOffLineName() + " 牵线了" + singleB.getName());

            // The left side has no account behind it, so it shows the default avatar and keeps the
            // null listener set by reset().
            avatarLeft.setImageResource(R.drawable.avatar_default_rect);

            ImageLoaderHelper.displayNormal(singleB.getImageUrlBig(), (avatarRight));
            avatarRight.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(singleB)));

            status.setVisibility(GONE);
            // INVISIBLE rather than GONE keeps the heart's space, so the layout does not shift
            // compared with online cards.
            statusHeart.setVisibility(INVISIBLE);
            nameLeft.setText("手机通讯录：" + ell.getOffLineName());
            relationshipLeft.setVisibility(GONE);
            nameRight.setText(singleB.getName());
            relationshipRight.setVisibility(GONE);

        }

    }


    /**
     * Required by ItemInterface; this card does not use an adapter.
     */
    @Override
    public void setAdapter(Adapter adapter) {

    }

    @Override
    public void reset() {
        // Turns back on the views that update paths may hide, and puts back the default heart
        // image. Status text and names are not cleared here; update overwrites them.
        status.setVisibility(VISIBLE);
        statusHeart.setVisibility(VISIBLE);
        statusHeart.setImageResource(R.drawable.new_heart_1);
        relationshipLeft.setVisibility(VISIBLE);
        relationshipRight.setVisibility(VISIBLE);

        avatarLeft.setOnClickListener(null);
        // Clearing listeners means the offline left avatar, which never gets a new listener,
        // cannot open a user from an earlier bind.
        avatarRight.setOnClickListener(null);

    }

    private void updateStatus(PairMakeEventLog pairMakeEventLog) {
        // Grey is the default background. Only a pending request read by the accepting user
        // switches to red with a different label.
        status.setBackgroundColor(getResources().getColor(R.color.gray_1));
        switch (pairMakeEventLog.getStatus()) {
            case MatchMakeStatusInit:
                status.setText("未被确认");
                if (pairMakeEventLog.getReaderType() == MatchMakeTypeAcceptUser) {
                    status.setText("待确认");
                    status.setBackgroundColor(getResources().getColor(R.color.red_1));
                }
                break;
            // Commit, BeCommit, Auto and NeedFinishUserInfo all share one confirmed label, while
            // Accepted gets its own first-person label. Other codes leave the text as it was.
            case MatchMakeStatusCommit:
                status.setText("已被确认");
                break;
            case MatchMakeStatusBeCommit:
                status.setText("已被确认");
                break;
            case MatchMakeStatusAuto:
                status.setText("已被确认");
                break;
            case MatchMakeStatusNeedFinishUserInfo:
                status.setText("已被确认");
                break;
            case MatchMakeStatusAccepted:
                status.setText("我已确认");
                break;
            default:
                break;
        }
    }


    private void updateHeartStatus(PairMakeEventLog pairMakeEventLog, UserInfoV1_7 singleUserInfo) {
        // The heart is hidden unless the local user is the matchmaker. Hearts are computed only
        // for the matchmaker's reader with a non-Init status, or for the accepting user once the
        // status is Commit; any other case keeps the default image from reset().
        if (pairMakeEventLog.getUserInfoV1_7_matchMaker().getUid() != LocalDataHelper.getUid()) {
            // 撮合人不是自己时不显示爱心
            statusHeart.setVisibility(INVISIBLE);
        } else if ((pairMakeEventLog.getReaderType() == MatchMakeTypeUser && pairMakeEventLog.getStatus() != MatchMakeStatusInit)
                || (pairMakeEventLog.getReaderType() == MatchMakeTypeAcceptUser && pairMakeEventLog.getStatus() == MatchMakeStatusCommit)) {
            List<PairMakeEventTimeObject> list = pairMakeEventLog.getPairMakeEventTimeObjectList();
            Map<String, String> map = calBothHeart(list);
            // The map holds the users whose latest replayed action is a heart. With 2 entries,
            // both singles hearted (heart_4). With 1 entry, heart_3 is shown if that user is the
            // left single and heart_2 otherwise. With none, heart_1 is shown.
            if (map.size() == 2) {
                statusHeart.setImageResource(R.drawable.new_heart_4);
            } else if (map.size() == 1) {
                if (map.containsKey(singleUserInfo.getUid() + "")) {
                    statusHeart.setImageResource(R.drawable.new_heart_3);
                } else {
                    statusHeart.setImageResource(R.drawable.new_heart_2);
                }
            } else {
                statusHeart.setImageResource(R.drawable.new_heart_1);
            }
        }
    }

    //计算双方是否都已加星
    private Map<String, String> calBothHeart(List<PairMakeEventTimeObject> list) {
        // Keys are user ids as strings; the values are placeholders, so only the key set and its
        // size matter.
        Map<String, String> map = new HashMap<String, String>(); //记录已加星人帐号ID
        // The list is walked from its last index down to index 0. For each user, the entry at the
        // lowest index is applied last and decides the result. For example, [Remove u1, Add u1]
        // applies Add and then Remove, leaving u1 out. Make-type entries change nothing.
        for (int i = list.size() - 1; i >= 0; i--) {
            PairMakeEventTimeObject pm = list.get(i);
            if (pm.getType() == MatchHeartTypeAdd) {
                map.put(pm.getActionUser() + "", "1");
            } else if (pm.getType() == MatchHeartTypeRemove) {
                map.remove(pm.getActionUser() + "");
            }
        }
        return map;
    }

    /**
     * Writes or hides one relationship label. It never sets the label VISIBLE itself, so it
     * depends on reset() having done that. A null relation, or a direct friend, hides the label.
     * Level 1 shows the matchmaker's relation name. Level 2 depends on the reader and relation
     * type. Any other level hides the label.
     */
    private void updateRelationShip(UserInfoV1_7 matchMakerUserInfo_, UserRelationVo userRelationVo, TextView textView, int readerType) {
        if (userRelationVo == null) {
            textView.setVisibility(GONE);
        } else {

            if (userRelationVo.getFriendFlag()) {
                textView.setVisibility(GONE);
            } else if (userRelationVo.getTotalLevel() == 1) {
                textView.setText(matchMakerUserInfo_.getName() + "的" + userRelationVo.getSimpleRelation_LevelOne().getRelationName());
            } else if (userRelationVo.getTotalLevel() == 2) {
                // Level-2 labels appear only for the matchmaker (User) and accepting-user readers;
                // the recommender and any other reader type see nothing.
                if (readerType != TimeLineMatchUpdateView.MatchMakeTypeUser && readerType != TimeLineMatchUpdateView.MatchMakeTypeAcceptUser) {
                    textView.setVisibility(GONE);
                } else if (userRelationVo.getType() == UserRelationTypeTooManyMiddle) {
                    textView.setText("好友的好友");
                } else if (matchMakerUserInfo_.getUid() == LocalDataHelper.getUid()) {
                    //操作者为大号
                    textView.setText(userRelationVo.getSimpleRelation_LevelOne().getUserName() + "的好友");
                } else if (userRelationVo.getType() == UserRelationTypeNormal && readerType == MatchMakeTypeUser) {
                    textView.setText(matchMakerUserInfo_.getName() + "的" + userRelationVo.getSimpleRelation_LevelOne().getRelationName() + "的"
                            + userRelationVo.getSimpleRelation_LevelTwo().getRelationName());
                } else {
                    textView.setVisibility(GONE);
                }
            } else {
                textView.setVisibility(GONE);
            }


        }


    }


}
