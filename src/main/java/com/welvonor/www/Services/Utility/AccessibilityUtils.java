/*
 * Static slot holding the running accessibility service for code outside it.
 */
package com.welvonor.www.Services.Utility;

import android.accessibilityservice.AccessibilityService;

public class AccessibilityUtils {
    //无障碍服务连接时由服务设置, 断开时清空
    public static AccessibilityService service;
}
