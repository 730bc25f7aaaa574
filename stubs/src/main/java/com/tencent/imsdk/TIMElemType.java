// Small stand-in for the Tencent IM SDK (com.tencent.imsdk), written for this project.
package com.tencent.imsdk;

/**
 * Kind of a message element.
 */
public enum TIMElemType {
    Invalid, Text, Image, Custom
}
