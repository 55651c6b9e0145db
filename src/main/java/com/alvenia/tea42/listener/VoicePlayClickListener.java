package com.alvenia.tea42.listener;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.alvenia.tea42.adapter.message.chat.ChatMessageBaseAdapter;
import com.alvenia.tea42.ui.activity.message.ChatActivity;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.exceptions.EaseMobException;

import java.io.File;

/**
 * Plays a voice message on click, through the speaker or the earpiece as set in the chat. One
 * message plays at a time: isPlaying and currentPlayListener describe it, and ChatActivity.playMsgId
 * names it so its row shows the playing animation. Clicking the playing message stops it. Playing a
 * received message marks it read. The rows draw the icon themselves from playMsgId, so the voice
 * icon view is not kept.
 */
public class VoicePlayClickListener implements View.OnClickListener {

	public static boolean isPlaying = false;
	public static VoicePlayClickListener currentPlayListener = null;

	private EMMessage message;
	private ImageView statusView;
	private ChatMessageBaseAdapter adapter;
	private ChatActivity activity;
	private MediaPlayer mediaPlayer;

	public VoicePlayClickListener(EMMessage message, ImageView voiceIconView, ImageView statusView,
			ChatMessageBaseAdapter adapter, ChatActivity activity) {
		this.message = message;
		this.statusView = statusView;
		this.adapter = adapter;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (isPlaying && currentPlayListener != null) {
			boolean same = message.getMsgId().equals(activity.playMsgId);
			currentPlayListener.stopPlayVoice();
			if (same) {
				return;
			}
		}
		String path = ((VoiceMessageBody) message.getBody()).getLocalUrl();
		if (path != null && new File(path).exists()) {
			playVoice(path);
		}
	}

	private void playVoice(String path) {
		AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		mediaPlayer = new MediaPlayer();
		if (PersonalOptionsUtil.getChatMessageSpeakModeStatus(LocalDataHelper.getUUid())) {
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		} else {
			audioManager.setSpeakerphoneOn(false);
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
		}
		try {
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			mediaPlayer.release();
			mediaPlayer = null;
			return;
		}
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				stopPlayVoice();
			}
		});
		isPlaying = true;
		currentPlayListener = this;
		activity.playMsgId = message.getMsgId();
		mediaPlayer.start();

		if (message.direct == EMMessage.Direct.RECEIVE && !message.isAcked) {
			message.isAcked = true;
			statusView.setVisibility(View.INVISIBLE);
			try {
				EMChatManager.getInstance().ackMessageRead(message.getFrom(), message.getMsgId());
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
		}
		adapter.notifyDataSetChanged();
	}

	public void stopPlayVoice() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		isPlaying = false;
		activity.playMsgId = null;
		adapter.notifyDataSetChanged();
	}
}
