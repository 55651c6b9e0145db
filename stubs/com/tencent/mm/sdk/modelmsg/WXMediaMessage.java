// Stand-in for the WeChat SDK's shared message (com.tencent.mm.sdk, not on Maven Central).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject object) {
        mediaObject = object;
    }

    /** What a message carries, e.g. a web page. */
    public interface IMediaObject {
    }
}
