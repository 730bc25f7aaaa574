package com.syvovan.HaiJiang.im.utils;

import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * Supplies the TUIKit settings that TencentIM.init passes to TUIKit.init. The app keeps the
 * kit's defaults.
 */
public class ConfigHelper {

    public TUIKitConfigs getConfigs() {
        return TUIKit.getConfigs();
    }
}
