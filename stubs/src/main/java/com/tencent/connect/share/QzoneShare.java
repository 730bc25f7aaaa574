/*
 * Small stand-in for the QQ open SDK (com.tencent.connect.share.QzoneShare, the Bundle keys of a share to Qzone), written for
 * this project. SHARE_TO_QQ_IMAGE_URL holds an ArrayList of image links here.
 */
package com.tencent.connect.share;

public class QzoneShare {
    public static final String SHARE_TO_QZONE_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";
}
