// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

/**
 * Element carrying app-defined bytes (this app puts a JSON share card in it).
 */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
