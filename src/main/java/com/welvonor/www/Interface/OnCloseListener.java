/*
 * Callback interface with a single no-argument method, OnClose.
 */
package com.welvonor.www.Interface;

public interface OnCloseListener {
    void OnClose();
}
