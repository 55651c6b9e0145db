/*
 * Short-lived holder for one NotifyMessage and one ImpressionVo, set and read through accessors.
 */
package com.alvenia.tea42.model;

import com.alvenia.domain.vo.serverVo.v1_10.ImpressionVo;
import com.alvenia.tea42.model.clientVo.message.NotifyMessage;

public class TempData {
	private NotifyMessage notifyMessage;
	private ImpressionVo impressionVo;

	public ImpressionVo getImpressionVo() {
		return impressionVo;
	}

	public void setImpressionVo(ImpressionVo impressionVo) {
		this.impressionVo = impressionVo;
	}

	public NotifyMessage getNotifyMessage() {
		return notifyMessage;
	}

	public void setNotifyMessage(NotifyMessage notifyMessage) {
		this.notifyMessage = notifyMessage;
	}

	/**
	 * Drops both values back to null, so a later getter call cannot return stale data.
	 */
	public void clear() {
		notifyMessage = null;
		impressionVo = null;
	}
}
