/*
 * Shows an informational message box with a title, a message and a single OK button that can
 * trigger a callback. setTitle and setMessage store strings in private fields that onCreate copies
 * into the layout on the first show, so they must be called before show(). OK runs the stored
 * Action, if any, and then closes the dialog.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvonor.www.Interface.Action;
import com.welvonor.www.R;

public class Dialog_MessageBox extends Dialog
{
    //点击确定后的回调
    public Action action;

    //标题
    public String title;

    //内容
    public String text;

    //提示内容
    public String Hint;



    /////////////////////////////////////////////////////////////
    public Dialog_MessageBox setOnDismiss(Action action)
    {
        this.action = action;
        return this;
    }

    public Dialog_MessageBox(Context context)
    {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //                                                                  禁止点四周退出
        this.setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_message);


        ((TextView)this.findViewById(R.id.titles)).setText(TitleStr);
        ((TextView)this.findViewById(R.id.dialog_text)).setText(MessageStr);

        //                                                                  确定按钮
        this.findViewById(R.id.diaglog_button_ok).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The action runs before dismiss(), while the dialog is still on screen.
                if(action != null)
                    action.onAction();
                dismiss();
            }
        });
    }

    private String TitleStr;
    /**
     * This String overload is preferred over Dialog.setTitle(CharSequence) for String arguments;
     * it sets no window title and only stores the value for onCreate.
     */
    public Dialog_MessageBox setTitle(String title)
    {
        TitleStr = title;
        return this;
    }


    private String MessageStr;
    public Dialog_MessageBox setMessage(String Msg )
    {
        MessageStr = Msg;
        return this;
    }




    @Override
    public void show()
    {
        super.show();
    }

}
