// Stand-in for the WeChat SDK's web page content of a shared message (com.tencent.mm.sdk, not on Maven Central).
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
