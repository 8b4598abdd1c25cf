/*
 * Shows a dialog with the upload-image layout that cannot be closed by tapping outside it.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.welvonor.www.R;

import java.util.List;

public class Dialog_UploadImage extends Dialog
{
    /**
     * Uses the platform default dialog theme, unlike the other dialogs here, which pass
     * R.style.MyDialog.
     */
    public Dialog_UploadImage(Context context)
    {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_upload_image);

    }

    public Dialog_UploadImage setImageAll(List<String> filePathAll)
    {
        return this;
    }

}
