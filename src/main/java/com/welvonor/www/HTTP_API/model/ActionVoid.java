/*
 * Declares a callback that takes no argument and returns nothing.
 */
package com.welvonor.www.HTTP_API.model;

public interface ActionVoid {
    void onAction();
}
