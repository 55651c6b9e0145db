// Stand-in for the WeChat SDK's share request (com.tencent.mm.sdk, not on Maven Central).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        /** Scene of a share to the friends' timeline; the app passes 0 for a chat. */
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
