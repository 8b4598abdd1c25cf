/*
 * A screen for writing a new entry in a word class: a label plus rich content from MyEditText that
 * can contain images. onCreate loads the class named by the classSign and username extras and
 * closes the screen if it is missing. Picking an image opens the gallery picker with request code
 * 6. onActivityResult then reads the bytes, stores a temp copy and uploads it on a background
 * thread; the image goes into the editor only when the upload reports state 1. Saving copies image
 * files into localPath.imageDir and sends the serialized content to controller_word_list.create,
 * closing the screen on success and showing the error otherwise.
 */
package com.welvonor.www;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvonor.www.Controller.controller_word_list;
import com.welvonor.www.Controller.wordResult;
import com.welvonor.www.Database.db_word_class;
import com.welvonor.www.HTTP_API.model.ResultWordImageUpload;
import com.welvonor.www.HTTP_API.word.api_word_image;
import com.welvonor.www.Interface.Action;
import com.welvonor.www.Interface.ActionT;
import com.welvonor.www.Model.DataWordClass;
import com.welvonor.www.RTF.MyEditText;
import com.welvonor.www.RTF.model.JsonFormatItem;
import com.welvonor.www.RTF.model.JsonFormatList;
import com.welvonor.www.Utility.FileUtility;
import com.welvonor.www.Utility.ToMain.ToMainThread;
import com.welvonor.www.Utility.localPath;
import com.welvonor.www.userControl.Dialog_Loading;
import com.welvonor.www.userControl.Dialog_MessageBox;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStream;

public class WordListCreateActivity extends AppCompatActivity {

    /**
     * Loaded in onCreate; its sign and username, not the Intent extras, are used when saving and
     * uploading.
     */
    DataWordClass dataWordClass;

    @BindView(R.id.labelID_create)
    EditText labelText;

    /**
     * Not bound by ButterKnife; onCreate looks it up itself.
     */
    MyEditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_list_create);

        ButterKnife.bind(this);
        getWindow().setStatusBarColor(Color.parseColor("#FAFAFA"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);


        String classSign =getIntent().getStringExtra("classSign");
        String username =getIntent().getStringExtra("username");
        db_word_class dbClass =new db_word_class();

        dataWordClass =dbClass.getData(classSign,username);
        // An unknown class ends the screen before editText is set, and return stops the rest of
        // setup.
        if(dataWordClass==null){
            this.finish();
            return;
        }
        editText =this.findViewById(R.id.valueBoxID);
        editText.setOnImageClickListener(new MyEditText.OnImageClickListener() {
            @Override
            public void imageClick(String path) {
                Intent intent =new Intent(WordListCreateActivity.this,PreviewImageActivity.class);
                intent.putExtra("imagePath",path);
                startActivity(intent);
            }
        });

    }

    /*
     * 点击图片 上传图片
     * */
    public void button_createImage_click(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 6 must match the check in onActivityResult.
        startActivityForResult(intent, 6);
    }

    public void backClick(View view) {
        this.finish();
    }

    @OnClick(R.id.buttonSave)
    public void buttonSaveClick( View view) {
        // The loading dialog is dismissed only inside the controller callback.
        final Dialog_Loading dialog_loading = new Dialog_Loading(this);
        dialog_loading.title = "保存中...";
        dialog_loading.show();

        String label =labelText.getText().toString();

        JsonFormatList valueJList = editText.getValue();
        for (JsonFormatItem item:valueJList) {
            // type 2 is an image item
            if(item.type ==2){
                // The target path is imageDir + "/" + the file name of item.value. The copy is
                // skipped when that file exists, so images with the same file name share one file.
                String imagePath =localPath.imageDir+"/"+ FileUtility.pathToFilename(item.value);
                if(!FileUtility.exist(imagePath)){
                    FileUtility.writeAllBytes(imagePath,FileUtility.readAllBytes(item.value));
                }
            }
        }
        // The returned list replaces valueJList; the JSON that is sent is built from it after
        // delImagePath.
        valueJList =valueJList.setImagePath(localPath.imageDir);
        // The label is read again from the field, while class sign and username come from
        // dataWordClass.
        controller_word_list.create(this.dataWordClass.sign,labelText.getText().toString(),valueJList.delImagePath().toJsonString(),this.dataWordClass.username, new ActionT<wordResult>() {
            @Override
            public void onAction(wordResult result) {
                dialog_loading.dismiss();
                // On failure the screen stays open with errorMeg shown, so the entry is not lost.
                if(result.ok){
                    WordListCreateActivity.this.finish();
                }else {
                    Dialog_MessageBox msgBox = new Dialog_MessageBox(WordListCreateActivity.this);
                    msgBox.setTitle("提示");
                    msgBox.setMessage(result.errorMeg);
                    msgBox.show();
                }
            }
        });
    }

    /*
     * 转换
     * */
    public static byte[] UriToByte(Context context, Uri uri) {
        // Opens a read-only file descriptor through the ContentResolver, reads every byte and
        // closes the stream and the descriptor; any exception returns null.
        byte[] data = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            InputStream is = new FileInputStream(fileDescriptor);
            data = InputStreamToByteArray(is);
            is.close();
            parcelFileDescriptor.close();
        } catch (Exception e) {
            return null;
        }
        return data;
    }
    public static byte[] InputStreamToByteArray(InputStream is) {
        byte[] data = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Reads 4 KB chunks until read returns -1; any exception returns null.
            byte[] buffer = new byte[1024 * 4];
            int n = 0;
            while ((n = is.read(buffer)) != -1) {
                baos.write(buffer, 0, n);
            }
            data = baos.toByteArray();
        } catch (Exception e) {
            return null;
        }
        return data;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only answers to request 6 that carry data are handled; a cancelled pick with null data
        // is ignored.
        if (requestCode == 6 && data != null) {
            final byte[] imageData = UriToByte(WordListCreateActivity.this, data.getData());
            // A null result is treated as an unrecognised image format, and the method stops
            // before any upload.
            final String filePath = editText.saveImageByteToTemp(imageData);
            if(filePath==null){
                Dialog_MessageBox msgBox = new Dialog_MessageBox(this);
                msgBox.setTitle("提示");
                msgBox.setMessage("未能识别的图片格式");
                msgBox.show();
                return;
            }

            final Dialog_Loading dialog_loading = new Dialog_Loading(this);
            dialog_loading.title = "图片上传中...";
            dialog_loading.show();
            // The upload runs on a new thread so the network call stays off the main thread; the
            // result is handled in an Action given to ToMainThread, which touches the dialog and
            // the editor.
            new Thread(new Runnable(){
                @Override
                public void run() {
                    final ResultWordImageUpload result = api_word_image.img_Upload(filePath,dataWordClass.username);
                    new ToMainThread(new Action() {
                        @Override
                        public void onAction() {
                            dialog_loading.dismiss();

                            if (result.state ==1) {

                                // Inserts the original picked bytes rather than the temp path; any
                                // other state shows the server's msg.
                                editText.insertImage(imageData);
                            } else {
                                Dialog_MessageBox msgBox = new Dialog_MessageBox(WordListCreateActivity.this);
                                msgBox.setTitle("提示");
                                msgBox.setMessage(result.msg);
                                msgBox.show();
                            }
                        }
                    });
                }
            }).start();
        }
    }
}
