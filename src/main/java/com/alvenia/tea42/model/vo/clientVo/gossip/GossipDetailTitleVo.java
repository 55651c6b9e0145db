/*
 * Holds an int type, with constants me = 1 and friend = 2, and an answered flag.
 */
package com.alvenia.tea42.model.vo.clientVo.gossip;

public class GossipDetailTitleVo {
    public static final int me = 1;
    public static final int friend = 2;

    public boolean answered;

    public int type;

    public GossipDetailTitleVo(int type){
        this.type = type;
    }
}
