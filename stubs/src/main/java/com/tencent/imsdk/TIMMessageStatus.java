// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

/**
 * Send state of a message.
 */
public enum TIMMessageStatus {
    Sending, SendSucc, SendFail
}
