/*
 * Pairs a ranking type with the drawable resource for it: the constructor stores the type and then
 * looks up the resource once.
 */
package com.alvenia.tea42.model.clientVo.discover.ranking;

import com.alvenia.tea42.R;

public class RankingIndexVo {
    //诚信榜
    public static final int TYPE_INTEGRITY = 1;
    public static final int TYPE_KIND = 2;
    //颜值榜
    public static final int TYPE_FACE = 3;

    public int type;
    public int resId;

    public RankingIndexVo(int type) {
        this.type = type;
        init();
    }

    /**
     * Runs only from the constructor, so changing type afterwards does not update resId; a type
     * other than the three constants matches no case and leaves resId at 0.
     */
    private void init() {
        switch (type) {
            case TYPE_INTEGRITY:
                resId = R.drawable.w_discover_ranking_integrity;
                break;
            case TYPE_KIND:
                resId = R.drawable.w_discover_ranking_kind;
                break;
            case TYPE_FACE:
                resId = R.drawable.w_discover_ranking_face;
                break;
        }
    }
}
