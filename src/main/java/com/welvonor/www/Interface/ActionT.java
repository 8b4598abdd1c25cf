/*
 * Generic one-value callback, used to hand back results such as wordResult.
 */
package com.welvonor.www.Interface;

public interface ActionT<T> {
    void onAction(T value);
}
