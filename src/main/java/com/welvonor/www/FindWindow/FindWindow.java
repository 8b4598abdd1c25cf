/*
 * Delivers a phrase's text, made of its type-1 segments joined together, either to the clipboard
 * or into the focused editable field of the foreground app. Writing to a field goes through the
 * accessibility service held in AccessibilityUtils.service. After a delay, the code walks the
 * active window's node tree for the focused editable node and sets its text. If there is no
 * service, window or field, a toast is shown instead.
 */
package com.welvonor.www.FindWindow;

import android.accessibilityservice.AccessibilityService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.accessibility.AccessibilityNodeInfo;

import com.hjq.toast.ToastUtils;
import com.welvonor.www.App;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.Services.Utility.AccessibilityUtils;

public class FindWindow {
    //send: true 写入前台应用的输入框, false 复制到剪贴板
    public static void sendJsonData(JsonFormatList list, boolean send) {
        // getTextValue keeps only the text items, so the images in the list are never sent or
        // copied.
        String text = list.getTextValue();
        if (!send) {
            ClipboardManager cm = (ClipboardManager) App.context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtils.show("已复制");
            return;
        }
        //面板窗口的移除是异步的, 等它离开后再找前台应用的输入框
        new Handler(Looper.getMainLooper()).postDelayed(() -> setFocusedText(text), 500);
    }

    static void setFocusedText(String text) {
        AccessibilityService service = AccessibilityUtils.service;
        // A missing service yields a null root, which findFocusedEditable turns into the not-found
        // toast.
        AccessibilityNodeInfo root = service == null ? null : service.getRootInActiveWindow();
        AccessibilityNodeInfo node = findFocusedEditable(root);
        if (node == null) {
            ToastUtils.show("未找到输入框");
            return;
        }
        Bundle args = new Bundle();
        args.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, text);
        // ACTION_SET_TEXT replaces the field's whole content; it does not insert at the cursor.
        node.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, args);
    }

    //前台窗口中获得焦点的输入框
    static AccessibilityNodeInfo findFocusedEditable(AccessibilityNodeInfo node) {
        // The search is depth-first with children in order, and the first focused editable node
        // wins. A null child from getChild is absorbed by this check.
        if (node == null) return null;
        if (node.isFocused() && node.isEditable()) return node;
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = findFocusedEditable(node.getChild(i));
            if (found != null) return found;
        }
        return null;
    }
}
