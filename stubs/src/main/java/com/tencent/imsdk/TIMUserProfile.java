// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

/**
 * A user's profile on the IM server: nickname and face (avatar) URL.
 */
public class TIMUserProfile {
    private final String nickName;
    private final String faceUrl;

    TIMUserProfile(String nickName, String faceUrl) {
        this.nickName = nickName;
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
