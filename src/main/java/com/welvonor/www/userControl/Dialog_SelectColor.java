/*
 * Shows a modal box that reuses the yes/no message layout and reports an OK or Cancel choice
 * through its own YesOrNo interface. onCreate blocks outside taps, puts title and text
 * into the title and message views, and wires both buttons. Each button calls the listener, if
 * any, with true for OK or false for Cancel, and then dismisses the dialog.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.welvonor.www.R;

public class Dialog_SelectColor extends Dialog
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
    public Dialog_SelectColor setOnYesOrNo(YesOrNo yesOrNo)
    {
        this.yesOrNo = yesOrNo;
        return this;
    }

    public Dialog_SelectColor(Context context)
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


        ((TextView)this.findViewById(R.id.titles)).setText(title);
        ((TextView)this.findViewById(R.id.dialog_text)).setText(text);

        //                                                                  取消按钮
        this.findViewById(R.id.diaglog_button_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The listener runs before dismiss(), while the dialog is still visible.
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

    private String MessageStr;




    @Override
    public void show()
    {
        super.show();
    }

    /**
     * This is a separate type from Dialog_MessageBoxYesNo.YesOrNo, so a listener written for one
     * cannot be passed to the other.
     */
    public interface YesOrNo
    {
        void IsYes(boolean isYes);
    }
}
