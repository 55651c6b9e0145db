/*
 * Pairs a uid with an int score in public, mutable fields.
 */
package com.alvenia.tea42.model.vo.clientVo;

public class RatePhotoVo {
    public long uid;
    public int score;

    public RatePhotoVo(long uid, int score) {
        this.uid = uid;
        this.score = score;
    }
}
