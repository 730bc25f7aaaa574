// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

/**
 * Kind of conversation: only one-to-one (C2C) here.
 */
public enum TIMConversationType {
    C2C
}
