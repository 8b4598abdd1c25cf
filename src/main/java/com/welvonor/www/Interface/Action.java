/*
 * No-argument callback, used for change and finish notifications.
 */
package com.welvonor.www.Interface;

public interface Action {
    void onAction();
}
