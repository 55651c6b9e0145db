/*
 * Pairs a single GossipReceiptInfo with a list of GossipReceiptInfo entries so that both travel in
 * one Serializable object.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_13;

import java.io.Serializable;
import java.util.List;

public class GossipReceiptInfoVo implements Serializable{

	/**
	 * The single entry and the list are set separately. Nothing requires the entry to appear in
	 * the list, and either one may be null.
	 */
	private GossipReceiptInfo gossipReceiptInfo;
	
	private List<GossipReceiptInfo> gossipReceiptInfoList;

	public GossipReceiptInfo getGossipReceiptInfo() {
		return gossipReceiptInfo;
	}

	public void setGossipReceiptInfo(GossipReceiptInfo gossipReceiptInfo) {
		this.gossipReceiptInfo = gossipReceiptInfo;
	}

	public List<GossipReceiptInfo> getGossipReceiptInfoList() {
		return gossipReceiptInfoList;
	}

	public void setGossipReceiptInfoList(
			List<GossipReceiptInfo> gossipReceiptInfoList) {
		this.gossipReceiptInfoList = gossipReceiptInfoList;
	}
	
}
