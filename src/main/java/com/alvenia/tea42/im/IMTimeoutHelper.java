/*
 * Tracks message ids with their start time and, on one background thread, passes any id older than
 * three minutes to ChatDBHelper's updateMessageStatusFail after removing it. addListener records
 * the id and starts the thread when none exists or the last one has died. The thread rescans the
 * shared static map every two seconds and clears the thread reference once the map is empty.
 */
package com.alvenia.tea42.im;

import com.alvenia.tea42.im.db.ChatDBHelper;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class IMTimeoutHelper {
	/**
	 * 3 × 60 × 1000 = 180000 ms.
	 */
	public static final long IM_TIMEOUT_MILL = 3 * 60 * 1000L;
	private static ConcurrentHashMap<String, Long> msgStatusMap = new ConcurrentHashMap<String, Long>();
	private static Runnable imMsgRunnable = new Runnable() {
		
		@Override
		public void run() {
			boolean status = true;
			int imMsgCount = 0;
			Iterator<String> it = null;
			String msgId = null;
			Long addMilnis = 0L;
			Long nowMilnis = 0L;
			while (status) {
				synchronized (IMTimeoutHelper.class) {
					// This check uses the same class lock as addListener, so ending the loop and
					// clearing the thread field cannot interleave with adding a new id.
					imMsgCount = msgStatusMap.keySet().size();
					if (imMsgCount <= 0) {
						status = false;
						destroyThread();
					}
				}
				it = msgStatusMap.keySet().iterator();
				nowMilnis = System.currentTimeMillis();
				while (it.hasNext()) {
					msgId = it.next();
					addMilnis = msgStatusMap.get(msgId);
					if (addMilnis != null) {
						// Example: an id added at 10000 ms becomes due at 190000 ms; with a 2000
						// ms pause between scans, it is handled within about two seconds after
						// that.
						if ((nowMilnis - addMilnis) >= IM_TIMEOUT_MILL) {
							removeListener(msgId);
							updateMsgStatus(msgId);
						}
					}
				}
				try {
					Thread.sleep(2000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		
		private void updateMsgStatus(String msgId) {
			ChatDBHelper.instance().updateMessageStatusFail(msgId); 
		}
	};
	
	private static Thread imMsgThread = null;
	
	/**
	 * 创建线程
	 */
	private static synchronized Thread buildThread() {
		imMsgThread = new Thread(imMsgRunnable);
		imMsgThread.start();
		return imMsgThread;
	}
	
	/**
	 * 销毁线程
	 */
	private static synchronized void destroyThread() {
		if (imMsgThread != null) {
			imMsgThread.interrupt(); 
		}
		imMsgThread = null;
		
	}
	
	/**
	 * 把需要做超时处理的消息id放在map中，时间的起始判定
	 */
	public static synchronized void addListener(String msgId) {
		if (imMsgThread == null) {
			buildThread();
		}
		boolean alive = imMsgThread.isAlive();
		if (!alive) {
			destroyThread();
			buildThread(); 
		}
		msgStatusMap.put(msgId, System.currentTimeMillis());
	}
	
	/**
	 * Not synchronized. When this removal empties the map, it also clears the thread reference
	 * through destroyThread.
	 */
	public static void removeListener(String msgId) {
		msgStatusMap.remove(msgId);
		int imMsgCount = msgStatusMap.keySet().size();
		if (imMsgCount <= 0) {
			destroyThread();
		}
	}
}
