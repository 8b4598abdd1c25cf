/*
 * Shows a two-item menu, edit and delete, and forwards the tapped item to an OnItemClick listener.
 * One shared ItemClick handles both rows and tells them apart by view id. The dialog closes only
 * when a listener is set, and it closes before the matching callback runs.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.welvonor.www.R;

public class DialogMenu_word_class_item extends Dialog
{
    /**
     * While this is null, taps on the items neither close the menu nor do anything else.
     */
    public OnItemClick onDialogItemClickResult;

    ItemClick itemClick = new ItemClick();

    public DialogMenu_word_class_item setOnItemClick(OnItemClick onDialogItemClickResult)
    {
        this.onDialogItemClickResult = onDialogItemClickResult;
        return this;
    }

    public DialogMenu_word_class_item(Context context)
    {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_menu_wordclass);

        // Both rows share one listener instance, so a new row needs its own id branch in
        // ItemClick.onClick.
        this.findViewById(R.id.item_edit).setOnClickListener(itemClick);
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
            // The dialog is dismissed before the callback runs, so a callback that opens another
            // dialog does so with this menu already closing.
            if(onDialogItemClickResult != null)
            {
                dismiss();
            }

            if(onDialogItemClickResult == null)
                return;

            // The ids are compared in separate checks; a tap matches exactly one row, so exactly
            // one callback fires.
            if(view.getId() == R.id.item_edit)
                onDialogItemClickResult.edit();

            if(view.getId() == R.id.item_del)
                onDialogItemClickResult.del();

        }
    }

    public interface OnItemClick
    {
        void edit();
        void del();
    }
}
