/*
 * Shows a four-item menu, copy, edit, move and delete, and forwards the chosen item to an
 * OnItemClick listener. All four rows share one ItemClick, which compares the tapped view's id
 * against each row id. When a listener is set, the menu is dismissed first and then exactly one
 * callback runs. Without a listener, taps leave the menu open and do nothing.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welvonor.www.R;

public class DialogMenu_word_list_item extends Dialog
{
    public OnItemClick onDialogItemClickResult;

    /**
     * One instance serves all four rows; it reads the listener field on each tap, so
     * setOnItemClick may come before or after show().
     */
    ItemClick itemClick = new ItemClick();

    public DialogMenu_word_list_item setOnItemClick(OnItemClick onDialogItemClickResult)
    {
        this.onDialogItemClickResult = onDialogItemClickResult;
        return this;
    }

    public DialogMenu_word_list_item(Context context)
    {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu_wordlist);

        // Every row id registered here needs a matching branch in ItemClick.onClick, or tapping it
        // will only close the menu.
        this.findViewById(R.id.item_copy).setOnClickListener(itemClick);
        this.findViewById(R.id.item_edit).setOnClickListener(itemClick);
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
            // Dismissal precedes the callback, so a callback may open another dialog while this
            // one closes.
            if(onDialogItemClickResult != null)
            {
                dismiss();
            }

            if(onDialogItemClickResult == null)
                return;

            if(view.getId() == R.id.item_copy)
                onDialogItemClickResult.copy();

            if(view.getId() == R.id.item_del)
                onDialogItemClickResult.del();

            if(view.getId() == R.id.item_edit)
                onDialogItemClickResult.edit();

            // The item_yidong row triggers move(); the four id checks are exclusive, so a tap
            // fires one method.
            if(view.getId() == R.id.item_yidong)
                onDialogItemClickResult.move();
        }
    }

    public interface OnItemClick
    {
        void copy();
        void del();
        void edit();
        void move();
    }
}
