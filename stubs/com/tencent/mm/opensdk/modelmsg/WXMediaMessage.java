// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk); the WeChat app is not on this machine.
package com.tencent.mm.opensdk.modelmsg;

/** The shared message: title, description, thumbnail bytes and one media object. */
public class WXMediaMessage {
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
