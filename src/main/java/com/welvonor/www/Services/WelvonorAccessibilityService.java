/*
 * Publishes itself in AccessibilityUtils.service between connection and unbinding, so other code
 * can act on the active window through it.
 */
package com.welvonor.www.Services;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import com.welvonor.www.Services.Utility.AccessibilityUtils;

//无障碍服务: 连接时供 FindWindow 向前台应用发送短语
public class WelvonorAccessibilityService extends AccessibilityService {
    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        AccessibilityUtils.service = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Cleared before super.onUnbind so callers see null as soon as the system unbinds the
        // service.
        AccessibilityUtils.service = null;
        return super.onUnbind(intent);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
