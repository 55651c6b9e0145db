/*
 * Renders one timeline event as a single row. The row has a header (avatar, name, optional
 * relationship text, time), a middle area holding a child view chosen for the event, an optional
 * list of match-progress items, and a row of action buttons at the bottom. Callers pass an event
 * object to update. It asks TimeLineUtil for an event type and a component type, picks and resets
 * the matching child view, and clears what the previous event left behind. It then fills the
 * header, the outer content and the bottom in that order. Both types are kept in fields so the
 * title and bottom helpers branch on the same classification. Taps open other screens through
 * listener classes, IntentUtil, or an intent broadcast through LBDispatcher.
 */
package com.alvenia.tea42.ui.widget.news.type;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.TimeLineAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.AddImpressionListener;
import com.alvenia.tea42.listener.FriendInviteListener;
import com.alvenia.tea42.listener.MatchmakerListener;
import com.alvenia.tea42.listener.MMPIndexListener;
import com.alvenia.tea42.listener.MMPListener;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.listener.FriendNewListener;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendImpressionEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendImpressionRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendInfoEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.GuideEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.HeartEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.MakeMatchRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeOffLineEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.RecommendEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.SingleResourceEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo.SimpleRelation;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.PointOfViewEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.TagEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserBaseInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserDemandInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserDetailInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserPhotoEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserSelfIntroduceModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.RoleChangeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceFinishEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceHeartEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceMatchMakerEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMUserInfoFinishRequestEventLog;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.TimeLineUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.List;

/**
 * A LinearLayout built in code from a Context; its children come from w_timeline_base_layout, so
 * every view field below refers to a view inside that layout.
 */
public class TimeLineBaseView extends LinearLayout {

    /**
     * Header views, looked up once in findView and rewritten for each event by updateTitle;
     * resetAll hides or clears only the parts that some events leave untouched.
     */
    private CircleImageView avatar;
    private RelativeLayout avatarLayout;
    private TextView name;
    private ImageView nameTag;
    private TextView relationship;
    private TextView time;

    /**
     * Row sections. insideContentLinear holds the chosen child view, outsideContentLinear the
     * per-step match items, and bottomLinear the action buttons; all three are emptied by resetAll
     * before each binding.
     */
    private LinearLayout titleLinear;
    private LinearLayout outsideContentLinear;
    private LinearLayout insideContentLinear;
    private LinearLayout bottomLinear;

    /**
     * The child view picked by prepareComponent for the current event. It is cast to ItemInterface
     * in update, so every child type assigned here must implement that interface.
     */
    private LinearLayout component;
    /**
     * Both values are cached from the last update call so that updateTitle, updateBottom and their
     * helpers all branch on the same classification without asking TimeLineUtil again.
     */
    private int       componentType;
    private int       eventType;
    /**
     * One cached child per component type, created on first use and reused with reset() on later
     * bindings, so a recycled row keeps at most one instance of each.
     */
    private TimeLinePhotoUpdateView    photoUpdateView;
    private TimeLineSimpleUpdateView   simpleUpdateView;
    private TimeLineTagUpdateView      tagUpdateView;
    private TimeLineAvatarRightView    avatarRightView;
    private TimeLineOpinionUpdateView  opinionUpdateView;
    /**
     * Built at field initialisation. Field initialisers run after super(context) returns, so
     * getContext() is already set here; the other children are built lazily in prepareComponent.
     */
    private TimeLineMatchUpdateView    matchUpdateView = new TimeLineMatchUpdateView(getContext());
    private TimeLineGuideOneView       guideOneView;
    private TimeLineGuideTwoView       guideTwoView;
    private TimeLineAvatarLeftView     avatarLeftView;

    /**
     * Supplies the profile user's name when the row is shown outside MainActivity without the
     * viewer's own info. It must be set through setAdapter before update is called in that case,
     * or updateTitle dereferences null.
     */
    private TimeLineAdapter adapter;

    /**
     * The only way to build the row is from code; inflation and view lookup happen immediately, so
     * update can be called as soon as the constructor returns.
     */
    public TimeLineBaseView(Context context) {
        super(context);

        init(context);
    }

    private void init(Context context) {
        // The two-argument inflate with a non-null root attaches the inflated children to this
        // layout. It has to run before findView, which looks the views up among those children.
        LayoutInflater.from(context).inflate(R.layout.w_timeline_base_layout, this);

        findView();
    }

    /**
     * Caches the layout's views so each update does no repeated lookups; the casts require the
     * layout ids to map to these exact view classes.
     */
    private void findView() {
        titleLinear = (LinearLayout) findViewById(R.id.ll_title);
        avatar = (CircleImageView) findViewById(R.id.iv_avatar);
        avatarLayout = (RelativeLayout) findViewById(R.id.rl_avatar);
        name = (TextView) findViewById(R.id.tv_name);
        relationship = (TextView) findViewById(R.id.tv_relationship);
        time = (TextView) findViewById(R.id.tv_time);
        nameTag = (ImageView) findViewById(R.id.iv_name_tag);

        outsideContentLinear = (LinearLayout) findViewById(R.id.ll_content_outside);
        insideContentLinear = (LinearLayout) findViewById(R.id.ll_content_inside);

        bottomLinear = (LinearLayout) findViewById(R.id.ll_bottom);
    }

    /**
     * Binds one event to this row. The event must be a BaseEventLog subclass that matches the cast
     * used for its component and event type; myselfInfo controls whether the avatar block stays
     * visible and where the name comes from.
     */
    public void update(Object eventObject, boolean myselfInfo) {

        // The event type drives every inner switch, and the component type both selects the child
        // view and the outer switch in updateTitle and updateBottom.
        eventType = TimeLineUtil.getEventType(eventObject);
        componentType = TimeLineUtil.getComponentType(eventType);

        // Choosing the component before resetAll matters: resetAll removes the previous child from
        // insideContentLinear, so the same cached instance can be added again below without
        // already having a parent, which Android rejects with an exception.
        prepareComponent(componentType);

        resetAll();


        ((ItemInterface) component).update(eventObject, eventType);

        // The header, outer items and bottom buttons are filled after the child has its data, and
        // the child is attached last, once the row's other sections are ready.
        updateTitle(eventObject, myselfInfo);
        updateOutsideContent(eventObject);
        updateBottom(eventObject, myselfInfo);

        insideContentLinear.addView(component);
    }

    /**
     * Undoes state an earlier event may have set on this recycled row: child views, match items,
     * bottom buttons, the avatar click target, the relationship text and the name tag. Name text
     * and the avatar image are not cleared here; updateTitle overwrites them instead.
     */
    public void resetAll() {
        insideContentLinear.removeAllViews();
        outsideContentLinear.removeAllViews();
        bottomLinear.removeAllViews();
        bottomLinear.setVisibility(View.GONE);

        // Clearing the listener means that event kinds which set no avatar listener, such as heart
        // events or the fixed-logo events, leave the avatar inert rather than opening the previous
        // row's user.
        avatar.setOnClickListener(null);

        // Both are hidden by default; only the match title (relationship) and the
        // service-matchmaker events (nameTag) switch them back on.
        relationship.setVisibility(View.GONE);
        nameTag.setVisibility(View.GONE);
    }

    /**
     * Stores the adapter used by updateTitle for the profile owner's name; the row does not set it
     * itself.
     */
    public void setAdapter(TimeLineAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Fills the header. Every event gets its time from BaseEventLog; the avatar, name and click
     * target then depend on the component type, with some groups delegated to per-component
     * helpers that switch on eventType.
     */
    private void updateTitle(Object eventObject, boolean myselfInfo) {

        // When the row is not showing the viewer's own info, the avatar block is hidden, and
        // outside MainActivity the name defaults to the adapter's user. Most branches of the
        // switch below set the name again afterwards.
        if(!myselfInfo) {
            avatarLayout.setVisibility(View.GONE);

            // The instanceof check is on the hosting Context, so the adapter lookup is skipped
            // when the row is shown inside MainActivity.
            if(!(getContext() instanceof  MainActivity)) {
                name.setText(adapter.getUser().name);
            }
        }

        // The cast runs for every event, so any event object passed to update must extend
        // BaseEventLog, whatever its component type.
        time.setText(TimeUtil.transformLong2DateString(((BaseEventLog) eventObject).getEventTime()));

        // Each case casts eventObject to the class that its component type implies; a mismatch
        // between TimeLineUtil's classification and the object throws ClassCastException here.
        switch (componentType) {
            case TimeLineUtil.TimeLinePhotoUpdate:

                // Photo updates show the posting user and link to their home screen; the other two
                // event kinds in this component use the fixed logo and a fixed name with no avatar
                // listener.
                if(eventType == TimeLineUtil.EventPhotoUpdate) {
                    ShortUserInfo shortUserInfo = ((UserPhotoEventLog) eventObject).getShortUserInfo();
                    ImageLoaderHelper.displayNormal(shortUserInfo.getImageVo_avatar().getSmall(), avatar);
                    name.setText(shortUserInfo.getName());
                    avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo)));
                } else
                if(eventType == TimeLineUtil.EventBesideUpdate) {
                    // Fixed logo and name; the avatar listener stays null from resetAll.
                    avatar.setImageResource(R.drawable.logo_news);
                    name.setText("又又");
                } else
                if(eventType == TimeLineUtil.EventFriendUpdate) {
                    avatar.setImageResource(R.drawable.logo_news);
                    name.setText("又又");
                }


                break;

            case TimeLineUtil.TimeLineSimpleUpdate:
                updateTitleBySimpleView(eventObject);

                break;

            case TimeLineUtil.TimeLineTagUpdate:
                ShortUserInfo shortUserInfo_From = ((TagEventLog) eventObject).getShortUserInfo_From();
                ImageLoaderHelper.displayNormal(shortUserInfo_From.getImageUrlSmall(), avatar);
                name.setText(shortUserInfo_From.getName());
                // Role 2 sends the avatar tap to MatchmakerListener; any other role opens the user
                // home screen. The same role test recurs in several branches below.
                if (shortUserInfo_From.getRole() == 2) {
                    avatar.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(shortUserInfo_From)));
                } else {
                    avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo_From)));
                }

                break;

            case TimeLineUtil.TimeLineAvatarRight:

                updateTitleByAvatarRightView(eventObject);

                break;

            case TimeLineUtil.TimeLineOpinionUpdate:
                ShortUserInfo shortUserInfo_opinion = ((PointOfViewEventLog) eventObject).getShortUserInfo();
                ImageLoaderHelper.displayNormal(shortUserInfo_opinion.getImageUrlSmall(), avatar);
                name.setText(shortUserInfo_opinion.getName());
                avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo_opinion)));

                break;

            case TimeLineUtil.TimeLineMatchUpdate:
                updateTitleByMatchView(eventObject);

                break;

            // Guide rows always show the logo; the title text depends on the guide's own type. A
            // guide type not listed keeps whatever name the row held before, because resetAll does
            // not clear it.
            case TimeLineUtil.TimeLineGuide1:
                GuideEventLog eventLog = (GuideEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                switch (eventLog.getType()) {
                    case TimeLineUtil.BaseGuideEvent_NonSingle_UploadContact_NoFoundUser:
                        name.setText("叫上你的小伙伴");
                        break;
                    case TimeLineUtil.BaseGuideEvent_Single_createUser_two:
                        name.setText("个人资料");
                        break;
                    case TimeLineUtil.BaseGuideEvent_Single_Info_Finish_WithOut_NonSingleFriend:
                        name.setText("有朋友才有机会");
                        break;
                    case TimeLineUtil.BaseGuideEvent_Friend_Add_FirstTime:
                        name.setText("好友印象");
                        break;
                }

                break;

            // Same pattern as the first guide component, with a different set of guide types and
            // titles.
            case TimeLineUtil.TimeLineGuide2:
                GuideEventLog mGuide = (GuideEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                switch (mGuide.getType()) {
                    case TimeLineUtil.BaseGuideEvent_nonSingle_createUser:
                        name.setText("欢迎加入又又");
                        break;
                    case TimeLineUtil.BaseGuideEvent_Single_createUser_one:
                        name.setText("欢迎你");
                        break;
                    case TimeLineUtil.BaseGuideEvent_First_Lot_Luck:
                        name.setText("如何使用心动格");
                        break;
                    case TimeLineUtil.baseGuideEvent_guest:
                        name.setText("欢迎");
                        break;
                }
                break;
            // Two service-matchmaker event kinds show the matchmaker from getSuperMMShortInfo with
            // the name tag and open MMPListener. Every other event in this component is treated as
            // a PairMakeEventLog and gets no avatar listener.
            case TimeLineUtil.TimeLineAvatarLeft:
                if(eventType == TimeLineUtil.EventMatchExMatchUpdate) {
                    SuperMMServiceMatchMakerEventLog eventLog1_7 = (SuperMMServiceMatchMakerEventLog)eventObject;
                    ImageLoaderHelper.displayNormal(eventLog1_7.getSuperMMShortInfo().getImageVo_avatar().getSmall(), avatar);
                    name.setText(eventLog1_7.getSuperMMShortInfo().getName());
                    nameTag.setVisibility(View.VISIBLE);
                    avatar.setOnClickListener(new MMPListener(getContext(), eventLog1_7.getSuperMMShortInfo()));

                } else if(eventType == TimeLineUtil.EventMatchExMatchHeartUpdate) {
                    SuperMMServiceHeartEventLog eventLog1_7 = (SuperMMServiceHeartEventLog)eventObject;
                    ImageLoaderHelper.displayNormal(eventLog1_7.getSuperMMShortInfo().getImageVo_avatar().getSmall(), avatar);
                    name.setText(eventLog1_7.getSuperMMShortInfo().getName());
                    nameTag.setVisibility(View.VISIBLE);
                    avatar.setOnClickListener(new MMPListener(getContext(), eventLog1_7.getSuperMMShortInfo()));

                } else {
                    // Reached for any other event type in this component, so such events must be
                    // PairMakeEventLog instances.
                    PairMakeEventLog pairMakeEventLog = (PairMakeEventLog) eventObject;
                    ImageLoaderHelper.displayNormal(pairMakeEventLog.getUserInfoV1_7_matchMaker().getImageVo_avatar().getSmall(), avatar);
                    name.setText(pairMakeEventLog.getUserInfoV1_7_matchMaker().getName());
                }

                break;
        }
    }

    /**
     * Adds one TimeLineMatchUpdateItemView per entry in the pair-make time list, each told its
     * index. Events that are not PairMakeEventLog add nothing and leave the container's visibility
     * as it was.
     */
    private void updateOutsideContent(Object eventObject) {
        if (eventObject instanceof PairMakeEventLog) {
            PairMakeEventLog eventLog = (PairMakeEventLog) eventObject;
            // Since && binds tighter than ||, this reads (readerType 0 and status not 1) or
            // (readerType 2 and status 2). For example, readerType 0 with status 2 shows the list,
            // while readerType 2 with status 1 hides it.
            if (eventLog.getReaderType() == 0 && eventLog.getStatus() != 1
                    || eventLog.getReaderType() == 2 && eventLog.getStatus() == 2) {
                // A fresh item view is made per entry on every binding; nothing is cached, and the
                // old items were removed by resetAll.
                for (int i=0; i < eventLog.getPairMakeEventTimeObjectList().size(); i++) {
                    TimeLineMatchUpdateItemView itemView = new TimeLineMatchUpdateItemView(getContext());
                    itemView.update(eventLog, i);

                    outsideContentLinear.addView(itemView);
                }
                outsideContentLinear.setVisibility(View.VISIBLE);
            } else {
                outsideContentLinear.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Adds action buttons for the event. Component types with no case, or events matching no inner
     * condition, add nothing, so bottomLinear stays GONE from resetAll.
     */
    private void updateBottom(Object eventObject, boolean myselfView) {
        switch (componentType ) {
            case TimeLineUtil.TimeLinePhotoUpdate:
                // Same event split as in updateTitle: one kind opens a screen through IntentUtil,
                // another uses FriendNewListener, and photo updates get no button.
                if(eventType == TimeLineUtil.EventBesideUpdate) {
                    createBottomItemView("赶紧看看", new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtil.startSingleBesideActivity(getContext());
                        }
                    });
                } else
                if(eventType == TimeLineUtil.EventFriendUpdate) {
                    createBottomItemView("查看详情", new FriendNewListener(getContext()));
                }

                break;

            case TimeLineUtil.TimeLineSimpleUpdate:
                updateBottomBySimpleView(eventObject);

                break;

            case TimeLineUtil.TimeLineTagUpdate:
                TagEventLog eventLog = (TagEventLog) eventObject;

                // The button only appears when the event's flag allows it; its label embeds the
                // target user's name and the tap opens that user's home screen.
                if (eventLog.getButtonFlag()) {
                    ShortUserInfo shortUserInfo_To = eventLog.getShortUserInfo_To();
                    createBottomItemView("添加你对" + shortUserInfo_To.getName()  +"的印象标签",
                            new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo_To)));
                }

                break;

            case TimeLineUtil.TimeLineAvatarRight:

                updateBottomByAvatarRightView(eventObject);

                break;

            case TimeLineUtil.TimeLineOpinionUpdate:

                PointOfViewEventLog pointOfViewEventLog = (PointOfViewEventLog)eventObject;
                // Shown only when there is more than one opinion and the author is not the local
                // user. For example, size 3 by someone else shows the button; size 3 by the local
                // user, or size 1 by anyone, shows none.
                if (pointOfViewEventLog.getSize() > 1 && pointOfViewEventLog.getShortUserInfo().getUid() != LocalDataHelper.getUid()) {
                    createBottomItemView("查看全部观点", new UserHomeListener(getContext(),
                            UserVoHelper.getUser(pointOfViewEventLog.getShortUserInfo())));
                }

                break;

            case TimeLineUtil.TimeLineMatchUpdate:
                updateBottomByMatchView(eventObject);

                break;

            // Each guide type gets one button whose listener matches the title set in updateTitle;
            // guide types not listed get no button.
            case TimeLineUtil.TimeLineGuide1:
                GuideEventLog eventLog_guide_one = (GuideEventLog) eventObject;
                switch (eventLog_guide_one.getType()) {
                    case TimeLineUtil.BaseGuideEvent_NonSingle_UploadContact_NoFoundUser:
                        createBottomItemView("邀请好友", new FriendInviteListener(getContext()));
                        break;

                    case TimeLineUtil.BaseGuideEvent_Single_createUser_two:
                        createBottomItemView("完善个人资料及择偶标准", new FinishMyInfoListener());
                        break;

                    case TimeLineUtil.BaseGuideEvent_Single_Info_Finish_WithOut_NonSingleFriend:
                        createBottomItemView("邀请好友", new FriendInviteListener(getContext()));
                        break;

                    case TimeLineUtil.BaseGuideEvent_Friend_Add_FirstTime:
                        createBottomItemView("请好友撰写印象", new RequestImpressionListener());
                        break;

                }
                break;

            // Avatar-left and second-guide components, among others, fall here and get no bottom
            // buttons.
            default:
                break;

        }
    }

    /**
     * The following listeners are inner classes so they can call the row's getContext() when
     * tapped instead of holding a separate context.
     */
    class RequestImpressionListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            IntentUtil.startRequestFriendImpressionActivity(getContext());
        }
    }

    /**
     * Opens the new-friends screen; used by two guide events in updateBottomBySimpleView.
     */
    class FindFriendListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            IntentUtil.startFriendNewActivity(getContext());
        }
    }

    /**
     * Switches the main screen's fragment by broadcasting an intent through LBDispatcher rather
     * than starting an activity; menu_number 3 selects the target entry.
     */
    class BesideListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent("com.alvenia.tea42.action.switch_fragment");
            intent.putExtra("menu_number", 3);
            LBDispatcher.instance().send(intent);
        }
    }

    /**
     * Reads the local user when tapped, not when the button is built, so the info screen gets
     * whatever LocalDataHelper holds at that moment.
     */
    class FinishMyInfoListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            IntentUtil.startInfoActivity(getContext(), LocalDataHelper.getUser());
        }
    }

    /**
     * Selects the child view for a component type, creating it on first use and calling reset() on
     * it so no data from an earlier event remains. A type with no case leaves component pointing
     * at the previous choice, or null on the first call.
     */
    private void prepareComponent(int type) {
        switch (type) {

            case TimeLineUtil.TimeLinePhotoUpdate:
                if (photoUpdateView == null) {
                    photoUpdateView = new TimeLinePhotoUpdateView(getContext());
                }
                // reset() runs on every reuse, including right after creation; the child's own
                // update then fills it from the new event.
                photoUpdateView.reset();
                component = photoUpdateView;
                break;

            case TimeLineUtil.TimeLineSimpleUpdate:
                if (simpleUpdateView == null) {
                    simpleUpdateView = new TimeLineSimpleUpdateView(getContext());
                }
                simpleUpdateView.reset();
                component = simpleUpdateView;
                break;

            case TimeLineUtil.TimeLineTagUpdate:
                if (tagUpdateView == null) {
                    tagUpdateView = new TimeLineTagUpdateView(getContext());
                }
                tagUpdateView.reset();
                component = tagUpdateView;
                break;

            case TimeLineUtil.TimeLineAvatarRight:
                if (avatarRightView == null) {
                    avatarRightView = new TimeLineAvatarRightView(getContext());
                }
                avatarRightView.reset();
                component = avatarRightView;
                break;

            case TimeLineUtil.TimeLineOpinionUpdate:
                if (opinionUpdateView == null) {
                    opinionUpdateView = new TimeLineOpinionUpdateView(getContext());
                }
                opinionUpdateView.reset();
                component = opinionUpdateView;
                break;

            case TimeLineUtil.TimeLineMatchUpdate:
                if (matchUpdateView == null) {
                    matchUpdateView = new TimeLineMatchUpdateView(getContext());
                }
                matchUpdateView.reset();
                component = matchUpdateView;
                break;

            case TimeLineUtil.TimeLineGuide1:
                if (guideOneView == null) {
                    guideOneView = new TimeLineGuideOneView(getContext());
                }
                guideOneView.reset();
                component = guideOneView;
                break;

            case TimeLineUtil.TimeLineGuide2:
                if (guideTwoView == null) {
                    guideTwoView = new TimeLineGuideTwoView(getContext());
                }
                guideTwoView.reset();
                component = guideTwoView;
                break;

            case TimeLineUtil.TimeLineAvatarLeft:
                if (avatarLeftView == null) {
                    avatarLeftView = new TimeLineAvatarLeftView(getContext());
                }
                avatarLeftView.reset();
                component = avatarLeftView;
                break;

            default:
                break;
        }
    }

    /**
     * Header for simple-update events, chosen by eventType. Each case casts to its own event
     * class; cases that only show the logo still cast, which checks the object's class.
     */
    private void updateTitleBySimpleView(final Object eventObject) {
        switch (eventType) {
            case TimeLineUtil.EventSelfIntroduceUpdate:
                final ShortUserInfo shortUserInfo = ((UserSelfIntroduceModifyEventLog) eventObject).getShortUserInfo();
                ImageLoaderHelper.displayNormal(shortUserInfo.getImageUrlSmall(), avatar);
                name.setText(shortUserInfo.getName());
                avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo)));

                break;

            case TimeLineUtil.EventBaseInfoUpdate:
                final ShortUserInfo shortUserInfo_base = ((UserBaseInfoModifyEventLog) eventObject).getShortUserInfo();
                ImageLoaderHelper.displayNormal(shortUserInfo_base.getImageUrlSmall(), avatar);
                name.setText(shortUserInfo_base.getName());
                avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo_base)));
                break;

            case TimeLineUtil.EventDetailInfoUpdate:
                final ShortUserInfo shortUserInfo_detail = ((UserDetailInfoModifyEventLog) eventObject).getShortUserInfo();
                ImageLoaderHelper.displayNormal(shortUserInfo_detail.getImageUrlSmall(), avatar);
                name.setText(shortUserInfo_detail.getName());
                avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo_detail)));
                break;

            case TimeLineUtil.EventDemandInfoUpdate:
                final ShortUserInfo shortUserInfo_demand = ((UserDemandInfoModifyEventLog) eventObject).getShortUserInfo();
                ImageLoaderHelper.displayNormal(shortUserInfo_demand.getImageUrlSmall(), avatar);
                name.setText(shortUserInfo_demand.getName());
                avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo_demand)));
                break;

            case TimeLineUtil.EventImpressionRequestUpdate:
                final FriendImpressionRequestEventLog eventLog = (FriendImpressionRequestEventLog) eventObject;
                ImageLoaderHelper.displayNormal(eventLog.getImageVo().getSmall(), avatar);
                name.setText(eventLog.getName());
                avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(eventLog)));
                break;

            case TimeLineUtil.EventMatchRequestUpdate:
                final MakeMatchRequestEventLog make1_4EventLog = (MakeMatchRequestEventLog) eventObject;
                ImageLoaderHelper.displayNormal(make1_4EventLog.getImageVo().getSmall(), avatar);
                // Shows a fixed "me" label instead of the name when the requester's uid equals the
                // local uid; the avatar still opens their home screen either way.
                if (make1_4EventLog.getUid() == LocalDataHelper.getUid()) {
                    name.setText("我");
                } else {
                    name.setText(make1_4EventLog.getName());
                }
                avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(make1_4EventLog)));

                break;

            // The heart event's actor is shown, with the same self check on uid, but no avatar
            // listener is set, so the avatar stays inert from resetAll.
            case TimeLineUtil.EventHeartUpdate:
                HeartEventLog heartEventLog = (HeartEventLog)eventObject;
                ImageLoaderHelper.displayNormal(heartEventLog.getShortUserInfo_action().getImageUrlSmall(), avatar);

                if (heartEventLog.getShortUserInfo_action().getUid() == LocalDataHelper.getUid()) {
                    name.setText("我");

                } else {
                    name.setText(heartEventLog.getShortUserInfo_action().getName());
                }
                break;

            // Both service-matchmaker cases show the matchmaker's avatar and name with the name
            // tag, and open MMPListener with that short info.
            case TimeLineUtil.EventMatchExMatchFinishUpdate:
                SuperMMServiceFinishEventLog eventLog1_7 = (SuperMMServiceFinishEventLog)eventObject;
                ImageLoaderHelper.displayNormal(eventLog1_7.getSuperMMShortInfo().getImageVo_avatar().getSmall(), avatar);
                name.setText(eventLog1_7.getSuperMMShortInfo().getName());
                nameTag.setVisibility(View.VISIBLE);
                avatar.setOnClickListener(new MMPListener(getContext(), eventLog1_7.getSuperMMShortInfo()));

                break;

            case TimeLineUtil.EventMatchExMatchRequestFinishUpdate:
                SuperMMUserInfoFinishRequestEventLog eventLog1_7_2 = (SuperMMUserInfoFinishRequestEventLog)eventObject;
                ImageLoaderHelper.displayNormal(eventLog1_7_2.getSuperMMShortInfo().getImageVo_avatar().getSmall(), avatar);
                name.setText(eventLog1_7_2.getSuperMMShortInfo().getName());
                nameTag.setVisibility(View.VISIBLE);
                avatar.setOnClickListener(new MMPListener(getContext(), eventLog1_7_2.getSuperMMShortInfo()));

                break;

            case TimeLineUtil.EventRoleChangeUpdate:
                RoleChangeEventLog eventLog1_7_role = (RoleChangeEventLog)eventObject;
                ImageLoaderHelper.displayNormal(eventLog1_7_role.getShortUserInfo_user().getImageVo_avatar().getSmall(), avatar);
                name.setText(eventLog1_7_role.getShortUserInfo_user().getName());
                // The role the user changed to picks the target: role 2 opens the matchmaker
                // screen, any other role opens the ordinary user home screen.
                if (eventLog1_7_role.getToRole() == 2) {
                    avatar.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(eventLog1_7_role.getShortUserInfo_user())));
                } else {
                    avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(eventLog1_7_role.getShortUserInfo_user())));
                }
                break;

            // Four guide event kinds reuse this component with the logo and fixed name; the cast
            // result is not used.
            case TimeLineUtil.BaseGuideEvent_Single_Contact_Closed:
                GuideEventLog guide2 = (GuideEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                name.setText("又又");
                break;

            case TimeLineUtil.BaseGuideEvent_Friend_Add_NonSingle_FirstTime:
                GuideEventLog guide3 = (GuideEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                name.setText("又又");
                break;

            case TimeLineUtil.baseGuideEvent_Score:
                GuideEventLog guide6 = (GuideEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                name.setText("又又");
                break;

            case TimeLineUtil.baseGuideEvent_smm:
                GuideEventLog guide9 = (GuideEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                name.setText("又又");
                break;


        }
    }

    /**
     * Bottom buttons for simple-update events. Most are gated by a flag, role or score on the
     * event or local user; event types with no case get no button.
     */
    private void updateBottomBySimpleView(Object eventObject) {
        switch (eventType) {
            case TimeLineUtil.EventSelfIntroduceUpdate: {
                UserSelfIntroduceModifyEventLog userSelfIntroduceModifyEventLog = (UserSelfIntroduceModifyEventLog) eventObject;
                if (userSelfIntroduceModifyEventLog.getButtonFlag()) {
                    ShortUserInfo shortUserInfo_intro = userSelfIntroduceModifyEventLog.getShortUserInfo();
                    createBottomItemView("撰写你对 " + shortUserInfo_intro.getName() + " 的好友印象",
                            new AddImpressionListener(getContext(), UserVoHelper.getUser(shortUserInfo_intro)));
                }
            }
            break;
            case TimeLineUtil.EventBaseInfoUpdate: {
                final UserBaseInfoModifyEventLog userBaseInfoModifyEventLog_base = (UserBaseInfoModifyEventLog) eventObject;
                if (userBaseInfoModifyEventLog_base.getButtonFlag()) {
                    createBottomItemView("补充或认可",
                            new UserHomeListener(getContext(), UserVoHelper.getUser(userBaseInfoModifyEventLog_base.getShortUserInfo())));
                }
            }

            break;
            case TimeLineUtil.EventDetailInfoUpdate: {
                UserDetailInfoModifyEventLog userDetailInfoModifyEventLog = (UserDetailInfoModifyEventLog) eventObject;
                if (userDetailInfoModifyEventLog.getButtonFlag()) {
                    createBottomItemView("补充或认可",
                            new UserHomeListener(getContext(), UserVoHelper.getUser(userDetailInfoModifyEventLog.getShortUserInfo())));
                }

            }
            break;

            case TimeLineUtil.EventFriendResultUpdate: {
                FriendInfoEventLog friendInfoEventLog = (FriendInfoEventLog) eventObject;
                // Only role 1 gets the impression button; other roles leave the bottom empty.
                if (friendInfoEventLog.getRole() == 1) {
                    createBottomItemView("撰写印象",
                            new UserHomeListener(getContext(), UserVoHelper.getUser(friendInfoEventLog)));
                }
            }
            break;

            case TimeLineUtil.EventMatchExMatchFinishUpdate:
                // Declared final so the anonymous listener can read its sid and matchmaker info
                // when tapped.
                final SuperMMServiceFinishEventLog eventLog1_7 = (SuperMMServiceFinishEventLog)eventObject;
                if (eventLog1_7.getButtonFlag()) {
                    createBottomItemView("写评价", new OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            IntentUtil.startMMPImpressionActivity(getContext(), eventLog1_7.getSid(), eventLog1_7.getSuperMMShortInfo());
                        }
                    });
                }

                break;

            case TimeLineUtil.EventMatchExMatchRequestFinishUpdate:
                // Shows the button while the local profile score is 50 or less, so 50 shows it and
                // 51 does not.
                if (LocalDataHelper.getUser().infoFinishScore <= 50) {
                    createBottomItemView("完善个人资料", new FinishMyInfoListener());
                }

                break;

            case TimeLineUtil.BaseGuideEvent_Single_Contact_Closed:
                createBottomItemView("查找好友", new FindFriendListener());
                break;

            case TimeLineUtil.BaseGuideEvent_Friend_Add_NonSingle_FirstTime:
                createBottomItemView("查找好友", new FindFriendListener());
                break;

            case TimeLineUtil.baseGuideEvent_Score:
                // Only local role 1 gets the credit-score button; the listener reads the local
                // user at tap time.
                if (LocalDataHelper.getRole() == 1) {
                    createBottomItemView("去提高自己的诚信积分", new OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            IntentUtil.startCreditScoreActivity(getContext(), LocalDataHelper.getUser());

                        }
                    });
                }

                break;

            case TimeLineUtil.baseGuideEvent_smm:

                // Builds two blue buttons with a divider between them through BtnBuilder instead
                // of createBottomItemView, so they use BtnBuilder's styling.
                bottomLinear.addView(BtnBuilder.createBlueBtn(getContext(), "邀请好友", new FriendInviteListener(getContext())));
                bottomLinear.addView(BtnBuilder.createDivider(getContext(), R.color.gray_0));
                bottomLinear.addView(BtnBuilder.createBlueBtn(getContext(), "私人红娘服务", new MMPIndexListener(getContext())));
                // Needed here because createBottomItemView, which normally makes the row visible,
                // is not used for these buttons.
                bottomLinear.setVisibility(View.VISIBLE);

                break;

        }
    }

    /**
     * Header for the avatar-right component. Impression, pair-confirm and recommend events show a
     * real user with a click target; the friend-related events and the resource event show the
     * logo and fixed name with no listener.
     */
    private void updateTitleByAvatarRightView(Object eventObject) {
        switch (eventType) {
            case TimeLineUtil.EventImpressionUpdate:
                final FriendImpressionEventLog friendImpressionEventLog = (FriendImpressionEventLog) eventObject;
                ImageLoaderHelper.displayNormal(friendImpressionEventLog.getImageVo_action().getSmall(), avatar);
                name.setText(friendImpressionEventLog.getActionUName());
                // The actor's role decides the screen: role 2 opens the matchmaker view, otherwise
                // the user home, both built from the actor side of the event.
                if (friendImpressionEventLog.getActionRole() == 2) {
                    avatar.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUserAction(friendImpressionEventLog)));
                } else {
                    avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUserAction(friendImpressionEventLog)));
                }
                break;
            case TimeLineUtil.EventMatch4MeUpdate:
                PairMakeEventLog eventLogConfirm = (PairMakeEventLog)eventObject;
                UserInfoV1_7 userInfo = eventLogConfirm.getUserInfoV1_7_matchMaker();
                ImageLoaderHelper.displayNormal(userInfo.getImageVo_avatar().getSmall(), avatar);
                name.setText(userInfo.getName());
                if (eventLogConfirm.getUserInfoV1_7_matchMaker().getRole() == 2) {
                    avatar.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(userInfo)));
                } else {
                    avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(userInfo)));
                }
                break;

            // Recommend events always open MatchmakerListener, without the role check used by the
            // other cases.
            case TimeLineUtil.EventRecommendUpdate:
                RecommendEventLog eventLog = (RecommendEventLog) eventObject;
                ShortUserInfo shortUserInfo_recommend = eventLog.getShortUserInfo_matchMaker();
                ImageLoaderHelper.displayNormal(shortUserInfo_recommend.getImageUrlSmall(), avatar);
                name.setText(shortUserInfo_recommend.getName());
                avatar.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(eventLog.getShortUserInfo_matchMaker())));
                break;

            // The cast is kept only as a class check; the header uses the fixed logo and name.
            case TimeLineUtil.EventSingleResourceUpdate:
                SingleResourceEventLog singleEventLog = (SingleResourceEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                name.setText("又又");
                break;

            case TimeLineUtil.EventFriendAddUpdate:
                FriendInfoEventLog friendInfoEventLog2_6 = (FriendInfoEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                name.setText("又又");
                break;

            case TimeLineUtil.EventFriendWaitingUpdate:
                FriendInfoEventLog friendInfoEventLog2 = (FriendInfoEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                name.setText("又又");
                break;

            case TimeLineUtil.EventFriendApplyUpdate:
                FriendInfoEventLog friendInfoEventLog3 = (FriendInfoEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                name.setText("又又");
                break;

            case TimeLineUtil.EventFriendResultUpdate:
                FriendInfoEventLog friendInfoEventLog4 = (FriendInfoEventLog) eventObject;
                avatar.setImageResource(R.drawable.logo_news);
                name.setText("又又");
                break;

        }
    }

    /**
     * Bottom for the avatar-right component. Impressions get an actionable button when flagged;
     * the three friend-status events get label-only items.
     */
    private void updateBottomByAvatarRightView(Object eventObject) {
        switch (eventType) {
            case TimeLineUtil.EventImpressionUpdate:
                FriendImpressionEventLog friendImpressionEventLog = (FriendImpressionEventLog) eventObject;
                if (friendImpressionEventLog.getButtonFlag()) {
                    createBottomItemView("添加你对" + friendImpressionEventLog.getName() + "的好友印象",
                            new AddImpressionListener(getContext(), UserVoHelper.getUser(friendImpressionEventLog)));
                }
                break;

            case TimeLineUtil.EventFriendAddUpdate:
                // A null listener makes createBottomItemView render a grey, non-clickable label,
                // so these three items show status only.
                createBottomItemView("加为好友", null);
                break;

            case TimeLineUtil.EventFriendWaitingUpdate:
                createBottomItemView("等待答复", null);
                break;

            case TimeLineUtil.EventFriendApplyUpdate:
                createBottomItemView("通过验证", null);
                break;

        }
    }

    /**
     * Header for match updates. PairMakeEventLog shows the matchmaker, optional relationship text
     * and a role-based click target; anything else must be a PairMakeOffLineEventLog.
     */
    private void updateTitleByMatchView(Object eventObject) {
        if (eventObject instanceof PairMakeEventLog) {
            PairMakeEventLog eventLog = (PairMakeEventLog) eventObject;
            UserInfoV1_7 userInfo = eventLog.getUserInfoV1_7_matchMaker();
            ImageLoaderHelper.displayNormal(userInfo.getImageVo_avatar().getSmall(), avatar);
            name.setText(userInfo.getName());

            // Relationship text appears only for status 1 seen by readerType 2, the same pair of
            // values that gates the detail button in updateBottomByMatchView.
            if(eventLog.getStatus() == 1 && eventLog.getReaderType() == 2) {
                List<SimpleRelation> relationships = eventLog.getSimpleRelationList_matchMaker();

                // Starts empty, so a null or empty relation list still makes the relationship view
                // visible, showing no text.
                String relations = "";

                // One relation gives "userName" + joiner + "relationName". Several give the user
                // names joined by commas plus a fixed suffix: for names A, B, C the loop yields
                // "A,B,C" and then the suffix.
                if (relationships!= null && relationships.size() > 0){
                    if (relationships.size() == 1) {
                        SimpleRelation simpleRelation = relationships.get(0);
                        relations = simpleRelation.getUserName() + "的" + simpleRelation.getRelationName();
                    } else
                    if(relationships.size() > 1) {
                        // i tracks the position so no comma follows the last name; with size 3,
                        // commas are added after indexes 0 and 1 only.
                        int i = 0;
                        for (SimpleRelation simpleRelation : relationships) {
                            relations += simpleRelation.getUserName();
                            if (i != relationships.size() -1)
                                relations += ",";
                            i++;
                        }
                        relations += "的好友";
                    }

                }

                relationship.setText(relations);
                relationship.setVisibility(View.VISIBLE);
            }

            // Role 2 opens the matchmaker screen. Otherwise the local user's own avatar switches
            // the main fragment, a friend's avatar opens their home, and a non-friend's avatar
            // keeps the null listener from resetAll.
            if (userInfo.getRole() == 2) {
                avatar.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(eventLog.getUserInfoV1_7_matchMaker())));
            } else {
                if (userInfo.getUid() == LocalDataHelper.getUid()) {
                    avatar.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Same broadcast mechanism as BesideListener, selecting menu entry 5
                            // instead of 3.
                            Intent intent = new Intent("com.alvenia.tea42.action.switch_fragment");
                            intent.putExtra("menu_number", 5);
                            LBDispatcher.instance().send(intent);
                        }
                    });
                } else
                if(userInfo.getFriendFlag()) {
                    // Friends open their home screen; the friend flag comes from the matchmaker's
                    // UserInfoV1_7.
                    avatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(eventLog.getUserInfoV1_7_matchMaker())));
                }
            }
        } else {

            // The offline event always opens the matchmaker screen, with no role or friendship
            // check.
            PairMakeOffLineEventLog eventLog = (PairMakeOffLineEventLog) eventObject;
            ShortUserInfo shortUserInfo_match = eventLog.getShortUserInfo_matchMaker();
            ImageLoaderHelper.displayNormal(shortUserInfo_match.getImageUrlSmall(), avatar);
            name.setText(shortUserInfo_match.getName());
            avatar.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(shortUserInfo_match)));
        }
    }

    /**
     * Only online pair-make events can add a button here; offline events leave the bottom empty.
     */
    private void updateBottomByMatchView(Object eventObject) {
        if (eventObject instanceof PairMakeEventLog) {

            final PairMakeEventLog eventLog = (PairMakeEventLog) eventObject;

            // Shown for readerType 2 with status 1, the same condition as the relationship text in
            // the title.
            if(eventLog.getReaderType() == 2 && eventLog.getStatus() == 1) {
                createBottomItemView("查看详情", new OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The two singles' uids and the event id are read from the captured event
                        // when tapped, so both singles' info must be present by then.
                        IntentUtil.startLineScoreActivity(getContext(), eventLog.getUserInfoV1_7_singleA().getUid()
                                , eventLog.getUserInfoV1_7_singleB().getUid(), eventLog.getEventId());
                    }
                });
            }
        }
    }

    /**
     * Builds one bottom action item, appends it to bottomLinear and makes that row visible,
     * returning the TextView for callers that need it. Several calls stack items in the same row.
     */
    private TextView createBottomItemView(String btnTitle, OnClickListener onClickListener) {
        TextView item = new TextView(getContext());
        item.setText(btnTitle);
        // A colour state list, so the text colour follows the pressed state in step with the
        // btn_white2blue background set below.
        item.setTextColor(getResources().getColorStateList(R.color.text_blue2white));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.setGravity(Gravity.CENTER);
        item.setTypeface(Typeface.DEFAULT_BOLD);
        // MATCH_PARENT with weight 1 makes every added item take an equal share of bottomLinear's
        // space; two items each get half.
        LayoutParams itemParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        itemParam.weight = 1;
        item.setLayoutParams(itemParam);

        item.setBackgroundResource(R.drawable.btn_white2blue);
        // 14dp is converted to pixels for the current screen density and applied to all four
        // sides.
        int padding = ScreenUtil.dip2px(getContext(), 14);
        item.setPadding(padding, padding, padding, padding);
        // Items without a listener are shown greyed out
        if(onClickListener != null)
            item.setOnClickListener(onClickListener);
        else item.setTextColor(getResources().getColor(R.color.gray_0));
        // Visibility is set on every call; resetAll hides the row again before the next binding.
        bottomLinear.addView(item);
        bottomLinear.setVisibility(View.VISIBLE);

        return item;
    }
}
