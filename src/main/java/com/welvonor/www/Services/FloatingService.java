/*
 * Owns the ball and the phrase window for the lifetime of the service, and flags whether it is
 * running through a static field that other code can read.
 */
package com.welvonor.www.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.welvonor.www.Interface.OnCloseListener;
import com.welvonor.www.mFloating.Floating_ball;
import com.welvonor.www.mFloating.Floating_window;

//悬浮球服务: 显示悬浮球, 点击悬浮球打开短语面板, 面板关闭后再显示悬浮球
public class FloatingService extends Service {
    /**
     * Set in onCreate and cleared in onDestroy; being static, it can be checked without binding to
     * the service.
     */
    public static boolean isRun;
    Floating_ball ball;
    Floating_window window;

    @Override
    public void onCreate() {
        super.onCreate();
        isRun = true;
        ball = new Floating_ball(this);
        window = new Floating_window(this);
        ball.setOnCloseListener(new OnCloseListener() {
            @Override
            public void OnClose() {
                // The ball is closed before the window opens.
                ball.close();
                window.show();
            }
        });
        window.setOnCloseListener(new OnCloseListener() {
            @Override
            public void OnClose() {
                ball.show();
            }
        });
        ball.show();
    }

    @Override
    public void onDestroy() {
        isRun = false;
        // Both are closed, whichever one is showing, so no overlay outlives the service.
        ball.close();
        window.close();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
