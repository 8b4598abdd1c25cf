/*
 * A RelativeLayout root that passes back-key presses to its key listener. dispatchKeyEvent sends
 * BACK ACTION_DOWN events to the listener stored by setOnKeyListener, and every other event takes
 * the normal dispatch path.
 */
package com.welvonor.www.mFloating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

public class FloatingRootView extends RelativeLayout {
    OnKeyListener mOnKeyListener = null;

    public FloatingRootView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    public FloatingRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FloatingRootView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        System.out.println("==============>============= " + event.getKeyCode());
        // Only the down half of BACK reaches the listener, so it runs once per press, and its
        // return value decides whether the event is consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mOnKeyListener != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            return mOnKeyListener.onKey(this, event.getKeyCode(), event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setOnKeyListener(OnKeyListener l) {
        // Also kept in a field, because dispatchKeyEvent needs the listener before normal
        // dispatch.
        mOnKeyListener = l;
        super.setOnKeyListener(l);
    }
}
