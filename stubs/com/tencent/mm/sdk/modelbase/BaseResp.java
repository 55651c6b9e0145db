// Stand-in for the WeChat SDK's answer type (com.tencent.mm.sdk, not on Maven Central): the answer to a share
// request, and the base of SendAuth.Resp. The stand-in IWXAPI hands it to IWXAPIEventHandler.onResp.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
    }
}
