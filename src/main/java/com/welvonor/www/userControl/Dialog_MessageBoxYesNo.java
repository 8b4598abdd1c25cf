/*
 * Shows a yes/no confirmation box and reports the answer through YesOrNo. Title and message are
 * stored by chained setters and copied into the layout by onCreate on the first show, so they must
 * be set before show(). The OK button reports true and Cancel reports false; each calls the
 * listener first and then dismisses. Closing by the back key reports nothing, because only the two
 * buttons call the listener.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvonor.www.R;

public class Dialog_MessageBoxYesNo extends Dialog
{
    //是或否
    public YesOrNo yesOrNo;

    //标题
    public String title;

    //内容
    public String text;

    //提示内容
    public String Hint;



    /////////////////////////////////////////////////////////////
    public Dialog_MessageBoxYesNo setOnYesOrNo(YesOrNo yesOrNo)
    {
        this.yesOrNo = yesOrNo;
        return this;
    }

    public Dialog_MessageBoxYesNo(Context context)
    {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //                                                                  禁止点四周退出
        this.setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_message_yes_no);


        ((TextView)this.findViewById(R.id.titles)).setText(TitleStr);
        ((TextView)this.findViewById(R.id.dialog_text)).setText(MessageStr);

        //                                                                  取消按钮
        this.findViewById(R.id.diaglog_button_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The answer is delivered before dismiss(), so the listener runs while the dialog
                // is still showing.
                if(yesOrNo != null)
                    yesOrNo.IsYes(false);
                dismiss();
            }
        });

        //                                                                  确定按钮
        this.findViewById(R.id.diaglog_button_ok).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(yesOrNo != null)
                    yesOrNo.IsYes(true);
                dismiss();
            }
        });
    }

    private String TitleStr;
    /**
     * Returns this for chaining and, as a String overload, is picked over
     * Dialog.setTitle(CharSequence); it does not touch the window title.
     */
    public Dialog_MessageBoxYesNo setTitle(String title)
    {
        TitleStr = title;
        return this;
    }


    private String MessageStr;
    public Dialog_MessageBoxYesNo setMessage(String Msg )
    {
        MessageStr = Msg;
        return this;
    }




    @Override
    public void show()
    {
        super.show();
    }

    public interface YesOrNo
    {
        /**
         * isYes is true for the OK button and false for Cancel.
         */
        void IsYes(boolean isYes);
    }
}
