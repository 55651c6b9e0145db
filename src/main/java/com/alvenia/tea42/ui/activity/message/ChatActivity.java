/*
 * Runs one chat screen on top of the Easemob chat SDK. It reads the peer id, chat type and an
 * optional ChatUserVo from the launching intent, opens the matching EMConversation and lists it
 * through ChatMessageAdapter. Startup runs in a fixed order: register the new-message receiver,
 * read the intent, bind the views, then load data. When no ChatUserVo is known, loadData returns
 * early to fetch the peer from the server, so the adapter, recorder and most input listeners exist
 * only after that. Text, voice, picture, location and video sends go through ChatSendHelper after
 * checkBlock and are followed by an adapter refresh, and scrolling to the top pages older history
 * from the database.
 */
package com.alvenia.tea42.ui.activity.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.ChatUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.FriendAction;
import com.alvenia.tea42.adapter.message.chat.ChatMessageAdapter;
import com.alvenia.tea42.adapter.message.chat.ExpressionAdapter;
import com.alvenia.tea42.api.ChatAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.im.ChatSendHelper;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.listener.VoicePlayClickListener;
import com.alvenia.tea42.model.clientVo.message.ExpressionModel;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.message.chat.BaiduMapActivity;
import com.alvenia.tea42.ui.activity.message.chat.ImageGridActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.common.PopChatTip;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.emoji.EmojiEditText;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.ImUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.SystemUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * ExpressionAdapter is constructed with this activity, and handleItemClick is the IClick entry
 * that turns a tapped ExpressionModel into an emoji span or a delete.
 */
public class ChatActivity extends BaseActivity implements IClick {

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult to pick how
	 * the returned data is sent.
	 */
	public static final int REQUEST_CODE_CAMERA = 10;
	public static final int REQUEST_CODE_GALLERY = 11;
	public static final int REQUEST_CODE_MAP = 12;
	public static final int REQUEST_CODE_VIDEO = 13;

	// 消息发送
	private UUActionBar mActionBar;
	private ListView mListView;
	private ImageView mVoiceTag;
	private ImageView mKeyboardTag;
	private EmojiEditText mContent;
	private TextView mSpeak;
	private ImageView mFaceTag;
	private ImageView mMoreTag;
	private TextView mSendTag;

	// 更多
	private LinearLayout mMoreGlobal;
	private LinearLayout mTakePicTagBig;
	private LinearLayout mImageTagBig;
	private LinearLayout mLocationTagBig;
	private LinearLayout mVideoTagBig;
	// 表情
	private LinearLayout mFaceGlobal;
	private ViewPager mFaceContainer;
	// 说话
	private RelativeLayout mRecordingContainer;
	private ImageView mRecording;
	private TextView mRecordingTip;
	private ImageView mRecording_delete;
	private TextView mRecordTime;
	
	private PopChatTip mPopChatTip;

	// ---------------【数据】---------------
	private String mCid;
	/**
	 * Read from the chat_type extra with default 1; the value 1 makes history paging use the
	 * single-chat loader and any other value the group loader, and it is passed to every
	 * ChatSendHelper send.
	 */
	private int mChatType;
	private ChatUserVo mChatUserVo;
	/**
	 * Fetched by mCid in initView; every send and every history page goes through this
	 * conversation.
	 */
	private EMConversation mConversation;
	public String playMsgId;
	private ChatMessageAdapter mChatMessageAdapter;
	/**
	 * Its onReceive reads mCid and mChatMessageAdapter, and it can fire before the adapter exists,
	 * which is why it checks for null.
	 */
	private ImChatReceiver mChatReceiver;
	// 拍照保存路径
	private File mCameraFile;
	// ---------------【录音】---------------
	public boolean isRecording;
	private SpeakModeListener mSpeakModeListener;
	/**
	 * Created anew on each press of the speak button and cancelled on release, cancel, failure or
	 * pause; it stays null until the first press.
	 */
	private CountDownTimer countDownTimer;
	private VoiceRecorder voiceRecorder;//录音类
	private Drawable[] micImages;//录音图片，五种音量时所显示图片
	/**
	 * VoiceRecorder is constructed with this handler, and the message's what value picks a frame
	 * modulo 5, so what = 7 shows micImages[2], the third frame.
	 */
	private Handler micImageHandler = new Handler() {
		public void handleMessage(Message msg) {
			// 切换msg切换图片
			mRecording.setImageDrawable(micImages[msg.what % 5]);
		}
	};
	/**
	 * Created in setUpView, acquired on a speak-button press, and released in sendVoiceMsg, on
	 * recording failure and in onPause, always behind an isHeld check.
	 */
	private PowerManager.WakeLock wakeLock;//录音时使用的唤醒锁
	// --------------【刷新】---------------
	private static final int PAGE_SIZE = 20;
	/**
	 * Checked together with haveMoreData before a page is fetched, and cleared after it.
	 */
	private boolean isLoading;// 是否正在加载消息,主要用于管理分页查询时,线程之间的一些状态判断
	/**
	 * Turns false once a page returns fewer than PAGE_SIZE messages or none, and stays false for
	 * the life of this activity instance.
	 */
	private boolean haveMoreData = true;// 是否还有更多的数据可以加载

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_chat);
		init();
	}

	/**
	 * 初始化
	 */
	public void init() {
		// register runs only here and not in onNewIntent, so the receiver is registered once per
		// instance and unregistered in onDestroy.
		register();
		prepare();// 1、前置工作
		initView();// 2、初始化界面
		loadData();// 3、加载数据
	}

	/**
	 * 注册消息通知广播
	 */
	private void register() {
		mChatReceiver = new ImChatReceiver();
		// Priority 4 orders this receiver among others for the SDK's new-message action; onReceive
		// may abort the broadcast so lower-priority receivers skip it.
		IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		intentFilter.setPriority(4);
		registerReceiver(mChatReceiver, intentFilter);
	}

	/**
	 * Also rerun by onNewIntent, so these fields always reflect the latest intent.
	 */
	private void prepare() {
		// 清除聊天通知栏
		Notifier.clearChatNotification();
		// 获取数据
		mCid = getIntent().getStringExtra("chat_user_id");
		mChatUserVo = (ChatUserVo) getIntent().getSerializableExtra(ChatUserVo.class.getName());
		mChatType = getIntent().getIntExtra("chat_type", 1);
	}

	/**
	 * Rerun by onNewIntent, which looks up the views again and reattaches the action-bar,
	 * list-touch and speaker listeners.
	 */
	private void initView() {
		// 初始化组件
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mListView = (ListView) findViewById(R.id.lv_content);
		mVoiceTag = (ImageView) findViewById(R.id.iv_voice_tag);
		mKeyboardTag = (ImageView) findViewById(R.id.iv_keyboard_tag);
		mContent = (EmojiEditText) findViewById(R.id.et_content);
		mSpeak = (TextView) findViewById(R.id.tv_speak);
		mFaceTag = (ImageView) findViewById(R.id.iv_face_tag);
		mMoreTag = (ImageView) findViewById(R.id.iv_more_tag);
		mSendTag = (TextView) findViewById(R.id.tv_send_tag);
		// 更多
		mMoreGlobal = (LinearLayout) findViewById(R.id.ll_more_global);
		mTakePicTagBig = (LinearLayout) findViewById(R.id.ll_take_pic);
		mImageTagBig = (LinearLayout) findViewById(R.id.ll_image);
		mLocationTagBig = (LinearLayout) findViewById(R.id.ll_location);
		mVideoTagBig = (LinearLayout) findViewById(R.id.ll_video);
		// 表情
		mFaceGlobal = (LinearLayout) findViewById(R.id.ll_face_global);
		mFaceContainer = (ViewPager) findViewById(R.id.vp_content);
		// 录音
		mRecordingContainer = (RelativeLayout) findViewById(R.id.rl_recording_container);
		mRecording = (ImageView) findViewById(R.id.iv_recoding);
		mRecordingTip = (TextView) findViewById(R.id.tv_recoding);
		mRecording_delete = (ImageView) findViewById(R.id.iv_recoding_delete);
		mRecordTime = (TextView) findViewById(R.id.tv_record_time);
		// 处理组件
		// 1.1actionbar
		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
		mActionBar.setLeftListener(new FinishListener(this));
		// Starts in text mode: the face and more panels are hidden, the keyboard tag is hidden,
		// and the voice tag and input box are shown.
		textMode();
		// 1.2listview
		mListView.setOnTouchListener(new MyListViewTouchListener());
		// The speaker preference is stored per UUid and applied to the SDK chat options before the
		// right action-bar label is chosen, so the label and playback match.
		boolean speakMode = PersonalOptionsUtil.getChatMessageSpeakModeStatus(LocalDataHelper.getUUid());
		EMChatManager.getInstance().getChatOptions().setUseSpeaker(speakMode);
		if (speakMode) {
			mActionBar.setRight(mActionBar.getTextView("扬声器模式"));
		} else {
			mActionBar.setRight(mActionBar.getTextView("听筒模式"));
		}
		mSpeakModeListener = new SpeakModeListener();
		mActionBar.setRightListener(mSpeakModeListener);
		// 1.3表情
		mFaceContainer.setOffscreenPageLimit(3);
		mFaceContainer.setAdapter(new ExpressionAdapter(this));
		// 1.4环信会话
		mConversation = EMChatManager.getInstance().getConversation(mCid);// 获取对应的会话
		mConversation.resetUnsetMsgCount();// 重置未读消息数
		// 1.5聊天信息
		mContent.setText("");// 清空消息内容
	}

	private void loadData() {
		// On the first chat with an id starting with "smm", the per-user flag mmp_first_chat is
		// set before the dialog is shown, so the service-time dialog appears only once per
		// logged-in uid.
		if (mCid.startsWith("smm")) {
			if (!PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "mmp_first_chat")) {
				PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "mmp_first_chat", true);
				SimpleDialog simpleDialog = SimpleDialog.newInstance("服务时间", getString(R.string.mmp_first_chat), "知道了", null, new IDialogInterface() {
					@Override
					public void confirm() {
					}

					@Override
					public void cancel() {
					}
				});
				simpleDialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
			}
		}
		// The peer is resolved in this order: the intent extra, then the in-memory cache via
		// ImUtil, then a server request whose callback calls loadData again.
		if (mChatUserVo == null) {
			mChatUserVo = ImUtil.findChatUserVoInMem(mCid);
			if (mChatUserVo == null) {
				getChatUserTask(mCid);
				// Returns before the adapter, recorder and listeners exist; getChatUserTask
				// re-enters loadData once the peer is known.
				return;
			} else {
				mActionBar.setTitle(mChatUserVo.getName(), 0);
			}
		}
		mActionBar.setTitle(mChatUserVo.getName(), 0);
		mChatMessageAdapter = new ChatMessageAdapter(this, mChatUserVo);
		// 定位listview位置
		mListView.setAdapter(mChatMessageAdapter);
		// Positions the list on the last adapter row so the newest message is in view.
		mListView.setSelection(mChatMessageAdapter.getCount() - 1);
		// Most input listeners are attached in setUpView, so the input bar has no handlers before
		// this point.
		setUpView();
		
		showTipPop();
	}

	/**
	 * Shows the stranger-caution popup only when all of these hold: the peer id starts with "uu_",
	 * it does not start with "uu_100000", the peer's uid is not a friend, and the user has not
	 * dismissed it before. The "uu_100000" test is a prefix match, so "uu_1000001" is skipped as
	 * well.
	 */
	private void showTipPop() {
		if (!mChatUserVo.getChatUserId().startsWith("uu_")) {
			return;
		}
		if (mChatUserVo.getChatUserId().startsWith("uu_100000")) {
			return;
		}
		if (LocalDataHelper.isFriend(mChatUserVo.getUid())) {
			return;
		}
		if (PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "chat_not_friend_tip")) {
			return;
		}
		try {
			// Posted 500 ms later on the action bar, which is also the popup's anchor; exceptions
			// while building or showing it are swallowed so the chat still opens.
			mActionBar.postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						mPopChatTip = new PopChatTip(ChatActivity.this, "与陌生人沟通时，请保持谨慎。通过身份、诚信值、好友印象等可以协助您了解对方。", new PopChatTip.TipClick() {
							@Override
							public void click(int type) {
								// Type 1 calls IntentUtil.startPrivateActivity. Type 2 stores
								// chat_not_friend_tip for this uid, so the early return above
								// hides the tip from then on.
								if (type == 1) {
									IntentUtil.startPrivateActivity(ChatActivity.this);
								} else if (type == 2) {
									PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "chat_not_friend_tip", true);
									mPopChatTip.dismiss();
								}
							}
						});
						mPopChatTip.show(mActionBar, false);
					} catch (Exception e) {
					}
				}
			}, 500);
		} catch (Exception e) {
		}
	}

	/**
	 * Builds the recorder, the wake lock and the input listeners; the video button reads
	 * mChatUserVo at click time, so this runs only after the peer is known.
	 */
	private void setUpView() {
		micImages = new Drawable[] { getResources().getDrawable(R.drawable.record_animate_01),
				getResources().getDrawable(R.drawable.record_animate_02),
				getResources().getDrawable(R.drawable.record_animate_03),
				getResources().getDrawable(R.drawable.record_animate_04),
				getResources().getDrawable(R.drawable.record_animate_05) };
		voiceRecorder = new VoiceRecorder(micImageHandler);
		// 录音时保持屏幕常亮
		PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
		// A SCREEN_DIM lock keeps the screen on, dimmed, while recording; it is acquired only in
		// processRecordActionDown.
		wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "chat");

		// ---------------【监听事件】主要用于UI交互，与业务无关---------------
		// 监听声音tag
		mVoiceTag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				voiceMode();
			}
		});
		// 检测键盘
		mKeyboardTag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				textMode();
			}
		});
		// 检测发消息聚焦---->关闭其他菜单框
		mContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mMoreGlobal.setVisibility(View.GONE);
				mFaceGlobal.setVisibility(View.GONE);
			}
		});
		// 消息输入框 监听文字输入
		mContent.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void afterTextChanged(Editable s) {
				// Whitespace-only text counts as empty here, so the more button stays in place of
				// send.
				if (mContent.getText().toString() != null && !mContent.getText().toString().trim().equals("")) {
					showSend();
				} else {
					showMore();
				}
			}
		});
		// 监听说话tag
		mSpeak.setOnTouchListener(new SpeakTouchListener());
		// 检测表情
		mFaceTag.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggleFaceGlobal();
			}
		});
		// 检测显示更多
		mMoreTag.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				toggleMoreGlobal();
			}
		});
		// 检测发送按钮
		mSendTag.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = mContent.getText().toString().trim();
				// The block check runs before sending. The typed text is kept in the box when the
				// peer is blocked or when sendText returns false, and is cleared only on success.
				if (checkBlock()) {
					showBlockDialog();
					return;
				}
				if (ChatSendHelper.sendText(mConversation, content, mCid, mChatType)) {
					mContent.setText("");
					mChatMessageAdapter.notifyDataSetChanged();
					mListView.setSelection(mListView.getCount() - 1);
				}
			}
		});
		// 初始化按钮事件
		mTakePicTagBig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectPicFromCamera();
			}
		});
		mImageTagBig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				selectPicFromGallery();
			}
		});
		mLocationTagBig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getLocation();
			}
		});
		mVideoTagBig.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ids starting with "smm" or "kf" get a toast instead of the video picker; every
				// other id opens ImageGridActivity.
				if (mChatUserVo.getChatUserId().startsWith("smm")) {
					Notifier.t("无法向恋爱经纪人发送视频");
				} else if(mChatUserVo.getChatUserId().startsWith("kf")) {
					Notifier.t("无法向客服发送视频");
				}else {
					selectVideo();
				}
			}
		});
		// 滚动到顶部时加载更多历史消息
		mListView.setOnScrollListener(new ListScrollListener());
	}

	/**
	 * 建立点击表情的接口调用
	 */
	@Override
	public void handleItemClick(Object changeItem) {
		// Whatever is passed here must be an ExpressionModel, or the cast throws
		// ClassCastException.
		ExpressionModel expressionModel = (ExpressionModel) changeItem;
		L.a("--------------------------IM--------------------------", expressionModel.name);
		switch (expressionModel.resId) {
		// The f066 resource acts as the delete key and removes the last emoji span instead of
		// inserting one.
		case R.drawable.f066:
			deleteEditTextSpan();
			break;
		default:
			Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), expressionModel.resId);
			ImageSpan imageSpan = new ImageSpan(this, bitmap);
			// Every emoji drawable is drawn 35 dp square, converted to pixels for this screen.
			imageSpan.getDrawable().setBounds(0, 0, ScreenUtil.dip2px(this, 35), ScreenUtil.dip2px(this, 35));
			// 去掉表情名的首尾字符
			int imageLength = expressionModel.name.length();
			// The name without its first and last character becomes the text under the image. For
			// example, a 6-character name gives the 4 characters at indexes 1 to 4, and the span
			// covers 0 to imageLength - 2 = 4, which is all of it. This text is what getText()
			// returns when the message is sent.
			String substring = expressionModel.name.substring(1, imageLength - 1);
			SpannableString spannableString = new SpannableString(substring);
			spannableString.setSpan(imageSpan, 0, imageLength - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			mContent.append(spannableString);
			L.a("--------------------------IM--------------------------", spannableString + "");
		}
	}

	/**
	 * Returning false when there is no SD card or when recording fails to start tells the touch
	 * system this view wants no more events from the gesture, so no UP arrives for it.
	 */
	private boolean processRecordActionDown(View v, MotionEvent event) {
		boolean rst = true;
		if (!SystemUtil.isExitsSDCard()) {
			Notifier.t("发送语音需要sdcard支持！");
			return false;
		} else {
			mSpeak.setText("松开发送");
			// Sets a 60 s limit that ticks every second; onFinish sends the recording as if the
			// finger had been released inside the button.
			countDownTimer = new CountDownTimer(60000, 1000) {
				@Override
				public void onTick(long millisUntilFinished) {
					// The remaining seconds appear only in the last ten. For example, 9,500 ms
					// left shows "9" by integer division, while 10,000 ms or more hides the
					// counter.
					if (millisUntilFinished < 10 * 1000) {
						mRecordTime.setText("" + (millisUntilFinished / 1000));
						mRecordTime.setVisibility(View.VISIBLE);
					} else {
						mRecordTime.setVisibility(View.INVISIBLE);
					}
				}
				@Override
				public void onFinish() {
					mRecordTime.setText("");
					// Clearing isRecording here keeps the later ACTION_UP from sending the same
					// recording a second time.
					isRecording = false;
					sendVoiceMsg(true);
				}
			};
			countDownTimer.start();
			isRecording = true;
			try {
				mSpeak.setPressed(true);
				wakeLock.acquire();
				// Stops any voice message that is playing before the microphone opens.
				if (VoicePlayClickListener.isPlaying)
					VoicePlayClickListener.currentPlayListener.stopPlayVoice();
				mRecordingContainer.setVisibility(View.VISIBLE);
				mRecordingTip.setText("上滑取消录音");
				mRecordingTip.setTextColor(getColorUU(R.color.gray_1));
				mRecording_delete.setVisibility(View.INVISIBLE);
				// Recording is keyed by mCid and uses the application context. If anything here
				// throws, the catch undoes every step above, including the timer, so the button
				// returns to idle.
				voiceRecorder.startRecording(null, mCid, App.instance);
			} catch (Exception e) {
				e.printStackTrace();
				mSpeak.setPressed(false);
				if (wakeLock.isHeld())
					wakeLock.release();
				if (voiceRecorder != null)
					voiceRecorder.discardRecording();
				mRecordingContainer.setVisibility(View.INVISIBLE);
				countDownTimer.cancel();
				isRecording = false;
				Notifier.t(getResources().getString(R.string.recoding_fail));
				return false;
			}
		}
		return rst;
	}

	/**
	 * A negative y means the finger has slid above the speak button. That switches the prompt to
	 * release-to-cancel and shows the delete icon in place of the microphone animation, and moving
	 * back down restores it.
	 */
	private boolean processRecordActionMove(View v, MotionEvent event) {
		boolean rst = true;
		if (event.getY() < 0) {
			mRecordingTip.setText("松开取消录音");
			mRecordingTip.setTextColor(getColorUU(R.color.pink_1));
			mRecording_delete.setVisibility(View.VISIBLE);
			mRecording.setVisibility(View.INVISIBLE);
		} else {
			mRecordingTip.setText("上滑取消录音");
			mRecordingTip.setTextColor(getColorUU(R.color.gray_1));
			mRecording_delete.setVisibility(View.INVISIBLE);
			mRecording.setVisibility(View.VISIBLE);
		}
		return rst;
	}

	private boolean processRecordActionUp(View v, MotionEvent event) {
		boolean rst = true;
		// Saved before clearing, because the timer's onFinish may already have sent at 60 s and
		// cleared the flag; in that case the release sends nothing more.
		boolean wasRecording = isRecording;
		isRecording = false;
		mSpeak.setText("按住录音");
		countDownTimer.cancel();
		// Releasing at y >= 0 sends the recording, and releasing above the button discards it.
		if (wasRecording)
			sendVoiceMsg(event.getY() >= 0);
		return rst;
	}

	/**
	 * Any other action, such as ACTION_CANCEL, discards the recording and hides the overlay, and
	 * returning false ends interest in the gesture.
	 */
	private boolean processRecordActionDefault(View v, MotionEvent event) {
		boolean rst = false;
		isRecording = false;
		mSpeak.setText("按住录音");
		countDownTimer.cancel();
		mRecordingContainer.setVisibility(View.INVISIBLE);
		if (voiceRecorder != null)
			voiceRecorder.discardRecording();
		return rst;
	}

	// ---------------【语音相关】---------------
	private void sendVoiceMsg(boolean send) {
		// Shared by button release and timer expiry; the button, overlay and wake lock are reset
		// first, whether or not the clip is kept.
		mSpeak.setPressed(false);
		mRecordingContainer.setVisibility(View.INVISIBLE);
		if (wakeLock.isHeld())
			wakeLock.release();
		if (!send) {
			voiceRecorder.discardRecording();
		} else {
			try {
				// stopRecoding returns the clip length, and a value of 0 or less is treated as too
				// short so nothing is sent; otherwise the length goes to sendVoice as a string.
				int length = voiceRecorder.stopRecoding();
				if (length > 0) {
					if (checkBlock()) {
						showBlockDialog();
					} else {
						if (ChatSendHelper.sendVoice(mConversation, mCid, voiceRecorder.getVoiceFilePath(), Integer.toString(length), mChatType)) {
							mChatMessageAdapter.notifyDataSetChanged();
						} else {
							Notifier.t("发送失败");
						}
					}
				} else {
					Notifier.t("录音时间太短");
				}
			} catch (Exception e) {
				e.printStackTrace();
				Notifier.t("发送失败，请检测服务器是否连接");
			}
		}
	}

	// ---------------【拍照相关】---------------
	/**
	 * 选择拍照
	 */
	public void selectPicFromCamera() {
		if (!SystemUtil.isExitsSDCard()) {
			Notifier.t("SD卡不存在，不能拍照");
			return;
		}
		// The file name is the user's UUid, then the current time in ms, then ".jpg". The path is
		// kept in mCameraFile because the camera writes to EXTRA_OUTPUT and onActivityResult reads
		// the file from there, not from the result intent.
		mCameraFile = new File(PathUtil.getInstance().getImagePath(), LocalDataHelper.getUUid() + System.currentTimeMillis() + ".jpg");
		mCameraFile.getParentFile().mkdirs();
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile)), REQUEST_CODE_CAMERA);
	}

	/**
	 * 从图库获取图片
	 */
	public void selectPicFromGallery() {
		Intent intent;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		}
		startActivityForResult(intent, REQUEST_CODE_GALLERY);
	}

	// ---------------【定位相关】---------------
	/**
	 * 位置
	 */
	public void getLocation() {
		startActivityForResult(new Intent(this, BaiduMapActivity.class), REQUEST_CODE_MAP);
	}

	// ---------------【视频相关】---------------
	/**
	 * 发送视频，来自菜单中视频按钮
	 */
	public void selectVideo() {
		Intent intent = new Intent(this, ImageGridActivity.class);
		startActivityForResult(intent, REQUEST_CODE_VIDEO);
	}

	/**
	 * 检查阻断
	 */
	public boolean checkBlock() {
		// Only ids starting with "uu_" can be blocked, and the rest of the id must be a decimal
		// number. For example, "uu_100000" is looked up as 100000L; otherwise parseLong throws
		// NumberFormatException.
		if (mCid.startsWith("uu_")) {
			// uu_100000
			long uuid = Long.parseLong(mCid.substring(3));
			if (LocalDataHelper.isChatBlockUser(uuid)) {
				return true;
			}
		}
		return false;
	}
	
	public void showBlockDialog() {
		SimpleDialog simpleDialog = SimpleDialog.newInstance("提示", "消息已经被阻断", "知道了", null, new IDialogInterface() {
			@Override
			public void confirm() {
			}
			
			@Override
			public void cancel() {
			}
		});
		simpleDialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
	}
	
	/**
	 * 除文字外各种附件事件回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_CAMERA:
				// The camera returns no image in data, so the picture counts only if it was
				// written to mCameraFile.
				if (mCameraFile != null && mCameraFile.exists()) {
					if (checkBlock()) {
						showBlockDialog();
						return;
					}
					ChatSendHelper.sendPic(mConversation, mCid, mCameraFile.getAbsolutePath(), mChatType);
					mChatMessageAdapter.notifyDataSetChanged();
					mListView.setSelection(mListView.getCount() - 1);
				}
				break;
			case REQUEST_CODE_GALLERY:
				if (data != null) {
					Uri selectedImage = data.getData();
					if (selectedImage != null) {
						String picPath = ChatSendHelper.getPicPathByUri(selectedImage);
						// A null or empty resolved path ends this case silently, with no toast.
						if (picPath != null && !picPath.equals("")) {
							if (checkBlock()) {
								showBlockDialog();
								return;
							}
							ChatSendHelper.sendPic(mConversation, mCid, picPath, mChatType);
							mChatMessageAdapter.notifyDataSetChanged();
							mListView.setSelection(mListView.getCount() - 1);
						}
					}
				}
				break;
			case REQUEST_CODE_MAP:
				// Missing coordinates default to 0; only the address string decides whether a
				// location is sent.
				double latitude = data.getDoubleExtra("latitude", 0);
				double longitude = data.getDoubleExtra("longitude", 0);
				String locationAddress = data.getStringExtra("address");
				if (locationAddress != null && !locationAddress.equals("")) {
					if (checkBlock()) {
						showBlockDialog();
						return;
					}
					ChatSendHelper.sendLocation(mConversation, mCid, latitude, longitude, locationAddress, mChatType);
					mChatMessageAdapter.notifyDataSetChanged();
					mListView.setSelection(mListView.getCount() - 1);
				} else {
					Notifier.t("无法获取到您的位置信息");
				}
				break;
			case REQUEST_CODE_VIDEO:
				int duration = data.getIntExtra("dur", 0);
				String videoPath = data.getStringExtra("path");
				// The thumbnail is written under the image path as "thvideo" plus the current time
				// in ms, with no extension.
				File file = new File(PathUtil.getInstance().getImagePath(), "thvideo" + System.currentTimeMillis());
				Bitmap bitmap = null;
				FileOutputStream fos = null;
				try {
					if (!file.getParentFile().exists()) {
						file.getParentFile().mkdirs();
					}
					// MICRO_KIND asks for the smallest video thumbnail. When none can be made, the
					// panel's video icon is used instead, so a file is still written.
					bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MICRO_KIND);
					if (bitmap == null) {
						EMLog.d("chatactivity", "problem load video thumbnail bitmap,use default icon");
						bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_panel_video_icon);
					}
					fos = new FileOutputStream(file);
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					// The bitmap is recycled once written, and only its file path is sent.
					if (bitmap != null)
						bitmap.recycle();
				}
				if (checkBlock()) {
					showBlockDialog();
					return;
				}
				// The picker's dur value is divided by 1000 with integer division; for example,
				// 15,300 gives 15.
				ChatSendHelper.sendVideo(mConversation, mCid, videoPath, file.getAbsolutePath(), duration / 1000, mChatType);
				mChatMessageAdapter.notifyDataSetChanged();
				mListView.setSelection(mListView.getCount() - 1);
				break;
			default:
				break;
			}
		}
	}

	// ---------------【交互细节】---------------
	// 语音模式
	private void voiceMode() {
		// Hides the keyboard and panels and swaps the input box for the hold-to-speak button. The
		// typed text is kept, the send button stays hidden and the more button stays visible.
		hideKeyboard();
		mFaceGlobal.setVisibility(View.GONE);// 隐藏表情选择框
		mMoreGlobal.setVisibility(View.GONE);// 隐藏更多选择框
		mKeyboardTag.setVisibility(View.VISIBLE);
		mVoiceTag.setVisibility(View.INVISIBLE);
		mContent.setVisibility(View.GONE);
		mSpeak.setVisibility(View.VISIBLE);
		mFaceTag.setVisibility(View.GONE);
		mMoreTag.setVisibility(View.VISIBLE);
		// 语音模式,发送按钮一直隐藏
		mSendTag.setVisibility(View.INVISIBLE);
	}

	// 文本输入模式
	private void textMode() {
		hideKeyboard();
		mFaceGlobal.setVisibility(View.GONE);
		mMoreGlobal.setVisibility(View.GONE);
		mKeyboardTag.setVisibility(View.INVISIBLE);
		mVoiceTag.setVisibility(View.VISIBLE);
		mContent.setVisibility(View.VISIBLE);
		mSpeak.setVisibility(View.INVISIBLE);
		mFaceTag.setVisibility(View.VISIBLE);
		//显示发送或更多
		if (mContent.getText().toString() == null || mContent.getText().toString().equals("")) {
			// Empty text shows more in place of send. Unlike afterTextChanged this test does not
			// trim, so whitespace-only text shows send here.
			mMoreTag.setVisibility(View.VISIBLE);
			mSendTag.setVisibility(View.INVISIBLE);
		} else {
			mMoreTag.setVisibility(View.INVISIBLE);
			mSendTag.setVisibility(View.VISIBLE);
		}
	}

	// 显示发送按钮
	private void showSend() {
		mSendTag.setVisibility(View.VISIBLE);
		mMoreTag.setVisibility(View.INVISIBLE);
	}

	private void showMore() {
		mSendTag.setVisibility(View.INVISIBLE);
		mMoreTag.setVisibility(View.VISIBLE);
	}

	// 切换拍照视频模块显示
	private void toggleMoreGlobal() {
		// Opening one panel closes the other and the keyboard, as toggleFaceGlobal also does, so
		// at most one of the face and more panels is visible.
		hideKeyboard();
		mFaceGlobal.setVisibility(View.GONE);
		if (mMoreGlobal.getVisibility() == View.VISIBLE) {
			mMoreGlobal.setVisibility(View.GONE);
		} else {
			mMoreGlobal.setVisibility(View.VISIBLE);
		}
	}

	// 表情选择窗
	private void toggleFaceGlobal() {
		hideKeyboard();
		mMoreGlobal.setVisibility(View.GONE);
		if (mFaceGlobal.getVisibility() == View.VISIBLE) {
			mFaceGlobal.setVisibility(View.GONE);
		} else {
			mFaceGlobal.setVisibility(View.VISIBLE);
		}
	}

	// 删除表情
	private void deleteEditTextSpan() {
		// Removes only the last span in the array that getSpans returns, along with the text it
		// covers, so each delete tap removes one emoji. Plain text is never deleted here, and with
		// no spans nothing happens.
		Spanned s = mContent.getEditableText();
		ImageSpan[] imageSpan = s.getSpans(0, s.length(), ImageSpan.class);
		for (int i = imageSpan.length -1; i>=0; i--) {
			if (i == imageSpan.length -1) {
				int start = s.getSpanStart(imageSpan[i]);
				int end = s.getSpanEnd(imageSpan[i]);
				Editable et = mContent.getText();
				et.delete(start, end);
			}
		}
		mContent.invalidate();
	}

	/**
	 * 触发生命周期
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Releases the lock and stops playback whenever the screen leaves the foreground.
		if (wakeLock != null)
			if (wakeLock.isHeld()) {
				wakeLock.release();
			}
		if (VoicePlayClickListener.isPlaying) {
			if(VoicePlayClickListener.currentPlayListener != null){
				VoicePlayClickListener.currentPlayListener.stopPlayVoice();
			}
		}
		// 避免解析到空引用
		try {
			// voiceRecorder is created only in setUpView and countDownTimer only on the first
			// press, so either may be null here while the peer is still loading.
			if (voiceRecorder.isRecording()) {
				countDownTimer.cancel();
				isRecording = false;
				voiceRecorder.discardRecording();
				mRecordingContainer.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent replaces the old one so prepare reads its extras. register is not
		// repeated, and haveMoreData and isLoading keep their old values.
		setIntent(intent);
		prepare();// 获取数据
		initView();// 初始化各种信息
		loadData();// 加载初始数据
	}

	@Override
	public void onDestroy() {
		// Sends the recent-chat update through LBDispatcher before teardown.
		LBDispatcher.instance().send("com.alvenia.tea42.action.recent_chat_user_update", null);
		try {
			// currentPlayListener may be null, which the catch absorbs; otherwise playback is
			// stopped and the static field is set to null.
			VoicePlayClickListener.currentPlayListener.stopPlayVoice();
			VoicePlayClickListener.currentPlayListener = null;
		} catch (Exception e) {
		}
		try {
			unregisterReceiver(mChatReceiver);
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * ---------------【数据】---------------
	 */
	public void getChatUserTask(final String cid) {
		// Runs ChatAPI.chatUser(cid) on the app's restExecutor while a progress indicator shows.
		// On success the first ChatUserVo in the content list is cached with ImUtil and loadData
		// runs again, now finding it set. On failure ErrorUtil shows the error and no adapter is
		// created.
		new RestTask(mRestTaskList) {

			@Override
			protected void onPre(Object[] s) {
				super.onPre(s);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... s) {
				BaseRequest baseRequest = ChatAPI.chatUser(cid);
				return baseRequest.post();
			}

			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				hideProgress();
				if (result.getStatus()) {
					List<ChatUserVo> list = (List<ChatUserVo>) result.getContent();
					mChatUserVo = list.get(0);
					ImUtil.addChatUserVo(mChatUserVo);
					loadData();
				} else {
					// 提示错误
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor, cid);
	}

	/**
	 * Sends each touch on the speak button to the matching handler and returns that handler's
	 * answer to the touch system.
	 */
	class SpeakTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean rst = true;
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				rst = processRecordActionDown(v, event);
				break;
			case MotionEvent.ACTION_UP:
				rst = processRecordActionUp(v, event);
				break;
			case MotionEvent.ACTION_MOVE:
				rst = processRecordActionMove(v, event);
				break;
			default:
				rst = processRecordActionDefault(v, event);
				break;
			}
			return rst;
		}
	}

	/**
	 * listview listener
	 */
	private class ListScrollListener implements AbsListView.OnScrollListener {
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// A page is fetched only when the list comes to rest with the first row visible,
			// nothing is loading, and no earlier page came back short.
			switch (scrollState) {
			// 当不滚动时
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				// 判断滚动到顶部
				if (view.getFirstVisiblePosition() == 0 && !isLoading && haveMoreData) {
					List<EMMessage> messages;
					try {
						// Chat type 1 uses the single-chat loader and any other type the group
						// loader; both start from the id of the adapter's first message and ask
						// for up to PAGE_SIZE.
						if (mChatType == 1) {
							messages = mConversation.loadMoreMsgFromDB(mChatMessageAdapter.getItem(0).getMsgId(), PAGE_SIZE);
						} else {
							messages = mConversation.loadMoreGroupMsgFromDB(mChatMessageAdapter.getItem(0).getMsgId(), PAGE_SIZE);
						}
					} catch (Exception e) {
						// If loading throws, the case ends without changing either flag.
						break;
					}
					try {
						Thread.sleep(300);
					} catch (InterruptedException e) {
					}
					// After the refresh the list selects position messages.size() - 1. A full page
					// of 20 keeps paging on, while 13 messages, for example, or none marks the
					// history as exhausted.
					if (messages.size() != 0) {
						// 刷新ui
						mChatMessageAdapter.notifyDataSetChanged();
						// 设置偏移量
						mListView.setSelection(messages.size() - 1);
						if (messages.size() != PAGE_SIZE) {
							// 设置已加载所有记录的标志
							haveMoreData = false;
						}
					} else {
						haveMoreData = false;
					}
					// 是否正在加载更多结果
					isLoading = false;
				}
				break;
			}
		}
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
	}

	class SpeakModeListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Flips the stored speaker preference for this UUid, applies it to the SDK chat
			// options, and relabels the right action-bar button to match.
			if (PersonalOptionsUtil.getChatMessageSpeakModeStatus(LocalDataHelper.getUUid())) {
				PersonalOptionsUtil.setChatMessageSpeakModeStatus(LocalDataHelper.getUUid(), false);
				EMChatManager.getInstance().getChatOptions().setUseSpeaker(false);
				mActionBar.setRight(mActionBar.getTextView("听筒模式"));
			} else {
				PersonalOptionsUtil.setChatMessageSpeakModeStatus(LocalDataHelper.getUUid(), true);
				EMChatManager.getInstance().getChatOptions().setUseSpeaker(true);
				mActionBar.setRight(mActionBar.getTextView("扬声器模式"));
			}
			mActionBar.setRightListener(mSpeakModeListener);
		}
	}

	/**
	 * 接受到新消息的通知
	 */
	class ImChatReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, Intent intent) {
			String cid = intent.getStringExtra("from");
			String msgid = intent.getStringExtra("msgid");
			// Looks up the message by the msgid extra; ImUtil reads its commandType attribute, and
			// a value of 1 refreshes the friend list while other values do nothing extra.
			EMMessage message = EMChatManager.getInstance().getMessage(msgid);
			int commandType = ImUtil.getAttribute(message, "commandType");
			if (commandType == 0) {
			} else if (commandType == 1) {
				FriendAction.updateFriendList();
			}
			// For group messages the conversation id is the recipient group, not the sender.
			if (message.getChatType() == EMMessage.ChatType.GroupChat) {
				cid = message.getTo();
			}
			// 确保当前对话列表是与消息发送方
			if (cid.equals(mCid)) {
				// The adapter is null while the peer is still being fetched, so the refresh is
				// skipped then.
				if (mChatMessageAdapter != null) {
					mChatMessageAdapter.notifyDataSetChanged();
					mListView.setSelection(mListView.getCount() - 1);
				}
				// 取消息通知
				// 判断是否在后台,后台就行行为
				if (SystemUtil.isApplicationBroughtToBackground(ChatActivity.this)) {
				} else {
					// Runs only while the app is in the foreground, and keeps lower-priority
					// receivers of this ordered broadcast from acting on a message already shown
					// here.
					abortBroadcast();// 取消广播事件，为确保无广播
				}
			}
		}
	}

	// 点击列表时收起键盘和菜单
	class MyListViewTouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				hideKeyboard();
				mMoreGlobal.setVisibility(View.GONE);
				mFaceGlobal.setVisibility(View.GONE);
				break;
			default:
				break;
			}
			// Returning false lets the list still scroll and handle clicks after the keyboard and
			// panels are hidden.
			return false;
		}
	}

}
