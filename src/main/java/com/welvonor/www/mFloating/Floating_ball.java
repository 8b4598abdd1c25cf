/*
 * Draws a small draggable handle as a system overlay window and reports quick taps through an
 * OnCloseListener. The constructor inflates the layout and fills the shared LayoutParams, and show
 * and close attach or detach the view, guarded by isShow. A long press sets isLongLick, which
 * unlocks dragging in the touch listener; on release the handle snaps to the nearer side edge,
 * recorded in isLeftBall. setBallBackground swaps the visible background according to that side
 * and the touch phase.
 */
package com.welvonor.www.mFloating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.welvonor.www.Interface.OnCloseListener;
import com.welvonor.www.R;
import com.welvonor.www.Utility.E;

public class Floating_ball {

    Context context;
    /**
     * Static, so all instances share these and each constructor overwrites them.
     */
    private static WindowManager windowManager;
    private static WindowManager.LayoutParams layoutParams;

    private View toucherView;
    ImageView ballIcon;

    boolean isShow;
    /**
     * Set by a long press and cleared on ACTION_UP; ACTION_MOVE drags the window only while it is
     * true.
     */
    boolean isLongLick;

    private OnCloseListener onCloseListener;

    public Floating_ball(Context context) {
        this.context = context;

        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        toucherView = inflater.inflate(R.layout.layout_floating_balls, null, false);

        windowManager = (WindowManager) toucherView.getContext().getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();

        // Apps must use TYPE_APPLICATION_OVERLAY from Android O on; older releases use
        // TYPE_SYSTEM_ALERT.
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O?WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY:WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With RIGHT gravity x is measured from the right edge, and with vertical centering y is
        // an offset from the middle; the drag code relies on both.
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER;
        layoutParams.width = E.dip2px(context, 25);
        layoutParams.height = E.dip2px(context, 150);
        layoutParams.windowAnimations = android.R.style.Animation_Translucent;

        //加载的动画
        Animation scaleAnimation = new ScaleAnimation(0.1f, 1f, 0.1f, 1f);
        scaleAnimation.setDuration(500);
        toucherView.startAnimation(scaleAnimation);


        toucherView.setOnTouchListener(new ballOnTouchListener());
        toucherView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Arms dragging for the rest of this gesture, shows the move background and
                // vibrates for 20 ms.
                isLongLick = true;
                setBallBackground(BackType.MOVE);
                Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(20);
                return false;
            }
        });

        // y starts at 0, so this places the handle above the vertical center.
        layoutParams.y -= E.dip2px(context, 100);
    }

    public void show() {
        if (!isShow) {
            isShow = true;
            // The isShow guard keeps addView from running on a view that is already attached,
            // which WindowManager rejects.
            windowManager.addView(toucherView, layoutParams);
        }
    }

    public void close() {
        if (isShow) {
            isShow = false;
            windowManager.removeView(toucherView);
        }
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    private class ballOnTouchListener implements View.OnTouchListener {
        public int x, y;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //当按钮被点击时响应的操作
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startTime = System.currentTimeMillis();
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    setBallBackground(BackType.HOVER);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isLongLick) {
                        int nowX = (int) event.getRawX();
                        int nowY = (int) event.getRawY();
                        int movedX = nowX - x;
                        int movedY = nowY - y;
                        x = nowX;
                        y = nowY;
                        // x grows leftward, so a finger moving right shrinks it: from x=40, a 30px
                        // move right gives 10. y grows downward, so movedY is added.
                        layoutParams.x = layoutParams.x - movedX;
                        layoutParams.y = layoutParams.y + movedY;
                        // Being more than half the width away from the right edge means the left
                        // half; for example, width 1080 and x=700 give true.
                        isLeftBall = layoutParams.x > windowManager.getDefaultDisplay().getWidth() / 2;

                        windowManager.updateViewLayout(v, layoutParams);  //刷新显示
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if(isLongLick) {
                        isLongLick = false;
                        // Snaps to an edge: x equal to the screen width puts the handle on the
                        // left and 0 puts it on the right, with a window animation matched to the
                        // side.
                        layoutParams.x = (isLeftBall) ? windowManager.getDefaultDisplay().getWidth() : 0;
                        if (isLeftBall) {
                            layoutParams.windowAnimations = android.R.style.Animation_Activity;
                        } else {
                            layoutParams.windowAnimations = android.R.style.Animation_Translucent;
                        }
                        windowManager.updateViewLayout(v, layoutParams);  //刷新显示
                    }
                    setBallBackground(BackType.DEFAULT);

                    //检测点击间隔，小于500ms则进入关闭窗口
                    endTime = System.currentTimeMillis();
                    //小于0.5秒为点击事件
                    if ((endTime - startTime) < 500) {
                        // For example, a press down at 1000 ms and up at 1300 ms lasts 300 ms, so
                        // OnClose fires; holding longer than 500 ms skips it.
                        if (onCloseListener != null) {
                            onCloseListener.OnClose();
                        }
                    }

                    v.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    break;
            }
            // Returning false lets the view's own touch handling run, which is what detects the
            // long press.
            return false;
        }
    }

    private long startTime = 0,endTime = 0;
    private boolean isLeftBall = false;

    /**
     * The side background picked by isLeftBall shows unless the type is MOVE, which shows only the
     * move background; HOVER and DEFAULT also set the side drawables, while MOVE changes none.
     */
    void setBallBackground(BackType b) {
        View background_right = toucherView.findViewById(R.id.ball_background_right);
        View background_left = toucherView.findViewById(R.id.ball_background_left);
        View background_move = toucherView.findViewById(R.id.ball_background_move);

        background_right.setVisibility((!isLeftBall && b != BackType.MOVE) ? View.VISIBLE : View.GONE);
        background_left.setVisibility((isLeftBall && b != BackType.MOVE) ? View.VISIBLE : View.GONE);
        background_move.setVisibility((b == BackType.MOVE) ? View.VISIBLE : View.GONE);

        switch (b) {
            case HOVER:
                background_right.setBackgroundResource(R.drawable.background_floating_ball_right_hover);
                background_left.setBackgroundResource(R.drawable.background_floating_ball_left_hover);
                break;
            case DEFAULT:
                background_right.setBackgroundResource(R.drawable.background_floating_ball_right_default);
                background_left.setBackgroundResource(R.drawable.background_floating_ball_left_default);
                break;
        }
    }

    enum BackType {
        HOVER,
        MOVE,
        DEFAULT
    }
}
