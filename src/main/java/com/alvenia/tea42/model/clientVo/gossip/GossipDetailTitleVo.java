/*
 * Title row model whose type is either me or friend; answered starts false until it is set.
 */
package com.alvenia.tea42.model.clientVo.gossip;

public class GossipDetailTitleVo {
    public static final int me = 1;
    public static final int friend = 2;

    public GossipDetailTitleVo(int type) {
        this.type = type;
    }

    public int type;
    public boolean answered;
}
