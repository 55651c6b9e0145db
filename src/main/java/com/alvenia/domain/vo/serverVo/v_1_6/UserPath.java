/*
 * Wraps one ordered list of PathDescVo steps as a single path. PathAllVo holds a list of these.
 */
package com.alvenia.domain.vo.serverVo.v_1_6;

import java.io.Serializable;
import java.util.List;

public class UserPath implements Serializable {

	private List<PathDescVo> pathDescVoList;

	public List<PathDescVo> getPathDescVoList() {
		return pathDescVoList;
	}

	public void setPathDescVoList(List<PathDescVo> pathDescVoList) {
		this.pathDescVoList = pathDescVoList;
	}
}
