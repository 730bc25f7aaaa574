// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

/**
 * One part of a message (text, image or custom data).
 */
public abstract class TIMElem {
    protected TIMElemType type = TIMElemType.Invalid;

    public TIMElemType getType() {
        return type;
    }
}
