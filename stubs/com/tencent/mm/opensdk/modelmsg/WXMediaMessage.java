// Stand-in for the WeChat open SDK's WXMediaMessage (com.tencent.mm.opensdk): what a share carries.
package com.tencent.mm.opensdk.modelmsg;

public final class WXMediaMessage {

    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
