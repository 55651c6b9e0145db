/*
 * Centralizes screen navigation: each static method builds an Intent for one screen, attaches the
 * arguments that screen expects as extras, starts it from the supplied Context, Activity or
 * Fragment, and then calls one of the transition helpers at the top so the launch plays a custom
 * animation. Every launcher except startSplashActivity follows its start call with transactionIn,
 * and startSplashActivity uses the fade pair instead. Extras are keyed either by fixed strings
 * such as "nid" or "position" or by a value class's getName(), so a receiving activity must read
 * back exactly the same key with the matching getter. No state is kept, and in every launcher the
 * animation call comes right after the start call so the override applies to that launch.
 */
package com.alvenia.tea42.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalbetro.common.image.ImageItem;
import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.VersionCheckVo;
import com.alvenia.domain.vo.serverVo.v_1_20.EventLogDetailVo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.ta.single.info.SingleInfoDetailItemVo4Ta;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.activity.WelcomeActivity;
import com.alvenia.tea42.ui.activity.beside.guest.GuestBesideActivity;
import com.alvenia.tea42.ui.activity.common.DownloadActivity;
import com.alvenia.tea42.ui.activity.common.PhotoActivity;
import com.alvenia.tea42.ui.activity.common.PhotoDisplayActivity;
import com.alvenia.tea42.ui.activity.common.SearchActivityOld;
import com.alvenia.tea42.ui.activity.common.ShareToContactActivity;
import com.alvenia.tea42.ui.activity.common.image.ImageBucketGalleryActivity;
import com.alvenia.tea42.ui.activity.common.image.ImageBucketSelectActivity;
import com.alvenia.tea42.ui.activity.discover.apprearance.AppearanceActivity;
import com.alvenia.tea42.ui.activity.discover.beside.MmBesideActivity;
import com.alvenia.tea42.ui.activity.discover.beside.SingleBesideActivity;
import com.alvenia.tea42.ui.activity.discover.broker.MMPActivity;
import com.alvenia.tea42.ui.activity.discover.broker.MMPImpressionActivity;
import com.alvenia.tea42.ui.activity.discover.broker.MMPIndexActivity;
import com.alvenia.tea42.ui.activity.friend.FriendInviteActivity;
import com.alvenia.tea42.ui.activity.friend.FriendInviteContactActivity;
import com.alvenia.tea42.ui.activity.friend.FriendInviteIndexActivity;
import com.alvenia.tea42.ui.activity.friend.FriendNewActivity;
import com.alvenia.tea42.ui.activity.friend.InfoApproveByWxActivity;
import com.alvenia.tea42.ui.activity.friend.RequestFriendImpressionActivity;
import com.alvenia.tea42.ui.activity.line.guest.GuestLineActivity;
import com.alvenia.tea42.ui.activity.line.matchmaker.MmLineActivity;
import com.alvenia.tea42.ui.activity.line.single.SingleLineActivity;
import com.alvenia.tea42.ui.activity.login.BindPhoneActivity;
import com.alvenia.tea42.ui.activity.login.FillDataActivity;
import com.alvenia.tea42.ui.activity.login.ForgetActivity;
import com.alvenia.tea42.ui.activity.login.LoginActivity;
import com.alvenia.tea42.ui.activity.login.LoginYWQQActivity;
import com.alvenia.tea42.ui.activity.login.NewAccountActivity;
import com.alvenia.tea42.ui.activity.login.ResetPasswordActivity;
import com.alvenia.tea42.ui.activity.login.SplashActivity;
import com.alvenia.tea42.ui.activity.matchmaking.MatchmakingCommitActivity;
import com.alvenia.tea42.ui.activity.matchmaking.MatchmakingIndexActivity;
import com.alvenia.tea42.ui.activity.matchmaking.MatchmakingPercentActivity;
import com.alvenia.tea42.ui.activity.message.AnonymousGossipActivity;
import com.alvenia.tea42.ui.activity.message.ChatActivity;
import com.alvenia.tea42.ui.activity.message.FriendMessageActivity;
import com.alvenia.tea42.ui.activity.message.HeartMessageActivity;
import com.alvenia.tea42.ui.activity.message.InfoMessageActivity;
import com.alvenia.tea42.ui.activity.message.MMPMessageActivity;
import com.alvenia.tea42.ui.activity.message.NewsMessageActivity;
import com.alvenia.tea42.ui.activity.message.VisitorActivity;
import com.alvenia.tea42.ui.activity.mine.FavoritesActivity;
import com.alvenia.tea42.ui.activity.mine.HeartBoxActivity;
import com.alvenia.tea42.ui.activity.mine.Matchmaking4MeActivity;
import com.alvenia.tea42.ui.activity.mine.MatchmakingHistoryActivity;
import com.alvenia.tea42.ui.activity.mine.PrivateActivity;
import com.alvenia.tea42.ui.activity.mine.setting.SettingActivity;
import com.alvenia.tea42.ui.activity.mine.setting.sub.AboutActivity;
import com.alvenia.tea42.ui.activity.mine.setting.sub.AccountConfigActivity;
import com.alvenia.tea42.ui.activity.mine.setting.sub.BindActivity;
import com.alvenia.tea42.ui.activity.mine.setting.sub.NewMessageSettingActivity;
import com.alvenia.tea42.ui.activity.mine.setting.sub.NoticeSettingActivity;
import com.alvenia.tea42.ui.activity.mine.setting.sub.RoleChangeActivity;
import com.alvenia.tea42.ui.activity.mine.setting.sub.SuggestActivity;
import com.alvenia.tea42.ui.activity.news.NewStoryPhotoPreviewActivity;
import com.alvenia.tea42.ui.activity.news.NewsDetailActivity;
import com.alvenia.tea42.ui.activity.news.StoryActivity;
import com.alvenia.tea42.ui.activity.recommend.RecommendToContactActivity;
import com.alvenia.tea42.ui.activity.recommend.RecommendToUUFriendActivity;
import com.alvenia.tea42.ui.activity.recommend.matchmaker.MmRecommendActivity;
import com.alvenia.tea42.ui.activity.recommend.matchmaker.RecommendActivity;
import com.alvenia.tea42.ui.activity.recommend.matchmaker.RecommendContactActivity;
import com.alvenia.tea42.ui.activity.recommend.single.SingleRecommendActivity;
import com.alvenia.tea42.ui.activity.setting.sub.AccountActivity;
import com.alvenia.tea42.ui.activity.ta.gossip.GossipDetailActivity;
import com.alvenia.tea42.ui.activity.ta.gossip.GossipIndexActivity;
import com.alvenia.tea42.ui.activity.ta.gossip.GossipReferenceQuestionActivity;
import com.alvenia.tea42.ui.activity.ta.matchmaker.MatchmakerTaActivity;
import com.alvenia.tea42.ui.activity.ta.matchmaker.OthersFriendActivity;
import com.alvenia.tea42.ui.activity.ta.single.FateOpinionAnswerActivity;
import com.alvenia.tea42.ui.activity.ta.single.InfoApproveActivity;
import com.alvenia.tea42.ui.activity.ta.single.SingleTaActivity;
import com.alvenia.tea42.ui.activity.ta.single.TaOpinionActivity;
import com.alvenia.tea42.ui.activity.user.CreditScoreActivity;
import com.alvenia.tea42.ui.activity.user.ImpressionActivity;
import com.alvenia.tea42.ui.activity.user.InfoActivity;
import com.alvenia.tea42.ui.activity.user.IntroduceActivity;
import com.alvenia.tea42.ui.activity.user.ReportHistoryActivity;
import com.alvenia.tea42.ui.activity.user.TagActivity;
import com.alvenia.tea42.ui.activity.user.me.InfoModifyActivity;
import com.alvenia.tea42.ui.activity.user.me.MyImpressionEditActivity;
import com.alvenia.tea42.ui.activity.user.me.MyOpinionActivity;
import com.alvenia.tea42.ui.activity.user.me.MyOpinionAnswerActivity;
import com.alvenia.tea42.ui.activity.uu.DatingActivity;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import java.util.ArrayList;

/**
 * Holds only static methods and no fields; each helper takes the caller's Context (or an Activity
 * or support Fragment for the result-returning ones) and returns nothing, so a failure inside
 * startActivity surfaces directly to the caller.
 */
public class IntentUtil {

    // *********************************************  工具方法
    public static void transactionInFade(Context context){
        // overridePendingTransition exists only on Activity, so for an application or service
        // context the animation is skipped and the system's default transition plays. The override
        // applies to the transition started just before it, which is why each launcher calls these
        // helpers immediately after its start call.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            // Both sides use alpha resources: the new screen enters with alpha_in while the
            // current one leaves with alpha_out.
            activity.overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
    }
    public static void transactionIn(Context context){
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            // The new screen enters with activity_transition_in_80 while the screen underneath
            // runs stay, so it holds still as the new one animates over it.
            activity.overridePendingTransition(R.anim.activity_transition_in_80, R.anim.stay);
        }
    }
    public static void transactionOut(Context context){
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            // Mirror of transactionIn with the two arguments swapped: the screen being revealed
            // runs stay while the departing one plays activity_transition_out_80, which suits a
            // screen leaving rather than one arriving.
            activity.overridePendingTransition(R.anim.stay,R.anim.activity_transition_out_80);
        }
    }

    // *********************************************  活动跳转方法

    public static void startWelcomeActivity(Context context){
        Intent intent = new Intent(context, WelcomeActivity.class);
        // setFlags replaces any existing flags with CLEAR_TOP and addFlags then ORs in NEW_TASK,
        // so the intent carries exactly these two. NEW_TASK lets the call work from a non-Activity
        // context; CLEAR_TOP means that if WelcomeActivity already sits in the target task, the
        // activities above it are finished instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void update(Context context, VersionCheckVo vo){
        // The URL from the version check is handed to whichever installed app handles ACTION_VIEW
        // for it, so the download happens outside this app. If no app can handle the URI,
        // startActivity throws ActivityNotFoundException, and nothing here catches it.
        Uri uri = Uri.parse(vo.getUrl());
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startLoginActivity(Context context){
        // Plain launches like this one set no flags, so the new screen is pushed onto the caller's
        // task. Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context,
        // and only startWelcomeActivity and startSplashActivity add it.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startBindPhoneActivity(Context context){
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startMainActivity(Context context,int menuNumber){
        Intent intent = new Intent(context, MainActivity.class);
        // Stored as a primitive int under the literal key menu_number, so MainActivity has to read
        // the same key with getIntExtra, getting its default value if the extra is missing.
        intent.putExtra("menu_number", menuNumber);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startForgetActivity(Context context){
        Intent intent = new Intent(context,ForgetActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startResetPasswordActivity(Context context,String phoneNumber,String token){
        Intent intent = new Intent(context,ResetPasswordActivity.class);
        // Two String extras, phone_number and reset_password_token; a null argument is stored as
        // null rather than rejected, so any check belongs to the caller or the receiving screen.
        intent.putExtra("phone_number",phoneNumber);
        intent.putExtra("reset_password_token",token);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startInfoActivity(Context context,User user){
        Intent intent = new Intent(context,InfoActivity.class);
        // The key is User.class.getName(), which evaluates to "com.alvenia.tea42.model.User".
        // Every launcher that passes a User uses this same key, so a receiving screen fetches it
        // the same way regardless of which launcher opened it, and a rename of User changes the
        // key on both ends as long as the receiver also uses getName().
        intent.putExtra(User.class.getName(), user);
        context.startActivity(intent);
        transactionIn(context);

    }
    public static void startMyInfoModifyActivity(Context context,int modifyType){
        Intent intent = new Intent(context,InfoModifyActivity.class);
        // modify_type is a caller-chosen int passed through unchanged; this method does not check
        // its range.
        intent.putExtra("modify_type", modifyType);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startImpressionActivity(Context context,User user){
        Intent intent = new Intent(context,ImpressionActivity.class);
        intent.putExtra(User.class.getName(), user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startTagActivity(Context context,User user){
        Intent intent = new Intent(context,TagActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startMyOpinionActivity(Context context){
        Intent intent = new Intent(context,MyOpinionActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startFriendNewActivity(Context context){
        Intent intent = new Intent(context,FriendNewActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    /**
     * One of two overloads feeding MyOpinionAnswerActivity: this one sends the whole
     * ViewOptionRandomVo under its class-name key, while the other sends only two ids, so the
     * screen gets one form or the other and has to handle either.
     */
    public static void startMyOpinionAnswerActivity(Context context,ViewOptionRandomVo vo){
        Intent intent = new Intent(context,MyOpinionAnswerActivity.class);
        intent.putExtra(ViewOptionRandomVo.class.getName(),vo);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startMyOpinionAnswerActivity(Context context,long qid,long aid){
        Intent intent = new Intent(context,MyOpinionAnswerActivity.class);
        // opinion_qid and opinion_aid are primitive longs; when the screen was opened through the
        // other overload, getLongExtra on these keys returns the default given by the receiver.
        intent.putExtra("opinion_qid",qid);
        intent.putExtra("opinion_aid",aid);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startMyImpressionEditActivity(Context context){
        Intent intent = new Intent(context,MyImpressionEditActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startAnonymousGossipActivity(Context context,int position){
        Intent intent = new Intent(context, AnonymousGossipActivity.class);
        // position is a plain int index supplied by the caller; no bounds check happens here.
        intent.putExtra("position",position);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startHeartMessageActivity(Context context,long nid){
        Intent intent = new Intent(context, HeartMessageActivity.class);
        // nid is a primitive long; HeartMessageActivity, InfoMessageActivity,
        // FriendMessageActivity, VisitorActivity and NewsMessageActivity (through
        // startInteractionActivity) all receive their id under this same literal key.
        intent.putExtra("nid",nid);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startInfoMessageActivity(Context context,long nid){
        Intent intent = new Intent(context,InfoMessageActivity.class);
        intent.putExtra("nid",nid);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startFriendMessageActivity(Context context,long nid){
        Intent intent = new Intent(context,FriendMessageActivity.class);
        intent.putExtra("nid",nid);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startMMPMessageActivity(Context context){
        Intent intent = new Intent(context,MMPMessageActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startSettingActivity(Context context){
        Intent intent = new Intent(context,SettingActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startWXActivity(Context context,int type,int scene,WXVo vo){
        Intent intent = new Intent(context,WXEntryActivity.class);
        // The type value is keyed by WXEntryActivity's own class name, while scene and the WXVo
        // use the literals scene and wxvo. ShareToContactActivity, by contrast, takes its WXVo
        // under WXVo's class name, so the two screens expect different keys for the same kind of
        // object.
        intent.putExtra(WXEntryActivity.class.getName(), type);
        intent.putExtra("scene",scene);
        intent.putExtra("wxvo", vo);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startFriendInfoApproveActivity(Context context){
        // Opens InfoApproveByWxActivity, not InfoApproveActivity; the latter is reached through
        // startInfoApproveActivity, which carries a SingleInfoDetailItemVo4Ta.
        Intent intent = new Intent(context,InfoApproveByWxActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startIntroduceActivity(Context context,User user){
        Intent intent = new Intent(context,IntroduceActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startCreditScoreActivity(Context context,User user){
        Intent intent = new Intent(context,CreditScoreActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startSearchActivity(Context context,int searchType){
        // The target class is SearchActivityOld; search_type is an int passed through as given.
        Intent intent = new Intent(context,SearchActivityOld.class);
        intent.putExtra("search_type",searchType);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startInfoApproveActivity(Context context,SingleInfoDetailItemVo4Ta vo){
        Intent intent = new Intent(context,InfoApproveActivity.class);
        intent.putExtra(SingleInfoDetailItemVo4Ta.class.getName(),vo);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startRequestFriendImpressionActivity(Context context){
        Intent intent = new Intent(context,RequestFriendImpressionActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startFriendInviteContactActivity(Context context){
        Intent intent = new Intent(context,FriendInviteContactActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startFriendInviteActivity(Context context){
        Intent intent = new Intent(context,FriendInviteActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startTaOpinionActivity(Context context,User user){
        Intent intent = new Intent(context,TaOpinionActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startFateOpinionAnswerActivity(Context context,
                                                      ViewOptionRandomVo vo, User user){
        Intent intent = new Intent(context,FateOpinionAnswerActivity.class);
        // The two objects sit under different class-name keys, so both coexist in one extras
        // bundle; two values put under the same key would leave only the second.
        intent.putExtra(ViewOptionRandomVo.class.getName(),vo);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startHeartBoxActivity(Context context){
        Intent intent = new Intent(context,HeartBoxActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startMMPIndexActivity(Context context){
        Intent intent = new Intent(context, MMPIndexActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startMMPActivity(Context context, SuperMMShortInfo info){
        Intent intent = new Intent(context,MMPActivity.class);
        // The SuperMMShortInfo goes under its class-name key, the same key
        // startMMPImpressionActivity uses, so both broker screens can read it the same way.
        intent.putExtra(SuperMMShortInfo.class.getName(),info);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startMMPImpressionActivity(Context context,Long sid,SuperMMShortInfo info){
        Intent intent = new Intent(context,MMPImpressionActivity.class);
        // sid is a boxed Long, so Java resolves this call to putExtra(String, Serializable) rather
        // than the primitive long overload. The value is stored as a Long object, and a null sid
        // is stored as null instead of failing on unboxing.
        intent.putExtra("subscribeId",sid);
        intent.putExtra(SuperMMShortInfo.class.getName(),info);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startChatActivity(Context context,String chatId,ChatUserVo vo){
        Intent intent = new Intent(context,ChatActivity.class);
        // The chat partner id travels as a String under chat_user_id, separately from the partner
        // details stored under ChatUserVo's class name.
        intent.putExtra("chat_user_id", chatId);
        intent.putExtra(ChatUserVo.class.getName(), vo);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startLineIndexActivity(Context context,User user){
        // The target is MatchmakingIndexActivity, with the User under the shared class-name key.
        Intent intent = new Intent(context,MatchmakingIndexActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startGuestLineActivity(Context context){
        Intent intent = new Intent(context,GuestLineActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startSingleLineActivity(Context context){
        Intent intent = new Intent(context,SingleLineActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startMmLineActivity(Context context){
        Intent intent = new Intent(context,MmLineActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startLineScoreActivity(Context context,long uidA,long uidB,long eventId){
        // Opens MatchmakingCommitActivity with both user ids and the event id as primitive longs
        // under uid_a, uid_b and event_id; uidA and uidB are kept in the order the caller passes
        // them.
        Intent intent = new Intent(context,MatchmakingCommitActivity.class);
        intent.putExtra("uid_a",uidA);
        intent.putExtra("uid_b",uidB);
        intent.putExtra("event_id",eventId);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startTaSingleFriendActivity(Context context,User user){
        // The target is OthersFriendActivity, carrying the User whose friends are shown under the
        // shared class-name key.
        Intent intent = new Intent(context,OthersFriendActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startSingleActivity(Context context,User user){
        Intent intent = new Intent(context,SingleTaActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startMatchmakerActivity(Context context,User user){
        Intent intent = new Intent(context,MatchmakerTaActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startAboutActivity(Context context){
        Intent intent = new Intent(context,AboutActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startMarket(Context context){
        // The market scheme asks an installed app store to show the listing for the hard-coded
        // package id com.alvenia.tea42, so that id must match the id the app is published under.
        // With no store app able to take the URI, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        Uri uri = Uri.parse("market://details?id=com.alvenia.tea42");
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startSuggestActivity(Context context){
        Intent intent = new Intent(context,SuggestActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startNoticeSettingActivity(Context context){
        Intent intent = new Intent(context,NoticeSettingActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startRoleChangeActivity(Context context){
        Intent intent = new Intent(context,RoleChangeActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startAccountConfigActivity(Context context){
        Intent intent = new Intent(context,AccountConfigActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startAccountActivity(Context context){
        Intent intent = new Intent(context,AccountActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startBindActivity(Context context){
        Intent intent = new Intent(context,BindActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startSingleBesideActivity(Context context){
        Intent intent = new Intent(context,SingleBesideActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startMmBesideActivity(Context context){
        Intent intent = new Intent(context,MmBesideActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startGuestBesideActivity(Context context){
        Intent intent = new Intent(context,GuestBesideActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startNewMessageSettingActivity(Context context){
        Intent intent = new Intent(context,NewMessageSettingActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startGossipDetailActivity(Context context,User user,GossipItemVo vo){
        Intent intent = new Intent(context,GossipDetailActivity.class);
        // The User and the GossipItemVo each go under their own class-name key, so the detail
        // screen receives both the subject user and the selected item in one bundle.
        intent.putExtra(User.class.getName(),user);
        intent.putExtra(GossipItemVo.class.getName(),vo);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startGossipIndexActivity(Context context,User user){
        Intent intent = new Intent(context,GossipIndexActivity.class);
        intent.putExtra(User.class.getName(), user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startGossipAskActivity(Context context,User user){
        Intent intent = new Intent(context,GossipIndexActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startGossipReferenceQuestionActivity(Context context,String gossipCategory,
                                                            ArrayList<StringVo> categoryList,User user){
        Intent intent = new Intent(context,GossipReferenceQuestionActivity.class);
        intent.putExtra("gossip_category_type",gossipCategory);
        // ArrayList has no dedicated putExtra overload, so the list goes in through
        // putExtra(String, Serializable). The receiver must use getSerializableExtra and cast, and
        // the StringVo elements must be serializable for the bundle to be written when the
        // activity starts.
        intent.putExtra("gossip_category_list", categoryList);
        intent.putExtra(User.class.getName(), user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startPhotoActivity(Context context,int position,ArrayList<UserPhoto> photoList,User user){
        Intent intent = new Intent(context,PhotoActivity.class);
        // position is not checked against photoList's size here, and the list travels as a
        // Serializable ArrayList under photo_list, just like the gossip category list.
        intent.putExtra("position",position);
        intent.putExtra("photo_list", photoList);
        intent.putExtra(User.class.getName(), user);
        context.startActivity(intent);
        transactionIn(context);
    }

    public static void startDownloadActivity(Context context, VersionCheckVo vo) {
        Intent intent = new Intent(context,DownloadActivity.class);
        // DownloadActivity receives the whole VersionCheckVo, whereas update() uses only its URL
        // and leaves the download to an external app.
        intent.putExtra(VersionCheckVo.class.getName(), vo);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startVisitorActivity(Context context, long nid){
        Intent intent = new Intent(context, VisitorActivity.class);
        intent.putExtra("nid",nid);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startRatePhotoActivity(Context context){
        // The target is AppearanceActivity; no extras are sent.
        Intent intent = new Intent(context, AppearanceActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startDatingActivity(Context context){
        Intent intent = new Intent(context,DatingActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startPhotoDisplayActivity(Context context, int position, ArrayList<String> photoList){
        Intent intent = new Intent(context, PhotoDisplayActivity.class);
        intent.putExtra("position",position);
        // photo_path_list holds plain Strings, and the ArrayList goes through the Serializable
        // overload rather than putStringArrayListExtra, so the receiver must read it with
        // getSerializableExtra.
        intent.putExtra("photo_path_list", photoList);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startNewAccountActivity(Context context){
        Intent intent = new Intent(context, NewAccountActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startFillDataActivity(Context context,int registerType){
        Intent intent = new Intent(context,FillDataActivity.class);
        // register_type is an int passed through unchanged for FillDataActivity to read with
        // getIntExtra.
        intent.putExtra("register_type",registerType);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startSplashActivity(Context context){
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);// 关闭其上的 activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);// 清空任务栈
        // CLEAR_TASK takes effect only together with NEW_TASK, so this flag is what wipes the
        // existing task and makes SplashActivity its root; without it, the old back stack could
        // stay below the splash screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The fade pair is used here instead of transactionIn; no other launcher in this class
        // uses it.
        transactionInFade(context);
    }
    public static void startFriendInviteIndexActivity(Context context){
        Intent intent = new Intent(context, FriendInviteIndexActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startMatchmakingActivity(Context context){
        Intent intent = new Intent(context, Matchmaking4MeActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startMatchmakingHistoryActivity(Context context){
        Intent intent = new Intent(context, MatchmakingHistoryActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startMatchPercentActivity(Context context, User user){
        Intent intent = new Intent(context, MatchmakingPercentActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startShareToContactActivity(Context context, int type, WXVo wxVo){
        Intent intent = new Intent(context, ShareToContactActivity.class);
        intent.putExtra("type",type);
        // The WXVo goes under WXVo's class name and the int under type, not the wxvo and scene
        // keys used by startWXActivity.
        intent.putExtra(WXVo.class.getName(),wxVo);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startStoryActivity(Context context, User user){
        Intent intent =new Intent(context, StoryActivity.class);
        intent.putExtra(User.class.getName(), user);
        context.startActivity(intent);
        transactionIn(context);
    }
    /**
     * The result returns to this Activity's onActivityResult with the caller's requestCode; num is
     * passed unchanged under the key num.
     */
    public static void startPhotoBucketSelectActivityForResult(Activity context, int requestCode, int num){
        Intent intent = new Intent(context, ImageBucketSelectActivity.class);
        intent.putExtra("num", num);
        context.startActivityForResult(intent, requestCode);
        transactionIn(context);
    }
    /**
     * Starting through the support Fragment makes the host FragmentActivity hand the result to
     * this fragment's onActivityResult. getActivity() provides both the package context for the
     * Intent and the Activity for the animation, so the fragment must be attached when this runs.
     */
    public static void startPhotoBucketSelectActivityForResult(android.support.v4.app.Fragment fragment, int requestCode, int num){
        Intent intent = new Intent(fragment.getActivity(), ImageBucketSelectActivity.class);
        intent.putExtra("num", num);
        fragment.startActivityForResult(intent, requestCode);
        transactionIn(fragment.getActivity());
    }
    public static void startPhotoBucketGalleryActivityForResult(Activity context, ImageItem imageItem){
        Intent intent = new Intent(context, ImageBucketGalleryActivity.class);
        intent.putExtra(ImageItem.class.getName(), imageItem);
        // The request code is fixed at 0, so the caller's onActivityResult has to recognise this
        // picker by 0, and another launch from the same activity should not also use 0.
        context.startActivityForResult(intent, 0);
        transactionIn(context);
    }
    public static void startNewStoryPhotoPreviewActivityForResult(Activity context, ArrayList<ImageItem> imageItems, int requestCode){
        Intent intent = new Intent(context, NewStoryPhotoPreviewActivity.class);
        // The ImageItem list goes under the literal key list as a Serializable ArrayList, and the
        // preview's result comes back under the caller's requestCode.
        intent.putExtra("list", imageItems);
        context.startActivityForResult(intent, requestCode);
        transactionIn(context);
    }
    public static void startRecommendToUUFriendActivity(Context context ,User user){
        Intent intent = new Intent(context, RecommendToUUFriendActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startRecommendToContactActivity(Context context,User user){
        Intent intent = new Intent(context, RecommendToContactActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startSingleRecommendActivity(Context context){
        Intent intent = new Intent(context,SingleRecommendActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startMmRecommendActivity(Context context){
        Intent intent = new Intent(context,MmRecommendActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startRecommendActivity(Context context,long uid){
        Intent intent = new Intent(context,RecommendActivity.class);
        // uid is a primitive long under the literal key uid; this is the only recommend launcher
        // that passes a bare id rather than a User.
        intent.putExtra("uid",uid);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startRecommendContactActivity(Context context,User user){
        Intent intent = new Intent(context,RecommendContactActivity.class);
        intent.putExtra(User.class.getName(),user);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startPrivateActivity(Context context){
        Intent intent = new Intent(context, PrivateActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startLoginYWQQActivity(Context context){
        Intent intent = new Intent(context,LoginYWQQActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startFavoritesActivity(Context context){
        Intent intent = new Intent(context,FavoritesActivity.class);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startNewsDetailActivity(Context context, EventLogDetailVo vo){
        Intent intent = new Intent(context,NewsDetailActivity.class);
        // The EventLogDetailVo goes under its class-name key, so NewsDetailActivity must read it
        // with that same key.
        intent.putExtra(EventLogDetailVo.class.getName(),vo);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startInteractionActivity(Context context,long eventLogId){
        // The target is NewsMessageActivity, and the event log id goes under the shared nid key
        // rather than under a name of its own.
        Intent intent = new Intent(context,NewsMessageActivity.class);
        intent.putExtra("nid", eventLogId);
        context.startActivity(intent);
        transactionIn(context);
    }
    public static void startReportHistoryActivity(Context context, User user){
        Intent intent = new Intent(context,ReportHistoryActivity.class);
        // Like the other User-carrying launchers, the report history screen gets its subject
        // through the shared User class-name key.
        intent.putExtra(User.class.getName(), user);
        context.startActivity(intent);
        transactionIn(context);
    }


}
