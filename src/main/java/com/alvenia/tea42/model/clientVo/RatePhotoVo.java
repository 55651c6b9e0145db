/*
 * Pairs a user id with the score given to that user's photo.
 */
package com.alvenia.tea42.model.clientVo;

/**
 * 照片评分Vo
 * 
 */
public class RatePhotoVo {

	public RatePhotoVo(long uid, int score) {
		super();
		this.uid = uid;
		this.score = score;
	}

	public long uid;
	public int score;
}
