/*
 * Renders one timeline row for many kinds of event log, picked by the int type passed to update.
 * Each update first calls reset, which hides the tag icon, shows and clears the title and content,
 * and drops the click listener, so a reused row keeps nothing from its last event. The switch then
 * casts the object to the event class that type implies and fills the title and content. For most
 * profile events it also makes the whole row open that user's home page through UserHomeListener.
 * Guide events ignore the object and show fixed text, and two of them open FriendNewListener
 * instead.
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
import com.alvenia.tea42.listener.FriendNewListener;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendImpressionRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.HeartEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.MakeMatchRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserBaseInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserDemandInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserDetailInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserSelfIntroduceModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.RoleChangeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceFinishEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMUserInfoFinishRequestEventLog;
import com.alvenia.tea42.ui.widget.common.emoji.EmojiTextView;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.TimeLineUtil;
import com.alvenia.tea42.util.UserInfoHelper;
import com.alvenia.tea42.util.UserVoHelper;

public class TimeLineSimpleUpdateView extends LinearLayout implements ItemInterface {
	
	/**
	 * Outer layout of the row; it is the view that carries the click listener, so clearing it in
	 * reset makes the row untappable.
	 */
	private LinearLayout totalLinear;
	/**
	 * Small icon shown only for heart events; reset hides it for every other type.
	 */
	private ImageView titleTag;
	private TextView title;
	/**
	 * Body text; profile-change summaries go in through setTextBlue as parsed HTML, other cases
	 * through plain setText.
	 */
	private EmojiTextView content;
	
	
	public TimeLineSimpleUpdateView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context){
		// Inflating with this as root attaches the layout's children to this LinearLayout, so
		// findView can only run afterwards.
		LayoutInflater.from(context).inflate(R.layout.w_timeline_info_update_layout, this);
		findView();
	}
	
	private void findView(){
		totalLinear = (LinearLayout) findViewById(R.id.ll_total);
		titleTag = (ImageView) findViewById(R.id.iv_title_tag);
		title = (TextView) findViewById(R.id.tv_title);
		content = (EmojiTextView) findViewById(R.id.tv_content);
	}
	
	@Override
	public void update(Object object, int type) {
		reset();
		switch (type) {
		case TimeLineUtil.EventSelfIntroduceUpdate:
			UserSelfIntroduceModifyEventLog userSelfIntroduceModifyEventLog = (UserSelfIntroduceModifyEventLog) object;
			title.setText("更新了自我介绍");
			content.setText(userSelfIntroduceModifyEventLog.getUserImpressionParam().getSelfIntroduce());
			content.setVisibility(VISIBLE);
			totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(userSelfIntroduceModifyEventLog.getShortUserInfo())));
			break;
		case TimeLineUtil.EventBaseInfoUpdate:
			UserBaseInfoModifyEventLog userBaseInfoModifyEventLog = (UserBaseInfoModifyEventLog) object;
			title.setText("更新了基本资料");
			// UserInfoHelper builds an HTML string from the changed fields, and Html.fromHtml
			// turns it into a Spanned before setTextBlue shows it.
			content.setTextBlue(Html.fromHtml(UserInfoHelper.getEventLogBaseInfoModify(userBaseInfoModifyEventLog.getUserBaseInfoParam())));
			content.setVisibility(VISIBLE);
			totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(userBaseInfoModifyEventLog.getShortUserInfo())));
			break;
		case TimeLineUtil.EventDetailInfoUpdate:
			UserDetailInfoModifyEventLog userDetailInfoModifyEventLog = (UserDetailInfoModifyEventLog) object;
			title.setText("更新了详细资料");
			content.setTextBlue(Html.fromHtml(UserInfoHelper.getEventLogDetailModify(userDetailInfoModifyEventLog.getUserDetailInfoParam())));
			content.setVisibility(VISIBLE);
			totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(userDetailInfoModifyEventLog.getShortUserInfo())));
			break;
		case TimeLineUtil.EventDemandInfoUpdate:
			UserDemandInfoModifyEventLog userDemandInfoModifyEventLog = (UserDemandInfoModifyEventLog) object;
			title.setText("更新了择偶条件");
			content.setTextBlue(Html.fromHtml(UserInfoHelper.getEventLogDemandModify(userDemandInfoModifyEventLog.getUserDemandInfoParam())));
			content.setVisibility(VISIBLE);
			totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(userDemandInfoModifyEventLog.getShortUserInfo())));
			break;
		case TimeLineUtil.EventImpressionRequestUpdate:
			FriendImpressionRequestEventLog friendImpressionModifyEventLog = (FriendImpressionRequestEventLog) object;
			title.setText("请你撰写好友印象");
			content.setVisibility(GONE);
			// Here the event log itself, not a nested ShortUserInfo, is passed to
			// UserVoHelper.getUser to find whose home page to open.
			totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(friendImpressionModifyEventLog)));
			break;
		case TimeLineUtil.EventMatchRequestUpdate:
			MakeMatchRequestEventLog makeMatchRequestEventLog = (MakeMatchRequestEventLog) object;
			// When the request comes from the local user, no listener is set, so the null from
			// reset stays and the row is not tappable; otherwise tapping opens the requester's
			// home page.
			if(makeMatchRequestEventLog.getUid() == LocalDataHelper.getUid()){
				title.setText("请为我牵线");
			}else{
				title.setText("请你为他牵线");
				totalLinear.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(makeMatchRequestEventLog)));
			}
			content.setText(makeMatchRequestEventLog.getComment());
			content.setVisibility(VISIBLE);
			break;
		case TimeLineUtil.EventHeartUpdate:
			HeartEventLog heartEventLog = (HeartEventLog) object;
			String from = heartEventLog.getShortUserInfo_action().getName();
			String to = heartEventLog.getShortUserInfo_receive().getName();
			
			// The branch inside depends on whether the local user is the actor; fromHeart and
			// toHeart both true means mutual, and only then do the titles invite a greeting. A
			// status other than 1 or 2 sets no title, so it stays blank from reset.
			if(heartEventLog.getEventHeartStatus() == 1){//心动
				titleTag.setBackgroundResource(R.drawable.w_timeline_heart_small_red_tag);
				if(heartEventLog.getShortUserInfo_action().getUid() == LocalDataHelper.getUid()){
					if(heartEventLog.getFromHeart() && heartEventLog.getToHeart()){
						title.setText("已将 " + to + " 添加至心动格,快去打个招呼吧");
					}else{
						title.setText("已将 " + to + " 添加至心动格,彼此心动后才能对话");
					}
				}else{
					if(heartEventLog.getFromHeart() && heartEventLog.getToHeart()){
						title.setText("我对你心动了,快去打个招呼吧");
					}else{
						title.setText("我对你心动了,快去看看吧");
					}
				}
			}else if(heartEventLog.getEventHeartStatus() == 2){//取消心动
				titleTag.setBackgroundResource(R.drawable.w_timeline_heart_small_gray_tag);
				
				if(heartEventLog.getShortUserInfo_action().getUid() == LocalDataHelper.getUid()){
					title.setText("取消了对" + to + "的心动");
				}else{
					title.setText(from + "取消了对你的心动");
				}
			}
			
			// Heart rows show only the title with its icon; no listener is set, so they stay
			// untappable.
			content.setVisibility(GONE);
			titleTag.setVisibility(VISIBLE);
			break;
		case TimeLineUtil.EventMatchExMatchFinishUpdate:
			SuperMMServiceFinishEventLog superMMServiceFinishEventLog = (SuperMMServiceFinishEventLog) object;
			// The two matchmaker-service rows hide the title and put all their text in content,
			// with the matchmaker's name spliced in; content keeps the visibility set by reset.
			title.setVisibility(GONE);
			content.setText("您好！ 我是您的私人红娘" + superMMServiceFinishEventLog.getSuperMMShortInfo().getName() + "，本次服务已结束，请您对我本次的服务做出评价。");
			break;
		case TimeLineUtil.EventMatchExMatchRequestFinishUpdate:
			SuperMMUserInfoFinishRequestEventLog superMMUserInfoFinishRequestEventLog = (SuperMMUserInfoFinishRequestEventLog) object;
			title.setVisibility(GONE);
			content.setText("您好，我是您的私人红娘" + superMMUserInfoFinishRequestEventLog.getSuperMMShortInfo().getName() + "，非常荣幸可以为您服务。我会根据您的要求为您推荐合适的对象，每次推荐您都可以在“牵线”栏目中查看对方的情况。如果您对对方有意，可以通过“心动”功能向对方表达心意。");
			break;
		case TimeLineUtil.EventRoleChangeUpdate:
			RoleChangeEventLog roleChangeEventLog = (RoleChangeEventLog) object;
			// A toRole of 2 picks the single-to-matchmaker title and any other value picks the
			// reverse; the sentence goes in content, which reset left visible.
			if(roleChangeEventLog.getToRole() == 2){
				title.setText("从单身转为媒人身份");
			}else{
				title.setText("从媒人转为单身身份");
			}
			content.setText(roleChangeEventLog.getSentence());
			break;
			
		// Both guide events show the same title with no body and open FriendNewListener; the
		// object is not read.
		case TimeLineUtil.BaseGuideEvent_Single_Contact_Closed:
			title.setText("找找看还有谁在又又吧");
			content.setVisibility(GONE);
			totalLinear.setOnClickListener(new FriendNewListener(getContext()));
			break;
		case TimeLineUtil.BaseGuideEvent_Friend_Add_NonSingle_FirstTime:
			title.setText("找找看还有谁在又又吧");
			content.setVisibility(GONE);
			totalLinear.setOnClickListener(new FriendNewListener(getContext()));
			break;
		case TimeLineUtil.baseGuideEvent_Score:
			title.setText("什么是诚信积分");
			// The local role chooses the text: 2 gets the version about helping single friends
			// raise their score, and any other role gets the general explanation.
			if(LocalDataHelper.getRole() == 2){
				content.setText("“诚信积分”作为单身用户是否可信的参考依据，您可以通过认可资料、补充标签、撰写好友印象等方式来帮助您的单身好友增加诚信积分。");
			}else{
				content.setText("又又是一款基于信任的婚恋APP。每位单身都有自己的诚信积分，诚信积分主要来自身边好友的认可、打分及评价，分数越高代表越可信，诚信越高，机会也就越多。");
			}
			break;
		case TimeLineUtil.baseGuideEvent_smm:
			title.setText("如何发现潜藏在你身边的缘分？");
			content.setText("又又是基于真实好友关系的熟人婚恋软件，通过建立好友关系，不仅可以得到来自好友的评价及认可来增加自己的资料可信度，还可以通过“身边”栏目发现您好友的好友里谁还是单身；您的好友还可以为你们牵线做媒。\n如果您觉得建立好友关系时间相对漫长，可以尝试私人红娘服务。私人红娘会向您的朋友一样为您“量身”挑选合适的对象。");
			break;
		// Leaves the blank, untappable state that reset set up.
		default:
			break;
		}
	}

	@Override
	public void setAdapter(Adapter adapter) {
		
	}

	@Override
	public void reset() {
		titleTag.setVisibility(GONE);
		title.setVisibility(VISIBLE);
		title.setText("");
		content.setVisibility(VISIBLE);
		content.setText("");
		totalLinear.setOnClickListener(null);
	}

}
