package com.easemob.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;

/**
 * Stands in for the voice recorder of the Easemob IM SDK's utilities. It records AMR into the chat
 * voice folder and, while recording, sends the handler a message every 100 ms whose what is the
 * loudness level 0..13.
 */
public class VoiceRecorder {
	private final Handler handler;
	private MediaRecorder recorder;
	private boolean recording;
	private long startTime;
	private File file;

	public VoiceRecorder(Handler handler) {
		this.handler = handler;
	}

	/** The file is named after the receiver and the time, in dir (the voice folder when null). */
	public String startRecording(String dir, String toUser, Context context) {
		discardRecording();
		file = new File(dir != null ? new File(dir) : PathUtil.getInstance().getVoicePath(),
				toUser + System.currentTimeMillis() + ".amr");
		recorder = new MediaRecorder();
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		recorder.setOutputFile(file.getAbsolutePath());
		try {
			recorder.prepare();
		} catch (Exception e) {
			recorder.release();
			recorder = null;
			throw new IllegalStateException("cannot record to " + file, e);
		}
		recorder.start();
		recording = true;
		startTime = System.currentTimeMillis();
		final MediaRecorder current = recorder;
		new Thread() {
			@Override
			public void run() {
				while (recording && recorder == current) {
					try {
						handler.sendEmptyMessage(current.getMaxAmplitude() * 13 / 0x7FFF);
						Thread.sleep(100);
					} catch (Exception e) {
						return;
					}
				}
			}
		}.start();
		return file.getAbsolutePath();
	}

	/** Stops and deletes the recording. */
	public void discardRecording() {
		stop();
		if (file != null)
			file.delete();
	}

	/** Stops and returns the length in whole seconds; 0 when nothing usable was recorded. */
	public int stopRecoding() {
		if (recorder == null)
			return 0;
		stop();
		if (!file.exists() || file.length() == 0)
			return 0;
		return (int) ((System.currentTimeMillis() - startTime) / 1000);
	}

	public boolean isRecording() {
		return recording;
	}

	public String getVoiceFilePath() {
		return file == null ? null : file.getAbsolutePath();
	}

	private void stop() {
		recording = false;
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (Exception ignored) {
				// nothing was recorded yet
			}
			recorder.release();
			recorder = null;
		}
	}
}
