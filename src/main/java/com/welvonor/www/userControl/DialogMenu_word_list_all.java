/*
 * Shows a two-item menu, move and delete, and reports the tapped item to an OnItemClick listener.
 * A single ItemClick instance is attached to both rows and dispatches by view id. With a listener
 * set, a tap first closes the menu and then calls del() or move(); with none, taps are ignored and
 * the menu stays open.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welvonor.www.R;

public class DialogMenu_word_list_all extends Dialog
{
    public OnItemClick onDialogItemClickResult;

    /**
     * Created with the dialog and shared by both rows; it reads onDialogItemClickResult at tap
     * time, so the listener can be set before or after show().
     */
    ItemClick itemClick = new ItemClick();

    public DialogMenu_word_list_all setOnItemClick(OnItemClick onDialogItemClickResult)
    {
        this.onDialogItemClickResult = onDialogItemClickResult;
        return this;
    }

    public DialogMenu_word_list_all(Context context)
    {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu_word_list_all);

        this.findViewById(R.id.item_yidong).setOnClickListener(itemClick);
        this.findViewById(R.id.item_del).setOnClickListener(itemClick);
    }
    @Override
    public void show()
    {
        super.show();
    }

    class ItemClick implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            // Closing happens only when a listener is present, before the callback runs.
            if(onDialogItemClickResult != null)
            {
                dismiss();
            }

            if(onDialogItemClickResult == null)
                return;

            if(view.getId() == R.id.item_del)
                onDialogItemClickResult.del();

            // The item_yidong row maps to move(); each tap matches one id, so one callback fires.
            if(view.getId() == R.id.item_yidong)
                onDialogItemClickResult.move();
        }
    }

    public interface OnItemClick
    {
        void del();
        void move();
    }
}
