/*
 * Runs an Action's onAction on the Android main thread: constructing a ToMainThread posts the
 * callback to a shared async Handler tied to the main Looper and returns at once.
 */
package com.welvonor.www.Utility.ToMain;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import com.welvonor.www.Interface.Action;

public class ToMainThread {
    private static Handler mainThreadHandler = HandlerCompat.createAsync(Looper.getMainLooper());

    public ToMainThread(Action action) {
        notifyResult(action);
    }

    private void notifyResult(Action callback) {
        mainThreadHandler.post(new Runnable() {
            public void run() {
                callback.onAction();
            }
        });
    }
}
