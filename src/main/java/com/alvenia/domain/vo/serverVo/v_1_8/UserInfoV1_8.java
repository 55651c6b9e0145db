/*
 * Extends UserInfoV1_6 with an avatar ImageVo, a PathAllVo_V1_8, an int level and a boolean flag.
 * It is the element type of the page list in BesidePageVo.
 */
package com.alvenia.domain.vo.serverVo.v_1_8;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.v_1_6.UserInfoV1_6;
import com.alvenia.domain.vo.serverVo.v_1_8.path.PathAllVo_V1_8;

import java.io.Serializable;

public class UserInfoV1_8 extends UserInfoV1_6 implements Serializable {
	private ImageVo imageVo_avatar;
	private PathAllVo_V1_8 pathAllVo_V1_8_path;
	/**
	 * foundLevel and besideFlag are primitives, so they default to 0 and false when never set,
	 * unlike the two object fields, which default to null.
	 */
	private int foundLevel;
	private boolean besideFlag;

	public int getFoundLevel() {
		return foundLevel;
	}

	public void setFoundLevel(int foundLevel) {
		this.foundLevel = foundLevel;
	}

	public ImageVo getImageVo_avatar() {
		return imageVo_avatar;
	}

	public void setImageVo_avatar(ImageVo imageVo_avatar) {
		this.imageVo_avatar = imageVo_avatar;
	}

	public PathAllVo_V1_8 getPathAllVo_V1_8_path() {
		return pathAllVo_V1_8_path;
	}

	public void setPathAllVo_V1_8_path(PathAllVo_V1_8 pathAllVo_V1_8_path) {
		this.pathAllVo_V1_8_path = pathAllVo_V1_8_path;
	}

	public boolean getBesideFlag() {
		return besideFlag;
	}

	public void setBesideFlag(boolean besideFlag) {
		this.besideFlag = besideFlag;
	}
}
