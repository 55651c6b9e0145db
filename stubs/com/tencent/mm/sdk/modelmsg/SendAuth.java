// Stand-in for the WeChat SDK's sign-in request and answer (com.tencent.mm.sdk, not on Maven Central).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        /** The authorization code the app trades for a token. */
        public String code;
    }
}
