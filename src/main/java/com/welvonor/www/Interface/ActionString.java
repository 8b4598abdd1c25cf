/*
 * Callback taking one string, such as sync progress text.
 */
package com.welvonor.www.Interface;

public interface ActionString {
    void onString(String value);
}
