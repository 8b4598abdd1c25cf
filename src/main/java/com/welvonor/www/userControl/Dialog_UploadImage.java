/*
 * Shows a dialog with the upload-image layout that cannot be closed by tapping outside it. Once
 * shown it uploads each file of setImageAll on a worker thread and closes when the last is done.
 */
package com.welvonor.www.userControl;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.welvonor.www.App;
import com.welvonor.www.HTTP_API.word.api_word_image;
import com.welvonor.www.R;
import com.welvonor.www.Utility.ToMain.ToMainThread;

import java.util.ArrayList;
import java.util.List;

public class Dialog_UploadImage extends Dialog
{
    List<String> filePathAll = new ArrayList<>();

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

        new Thread(() -> {
            for (String path : filePathAll) api_word_image.img_Upload(path, App.userFrom.username);
            new ToMainThread(this::dismiss);
        }).start();
    }

    public Dialog_UploadImage setImageAll(List<String> filePathAll)
    {
        this.filePathAll = filePathAll;
        return this;
    }

}
