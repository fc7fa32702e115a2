package com.pelmelin.framework.common.util.utils;

import com.blankj.utilcode.util.DeviceUtils;

public class DeviceUtil {

    /** Makes the device id once at start-up, so requests later read the stored one. */
    public static void init() {
        DeviceUtils.getUniqueDeviceId();
    }
}
