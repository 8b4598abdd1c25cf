/*
 * Shows a text-editing dialog with a title, initial text and hint, and reports the user's choice
 * through OnResult. The chained setters only store values. onCreate runs on the first show and
 * copies those values into the layout and wires the buttons, so the setters must be called before
 * the first show(). OK passes true with the current text, Cancel passes false with an empty
 * string, and both then close the dialog.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvonor.www.R;

public class DialogEdit extends Dialog
{
    /**
     * Optional receiver of the button result; while null, both buttons only close the dialog.
     */
    public OnResult onDialogResultResult;

    //标题
    public String title;

    //内容
    public String text;

    //提示内容
    public String Hint;



    ////////////////////////////////////////////////////
    public DialogEdit setOnResult(DialogEdit.OnResult onDialogResultResult)
    {
        this.onDialogResultResult = onDialogResultResult;
        return this;
    }

    public DialogEdit(Context context)
    {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);

        // This blocks outside taps only; a back-key cancel still closes the dialog and calls no
        // OnResult.
        setCanceledOnTouchOutside(false);

        this.findViewById(R.id.dialog_text).setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // The textBorder strip is tinted blue while the edit box holds focus and light
                // gray when it loses it.
                String color = "#F2F3F4";
                if ( hasFocus )color = "#4184FF";
                findViewById(R.id.textBorder).setBackgroundColor( Color.parseColor( color ) );
            }
        });

        //                                                                   取消按钮
        this.findViewById(R.id.diaglog_button_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The callback runs before dismiss(), and Cancel always reports an empty string
                // whatever was typed.
                if(onDialogResultResult != null)
                    onDialogResultResult.result(false,"");
                dismiss();
            }
        });

        //                                                                  确定按钮
        this.findViewById(R.id.diaglog_button_ok).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(onDialogResultResult != null)
                    onDialogResultResult.result(true, ( (EditText)findViewById(R.id.dialog_text) ).getText().toString());
                dismiss();
            }
        });


        ((TextView)this.findViewById(R.id.titles)).setText(title);
        ((EditText)this.findViewById(R.id.dialog_text)).setText(text);
        ((EditText)this.findViewById(R.id.dialog_text)).setHint(Hint);
    }




    @Override
    public void show()
    {
        super.show();

    }

    /**
     * This String overload is chosen over Dialog.setTitle(CharSequence) for String arguments; it
     * only stores the value for onCreate and does not set a window title.
     */
    public DialogEdit setTitle(String title)
    {
        this.title = title;
        return this;
    }

    /**
     * Sets both values in one call; a null Hint reaches EditText.setHint in onCreate unchanged.
     */
    public DialogEdit setText(String text , String Hint)
    {
        this.text = text;
        this.Hint = Hint;
        return this;
    }

    public DialogEdit setText(String text)
    {
        this.text = text;
        return this;
    }

    public DialogEdit setHint(String Hint)
    {
        this.Hint = Hint;
        return this;
    }

    public interface OnResult
    {
        /**
         * isNext is true for OK and false for Cancel; Text is the edited content or an empty
         * string.
         */
        void result(boolean isNext , String Text);
    }
}
