/*
 * Shows a full-screen overlay holding a ViewWord's view. The constructor prepares shared
 * MATCH_PARENT LayoutParams; show builds the view lazily on first use and attaches it, and close
 * detaches it. A close request from ViewWord is forwarded to this object's listener before the
 * window removes itself.
 */
package com.welvonor.www.mFloating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.welvonor.www.App;
import com.welvonor.www.Interface.OnCloseListener;
import com.welvonor.www.Utility.E;
import com.welvonor.www.mFloating.mView.ViewWord;

public class Floating_window {

    private Context context;
    /**
     * Static, so all instances share them and the latest constructor's settings win.
     */
    private static WindowManager windowManager;
    private static WindowManager.LayoutParams layoutParams;
    boolean isShow;
    View view = null;

    private OnCloseListener onCloseListener;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public Floating_window(Context context) {
        this.context = context;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();

        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O?WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY:WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.windowAnimations = android.R.style.Animation_Translucent;

        E.getStatusBarHeight1(App.context);
    }

    public void show() {
        if (!isShow) {
            // initView builds only when view is null, so reopening reuses the same ViewWord view
            // and its listener.
            initView();

            isShow = true;
            windowManager.addView(view, layoutParams);
        }
    }

    public void close() {
        if (isShow) {
            isShow = false;
            windowManager.removeView(view);
        }
    }

    void initView() {
        if (view == null) {
            ViewWord viewWord = new ViewWord(context);
            view = viewWord.view;
            viewWord.setOnCloseListener(new OnCloseListener() {
                @Override
                public void OnClose() {
                    // Notifies the outer listener first, then detaches the window;
                    // setOnCloseListener must have been called before ViewWord can close.
                    onCloseListener.OnClose();
                    close();
                }
            });
        }
    }
}
