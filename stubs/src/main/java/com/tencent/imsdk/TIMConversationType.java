// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

/**
 * Kind of conversation: one-to-one (C2C), group or system.
 */
public enum TIMConversationType {
    Invalid, C2C, Group, System
}
