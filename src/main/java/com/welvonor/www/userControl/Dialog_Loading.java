/*
 * Shows a modal loading message whose text is set before showing and can be changed afterwards,
 * and can close itself after a delay. show() uses reflection to clear Dialog's private mShowing
 * flag after the window appears. dismiss() sets the flag back to true before calling
 * Dialog.dismiss(). The Field found in show() is kept in a field and reused by dismiss(), so
 * show() must run before dismiss() can restore the flag.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.welvonor.www.Interface.Action;
import com.welvonor.www.R;
import com.welvonor.www.Utility.ToMain.ToMainThread;

import java.lang.reflect.Field;

public class Dialog_Loading extends Dialog {
    public String title;

    public Dialog_Loading(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);

        ((TextView) this.findViewById(R.id.TextBoxMsg)).setText(title);
    }

    /**
     * Stored for onCreate only; after the first show, use upValue to change the visible text.
     */
    public void setValue(String text) {
        title = text;
    }

    /**
     * Writes straight to the TextView, so call it only after the dialog has been shown and the
     * layout inflated.
     */
    public void upValue(String text) {
        ((TextView) this.findViewById(R.id.TextBoxMsg)).setText(text);
    }



    @Override
    public void show() {
        super.show();
        // 通过反射把父类 Dialog 的 mShowing 标记置为 false
        try {
            // This resolves to Dialog only because this class extends Dialog directly; in a
            // further subclass getDeclaredField throws, and the exception is printed and ignored.
            Class<?> cl = this.getClass().getSuperclass();
            field = cl.getDeclaredField ("mShowing");
            field.setAccessible(true);
            field.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Field field;

    /**
     * Example: dismiss(2000) sleeps a new thread for two seconds, then passes an Action that calls
     * dismiss() to ToMainThread; an interrupt prints its trace and the close follows at once.
     */
    public void dismiss(int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                new ToMainThread(new Action() {
                    @Override
                    public void onAction() {
                        dismiss();
                    }
                });
            }
        }).start();
    }

    @Override
    public void dismiss() {
        // 恢复 mShowing 标记后再关闭
        try {
            // If show() never ran, field is still null; the exception is swallowed and the base
            // dismiss runs anyway.
            field.set(this, true);
        } catch (Exception e) {

        }
        Dialog_Loading.super.dismiss();
    }
}
