/*
 * Holds six independent int scores, each read and written through its own accessor with no range
 * check. All six default to 0 when never set. ViewOptionRandomVo carries one of these beside a
 * question.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;

public class SixStarVo implements Serializable{

	private int xingGe;
	private int xingQu;
	private int xiGuan;
	private int yaoQiu;
	private int aiQingG;
	private int jiaZhiG;
	
	public int getXingGe() {
		return xingGe;
	}
	public void setXingGe(int xingGe) {
		this.xingGe = xingGe;
	}
	public int getXingQu() {
		return xingQu;
	}
	public void setXingQu(int xingQu) {
		this.xingQu = xingQu;
	}
	public int getXiGuan() {
		return xiGuan;
	}
	public void setXiGuan(int xiGuan) {
		this.xiGuan = xiGuan;
	}
	public int getYaoQiu() {
		return yaoQiu;
	}
	public void setYaoQiu(int yaoQiu) {
		this.yaoQiu = yaoQiu;
	}
	public int getAiQingG() {
		return aiQingG;
	}
	public void setAiQingG(int aiQingG) {
		this.aiQingG = aiQingG;
	}
	public int getJiaZhiG() {
		return jiaZhiG;
	}
	public void setJiaZhiG(int jiaZhiG) {
		this.jiaZhiG = jiaZhiG;
	}
	

	
	
	
}
