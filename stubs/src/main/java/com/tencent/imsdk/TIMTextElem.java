// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

/**
 * Plain text element.
 */
public class TIMTextElem extends TIMElem {
    private String text = "";

    public TIMTextElem() {
        type = TIMElemType.Text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
