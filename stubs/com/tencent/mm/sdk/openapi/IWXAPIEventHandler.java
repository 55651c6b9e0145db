// Stand-in for the WeChat SDK's callback interface (com.tencent.mm.sdk, not on Maven Central), implemented by the
// app's WXEntryActivity.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
