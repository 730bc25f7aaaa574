// Small stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, this app's customised copy), written for this project.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * A message row that lets the app put its own view in place of the message content.
 */
public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
