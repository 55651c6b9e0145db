// Stand-in for the WeChat SDK's request base type (com.tencent.mm.sdk, not on Maven Central): what the app passes
// to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
