/*
 * Three-way callback; App.UserFrom.reloadInfo calls exactly one of them.
 */
package com.welvonor.www.Interface;

public interface ActionYesNoNull {
    void onYES();

    void onNO();

    void onNull();
}
